/*
 * Connects the doctor scheduling screens to the scheduling interactor. Each public method passes
 * its arguments to the matching interactor call along with an anonymous callback, and that
 * callback turns the outcome into LiveData values that the UI observes. A request normally reports
 * loading first. It then either stores its payload and sets the screen to POPULATED, sets EMPTY
 * when the payload is empty, or sends a failure to a message field or to the NO_INTERNET state.
 * All requests share the one doctorSchedulingScreenState holder, so whichever callback fires last
 * decides what the screen shows.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.ICreateScheduleUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.ICreateVacationUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDeleteScheduleUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDeleteVacationUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDoctorCenterDetailsConsultFeesCallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDoctorCenterDetailsUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDoctorSchedulingDetailsUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IDoctorSchedulingTemplateUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IGetVacationListUICallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.ISaveCenterConsultFeesCallback
import com.hh.rnhealthhub.features.doctorscheduling.interactor.IDoctorSchedulingInteractor.IUpdateScheduleUICallback
import com.hh.rnhealthhub.features.doctorscheduling.model.ConsultFeesResponseModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterConsultFeeModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorCenterDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorSchedulingItemModel
import com.hh.rnhealthhub.features.doctorscheduling.model.DoctorVacationDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.model.ScheduleTemplateDetailsModel
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorSchedulingScreenState

/**
 * The interactor is a public var, so replacing it only changes requests started afterwards.
 * Callbacks already handed to an earlier interactor still write into this view model's fields.
 */
class DoctorSchedulingViewModel(
    var interactor: IDoctorSchedulingInteractor
) :
    ViewModel() {

    /**
     * Written only when the fetched schedule list is non-empty. An empty result keeps the previous
     * list here and only switches the screen state to EMPTY.
     */
    var doctorSchedulingDetailsModelList: MutableLiveData<List<DoctorSchedulingItemModel>> =
        MutableLiveData()
    /**
     * Shared by every operation in this class and overwritten by each onShowLoading, onSuccess and
     * most onError calls. Two requests in flight at once can therefore leave the state from
     * whichever finished last.
     */
    var doctorSchedulingScreenState: MutableLiveData<DoctorSchedulingScreenState> =
        MutableLiveData()
    var doctorCenterItemModelsList: MutableLiveData<List<DoctorCenterDetailsModel>> =
        MutableLiveData()
    /**
     * Receives the server error text from deleteVacation and getVacationList. createVacation,
     * createSchedule, deleteSchedule and updateSchedule write to messageError instead, so
     * observers of one field will not see the others' failures.
     */
    var message: MutableLiveData<String?> = MutableLiveData()
    /**
     * Holds the response map from createVacation. It is set only when that map has at least one
     * entry, like the three map fields that follow for their own operations.
     */
    var createVacationHashMap: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    /**
     * Filled by deleteVacation on a non-empty response map.
     */
    var deleteVacationHashMap: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    /**
     * Filled by deleteSchedule on a non-empty response map.
     */
    var deleteScheduleHashMap: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    /**
     * Filled by updateSchedule on a non-empty response map.
     */
    var updateScheduleHashMap: MutableLiveData<HashMap<String, String>> = MutableLiveData()
    var doctorVacationModelsList: MutableLiveData<List<DoctorVacationDetailsModel>> =
        MutableLiveData()
    var deleteVacation: MutableLiveData<String?> = MutableLiveData()
    var doctorSchedulingTemplateList: MutableLiveData<List<ScheduleTemplateDetailsModel>> =
        MutableLiveData()
    /**
     * Set only by createSchedule, whose success callback delivers a single string rather than a
     * map.
     */
    var messageSuccess: MutableLiveData<String?> = MutableLiveData()
    /**
     * Error text from ResponseException failures of createVacation, createSchedule, deleteSchedule
     * and updateSchedule. These failures leave the screen state unchanged.
     */
    var messageError: MutableLiveData<String?> = MutableLiveData()
    /**
     * Declared as a nullable list, but this class only assigns it the non-empty list returned by
     * getDoctorCenterDetailsForConsultFees.
     */
    var doctorCenterConsultFeesList: MutableLiveData<List<DoctorCenterConsultFeeModel>?> =
        MutableLiveData()
    /**
     * Set on every successful saveCenterConsultFees, because that path has no emptiness check.
     */
    var consultFeeResponseModel: MutableLiveData<ConsultFeesResponseModel> = MutableLiveData()

    /**
     * Carries ResponseException text for the consult fee center list. In that case the state is
     * set to POPULATED first, so the screen keeps its content and shows the error alongside it.
     */
    var centerDoctorListError: MutableLiveData<String> = MutableLiveData()
    /**
     * ResponseException text from saveCenterConsultFees, paired with a POPULATED state in the same
     * way.
     */
    var centerSaveError: MutableLiveData<String> = MutableLiveData()
    /**
     * ResponseException text from getDoctorSchedulingTemplate, paired with a POPULATED state in
     * the same way.
     */
    var doctorSchedulingTemplateError: MutableLiveData<String> = MutableLiveData()

    /**
     * Forwards the vacation request, including the consent flag, to the interactor without
     * validating dates or times. The result arrives only through the callback below, never as a
     * return value.
     */
    fun createVacation(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        hasConsent: Boolean
    ) {

        interactor.createVacation(
            partners_center_doctor_id,
            partners_doctor_id,
            partner_consult_center_id,
            start_date,
            end_date,
            start_time,
            end_time,
            hasConsent,
            object : ICreateVacationUICallback {
                override fun onSuccess(message: HashMap<String, String>) {
                    // For example, a response map with one entry is published and the screen goes
                    // POPULATED. An empty map sets EMPTY and leaves createVacationHashMap holding
                    // its previous value.
                    if (message.isNotEmpty()) {
                        createVacationHashMap.value = message
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY
                    }
                }

                override fun onError(e: Throwable) {
                    // A ResponseException only sets messageError and leaves the screen state
                    // alone, so if onShowLoading ran earlier the state stays SHOW_LOADING. Any
                    // other Throwable is treated as a connectivity failure.
                    if (e is ResponseException) {
                        messageError.value = e.getLocalMessage()
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                    }
                }

                override fun onShowLoading() {
                    // Assigning value uses LiveData setValue, which is allowed only on the main
                    // thread, so every callback in this class must be invoked there.
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING

                }
            })
    }

    /**
     * Unlike updateSchedule, this takes no consent flag. weekIds and schedule_template_id are
     * passed through unchanged.
     */
    fun createSchedule(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        weekIds: List<String>,
        schedule_template_id: Int
    ) {

        interactor.createSchedule(
            partners_center_doctor_id,
            partners_doctor_id,
            partner_consult_center_id,
            start_date,
            end_date,
            start_time,
            end_time,
            weekIds,
            schedule_template_id,
            object : ICreateScheduleUICallback {
                override fun onSuccess(message: String) {
                    // An empty success string counts as no result: the state becomes EMPTY and
                    // messageSuccess keeps its old value.
                    if (message.isNotEmpty()) {
                        messageSuccess.value = message
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.POPULATED

                    } else {
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.EMPTY
                    }
                }

                override fun onError(e: Throwable) {
                    // Server errors go to messageError without a state change. Other throwables
                    // switch to NO_INTERNET.
                    if (e is ResponseException) {
                        messageError.value = e.getLocalMessage()
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                    }
                }

                override fun onShowLoading() {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING

                }

            })
    }

    /**
     * Identifies the vacation to remove by holiday_doctor_id, together with the same center,
     * doctor and consent arguments used when creating one.
     */
    fun deleteVacation(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        holiday_doctor_id:Int,
        hasConsent: Boolean
    ) {

        interactor.deleteVacation(
            partners_center_doctor_id,
            partners_doctor_id,
            partner_consult_center_id,
            holiday_doctor_id,
            hasConsent,
            object : IDeleteVacationUICallback {
                override fun onSuccess(message: HashMap<String, String>) {
                    if (message.isNotEmpty()) {
                        deleteVacationHashMap.value = message
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.POPULATED

                    } else {
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.EMPTY
                    }
                }

                override fun onError(e: Throwable) {
                    // This path writes to message, not messageError, so a screen observing only
                    // messageError misses delete failures.
                    if (e is ResponseException) {
                        message.value = e.getLocalMessage()
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                    }
                }

                override fun onShowLoading() {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING

                }

            })
    }


    /**
     * Deletion needs only the template id and the consent flag. The other scheduling identifiers
     * are not sent.
     */
    fun deleteSchedule(
         schedule_template_id:Int,
        hasConsent: Boolean
    ) {

        interactor.deleteSchedule(schedule_template_id,hasConsent,
            object : IDeleteScheduleUICallback {
                override fun onSuccess(message: HashMap<String, String>) {
                    // A non-empty map is published to deleteScheduleHashMap. An empty one only
                    // sets EMPTY.
                    if (message.isNotEmpty()) {
                        deleteScheduleHashMap.value = message
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.POPULATED

                    } else {
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.EMPTY
                    }
                }

                override fun onError(e: Throwable) {
                    if (e is ResponseException) {
                        messageError.value = e.getLocalMessage()
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                    }
                }

                override fun onShowLoading() {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING

                }

            })
    }


    /**
     * Takes the same arguments as createSchedule plus hasConsent. The result is reported as a map
     * instead of a string.
     */
    fun updateSchedule(
        partners_center_doctor_id: Int,
        partners_doctor_id: Int,
        partner_consult_center_id: Int,
        start_date: String,
        end_date: String,
        start_time: String,
        end_time: String,
        weekIds: List<String>,
        schedule_template_id:Int,
        hasConsent: Boolean
    ) {

        interactor.updateSchedule(
            partners_center_doctor_id,
            partners_doctor_id,
            partner_consult_center_id,
            start_date,
            end_date,
            start_time,
            end_time,
            weekIds,
            schedule_template_id,
            hasConsent,
            object : IUpdateScheduleUICallback {
                override fun onSuccess(message: HashMap<String, String>) {
                    // A non-empty response map is published and the state set to POPULATED. An
                    // empty map only sets EMPTY.
                    if (message.isNotEmpty()) {
                        updateScheduleHashMap.value = message
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.POPULATED

                    } else {
                        doctorSchedulingScreenState.value =
                            DoctorSchedulingScreenState.EMPTY
                    }
                }

                override fun onError(e: Throwable) {
                    // Server errors go to messageError and leave the state unchanged. Anything
                    // else maps to NO_INTERNET.
                    if (e is ResponseException) {
                        messageError.value = e.getLocalMessage()
                    } else {
                        doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                    }
                }

                override fun onShowLoading() {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING

                }

            })
    }



    /**
     * Loads the doctor's centers into doctorCenterItemModelsList. It takes no arguments, so any
     * filtering is left to the interactor.
     */
    fun getDoctorCenterDetails() {
        interactor.getDoctorCenterDetails(object : IDoctorCenterDetailsUICallback {
            override fun onSuccess(doctorCenterItemModels: List<DoctorCenterDetailsModel>) {

                if (doctorCenterItemModels.isNotEmpty()) {
                    doctorCenterItemModelsList.value = doctorCenterItemModels
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY

                }
            }

            // Every failure, including a ResponseException, becomes NO_INTERNET here, and no error
            // text is kept.
            override fun onError(e: Throwable) {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }

    /**
     * Fetches centers with their consult fees for doctorCenterConsultFeesList.
     */
    fun getDoctorCenterDetailsForConsultFees() {
        interactor.getDoctorCenterDetailsForConsultFees(object : IDoctorCenterDetailsConsultFeesCallback {
            override fun onSuccess(doctorCenterItemModels: List<DoctorCenterConsultFeeModel>) {

                if (doctorCenterItemModels.isNotEmpty()) {
                    doctorCenterConsultFeesList.value = doctorCenterItemModels
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY

                }
            }

            override fun onError(e: Throwable) {
                // localMessage is Kotlin property syntax for the same getLocalMessage getter
                // called elsewhere in this class.
                if (e is ResponseException) {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                    centerDoctorListError.value = e.localMessage
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                }
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }

    /**
     * Fills doctorSchedulingDetailsModelList when the interactor returns at least one schedule
     * item.
     */
    fun getDoctorSchedulingDetails() {
        interactor.getDoctorSchedulingDetails(object : IDoctorSchedulingDetailsUICallback {
            override fun onSuccess(doctorSchedulingItemModelsList: List<DoctorSchedulingItemModel>) {

                if (doctorSchedulingItemModelsList.isNotEmpty()) {
                    doctorSchedulingDetailsModelList.value = doctorSchedulingItemModelsList
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY

                }
            }

            // As in getDoctorCenterDetails, every throwable becomes NO_INTERNET with no message
            // recorded.
            override fun onError(e: Throwable) {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }


    /**
     * Loads vacations into doctorVacationModelsList. An empty list sets EMPTY and keeps the
     * previous list.
     */
    fun getVacationList() {
        interactor.getVacationList(object : IGetVacationListUICallback {
            override fun onSuccess(lsDoctorVacationDetailsModel: List<DoctorVacationDetailsModel>) {

                if (lsDoctorVacationDetailsModel.isNotEmpty()) {
                    doctorVacationModelsList.value = lsDoctorVacationDetailsModel
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY

                }
            }

            override fun onError(e: Throwable) {
                // Server errors go to message and leave the state unchanged. Other throwables set
                // NO_INTERNET.
                if (e is ResponseException) {
                    message.value = e.getLocalMessage()
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                }
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }

    /**
     * The given template id is passed to getDoctorScheduleTemplate, and a non-empty result fills
     * doctorSchedulingTemplateList.
     */
    fun getDoctorSchedulingTemplate(schedule_template_id : Int) {
        interactor.getDoctorScheduleTemplate(schedule_template_id,object : IDoctorSchedulingTemplateUICallback {
            override fun onSuccess(lsModel: List<ScheduleTemplateDetailsModel>) {

                if (lsModel.isNotEmpty()) {
                    doctorSchedulingTemplateList.value = lsModel
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.EMPTY

                }
            }

            override fun onError(e: Throwable) {
                // POPULATED is set before the error text, so observers see content state first and
                // then doctorSchedulingTemplateError.
                if (e is ResponseException) {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                    doctorSchedulingTemplateError.value = e.localMessage
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                }
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }

    /**
     * Sends one center fee model to be saved. The response object is published as-is.
     */
    fun saveCenterConsultFees(doctorCenterConsultFeeModel: DoctorCenterConsultFeeModel) {
        interactor.saveCenterConsultFees(doctorCenterConsultFeeModel,object : ISaveCenterConsultFeesCallback {
            override fun onSuccess(consultFeesResponseModel: ConsultFeesResponseModel) {
                // The response is stored before the state changes to POPULATED, so a state
                // observer can already read consultFeeResponseModel.
                consultFeeResponseModel.value = consultFeesResponseModel
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
            }

            override fun onError(e: Throwable) {
                // Server errors keep the screen POPULATED and report through centerSaveError.
                // Other throwables switch to NO_INTERNET.
                if (e is ResponseException) {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.POPULATED
                    centerSaveError.value = e.getLocalMessage()
                } else {
                    doctorSchedulingScreenState.value = DoctorSchedulingScreenState.NO_INTERNET
                }
            }

            override fun onShowLoading() {
                doctorSchedulingScreenState.value = DoctorSchedulingScreenState.SHOW_LOADING
            }

        })
    }
}
