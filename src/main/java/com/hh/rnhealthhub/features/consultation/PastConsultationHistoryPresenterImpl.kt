/*
 * Loads past consultations for a view one page at a time, in one of three modes: a plain fetch by
 * appointment id and user id, a filter by month range, dates and status, or a text search. Each
 * mode sends the current page index to the consultation interactor. On success it stores the
 * reported total, saves the records through the record interactor, then saves the past
 * appointments, and hands the stored list to the view. Scroll and retry choose the mode from the
 * stored fields: non-empty search text comes first, then any non-default filter value, and
 * otherwise the plain fetch. pageIndex, totalCount and isLoading are shared by all callbacks, and
 * a failed later page steps the index back so the same page is requested again.
 */
package com.hh.rnhealthhub.features.consultation

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.exception.ResponseException
import com.hh.rnhealthhub.features.consultation.model.PastAppoinment
import com.hh.rnhealthhub.features.consultation.model.ResponseData
import com.hh.rnhealthhub.features.sharedrecords.IRecordInteractor
import com.hh.rnhealthhub.utils.StringUtils

class PastConsultationHistoryPresenterImpl(val view: IPastConsultationView,
                                           val interactor: IConsultationIntractor,val recordIntractor: IRecordInteractor)
    : IPastConsultationHistoryPresenter{
    /**
     * A non-empty value means search mode, which scroll and retry prefer over filter and plain
     * fetch.
     */
    private var searchText :String =""
    /**
     * Page numbers start at 1. Page 1 uses full-screen loading and error views, while later pages
     * use a footer spinner and a toast.
     */
    private var pageIndex:Int =1
    private var appointmentId:Int=-1
    /**
     * Total reported by the last successful response. While it is 0 or less, scrolling never
     * requests another page.
     */
    private var totalCount:Int= 0
    private var userId = ""
    /**
     * Filter mode is off only while monthRange, startDate and endDate are all 0 and statusId is
     * empty.
     */
    private var monthRange:Int=0
    private var startDate:Long=0
    private var endDate:Long=0
    private var statusId :String=""


    /**
     * Set before a scroll-triggered request and cleared on success, error or network failure, so
     * repeated scroll events start only one page request.
     */
    private var isLoading=false

    override fun getConsultationOnScroll(firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if(totalCount<=0){
            return
        }
        // Example: with 20 items, 5 visible starting at index 15, 15+5 equals 20, so the last item
        // is on screen. If totalCount is 45, 20 is less than 45 and the next page loads.
        if(totalItemCount == visibleItemCount+firstVisibleItem && (totalItemCount < totalCount)){
            if(!isLoading) {
                Debug.print("firstVisibleItem=$firstVisibleItem visibleItemCount=$visibleItemCount totalItemCount=$totalItemCount mCurrentListSize =$totalCount")
                isLoading=true
                // The index is raised before the request so the mode methods send the new page.
                // handleError and handleNetworkFailure step it back if the request fails.
                increasePageIndex()
                if (view.isNetworkAvalilable()) {
                    Debug.print("Fetching past appointments")
                    if(!StringUtils.isEmpty(searchText)){
                        searchConsultationList(searchText)
                    }else {
                        if(monthRange==0&&startDate==0L&&endDate==0L&&StringUtils.isEmpty(statusId)) {
                            fetchConsultationList(appointmentId, userId)
                        }else{
                            filterConsultationList(monthRange,startDate,endDate, statusId)
                        }
                    }
                } else {
                    handleNetworkFailure()
                }
            }
        }
    }

    /**
     * Repeats the current page in the current mode without changing the page index.
     */
    override fun getConsulationOnRetry() {
        if (view.isNetworkAvalilable()) {
            Debug.print("Fetching past appointments")
            if(!StringUtils.isEmpty(searchText)){
                searchConsultationList(searchText)
            }else {
                if(monthRange==0&&startDate==0L&&endDate==0L&&StringUtils.isEmpty(statusId )) {
                    fetchConsultationList(appointmentId, userId)
                }else{
                    filterConsultationList(monthRange,startDate,endDate, statusId)
                }
            }
        } else {
            handleNetworkFailure()
        }
    }

    override fun getPageIndex(): Int {
        return pageIndex
    }

    override fun increasePageIndex() {
        pageIndex++
    }

    /**
     * Keeps the index at 1 or above.
     */
    private fun decrementPageIndex() {
        if (pageIndex > 1)
            pageIndex--
    }

    /**
     * Also clears every mode field, so a following scroll or retry falls back to a plain fetch
     * with appointmentId -1 and an empty userId.
     */
    override fun resetPageIndex() {
        Debug.print("resetPageIndex")
        pageIndex = 1
        totalCount = 0
        appointmentId=-1
        userId=""
        searchText=""
        monthRange=0
        startDate=0
        endDate=0
        statusId=""
    }

    override fun fetchConsultationList(appointmentId: Int, userId: String) {
        // Stored so that scroll and retry request later pages with the same arguments.
        this.appointmentId= appointmentId

        this.userId= userId;
        if (view.isNetworkAvalilable()) {
            Debug.print( "fetchConsultationList")

            interactor.fetchConsultationList(this.appointmentId,this.userId, this.pageIndex, object : IConsultationIntractor.FetchCallback {

                override fun onSuccess(data: ResponseData) {

                   totalCount = data.totalPastConsulatation

                    // The flag passed to the save step is 0 when userId is empty and -1 otherwise.
                    // Filter and search always pass 0.
                    if(StringUtils.isEmpty(userId)) {
                        saveDataInDb(0, data, pageIndex)
                    }else{
                        saveDataInDb(-1, data, pageIndex)
                    }
                    isLoading=false

                }

                override fun onError(error: Throwable) {
                    handleError(error)
                }

                // The showloading argument is not read. Only the page index decides between the
                // full loading view and the footer spinner.
                override fun onShowLoading(showloading: Boolean) {
                    if(pageIndex == 1) {
                        view.showLoading()
                    } else {
                        view.addFooterLoading()
                    }
                }

            })
        } else {
            handleNetworkFailure()
        }
    }

    override fun filterConsultationList(
        monthRange: Int,
        startDate: Long,
        endDate: Long,
       statusId: String
    ) {
        if (view.isNetworkAvalilable()) {
            Debug.print( "filterConsultationList")
            // The filter values are stored only when the network is available, so an offline call
            // leaves the previous mode in place.
            this.monthRange=monthRange
            this.startDate=startDate
            this.endDate=endDate
            this.statusId=statusId
            interactor.filterConsultationList(monthRange,startDate,endDate,statusId, this.pageIndex, object : IConsultationIntractor.FetchCallback {

                override fun onSuccess(data: ResponseData) {
                    totalCount = data.totalPastConsulatation
                    saveDataInDb(0, data, pageIndex)
                    isLoading=false
                    // After a filter result arrives, the search box in the view is emptied.
                    view.clearSearchText()
                }

                override fun onError(error: Throwable) {
                    handleError(error)
                }

                override fun onShowLoading(showloading: Boolean) {
                    if(pageIndex == 1) {
                        view.showLoading()
                    } else {
                        view.addFooterLoading()
                    }
                }
            })
        } else {
            handleNetworkFailure()
        }
    }

    override fun searchConsultationList(searchText: String) {
        if (view.isNetworkAvalilable()) {
        Debug.print( "searchConsultationList with text as $searchText")
        // A new search term restarts at page 1 and clears the filters, the total and the
        // plain-fetch arguments. Repeating the same term keeps the current page.
        if(this.searchText!= searchText){
            resetPageIndex()
            view.resetFilter()
        }
        // Assigned after the reset, because resetPageIndex empties searchText.
        this.searchText=searchText
            interactor.searchConsultationList(searchText,this.pageIndex, object : IConsultationIntractor.FetchCallback {

                override fun onSuccess(data: ResponseData) {
                    totalCount = data.totalPastConsulatation
                    saveDataInDb(0, data, pageIndex)
                    isLoading=false
                    view.resetFilter()

                }

                override fun onError(error: Throwable) {
                    handleError(error)
                }

                override fun onShowLoading(showloading: Boolean) {
                    if(pageIndex == 1) {
                        view.showLoading()
                    } else {
                        view.addFooterLoading()
                    }
                }

            })
         }else {
            // When offline, this branch shows a toast and clears isLoading at any page, instead of
            // calling handleNetworkFailure.
            view.showNoNetworkToast()
            isLoading=false
            view.hideKeyboard()
        }
    }

    override fun onDestroy() {
        recordIntractor.onDestroy()
        interactor.onDestroy()
    }

    // Stores the records first, then the past appointments, and shows the stored list
    private fun saveDataInDb(flag: Int, data: ResponseData,pageIndex: Int) {
        // Appointments are saved only after the record save reports success.
        recordIntractor.saveRecordData(data.recordList,object: IRecordInteractor.SaveRecordCallback{
            override fun onSuccess(recordIdList: List<Int>) {
                interactor.savePastAppointmentData(flag, data.pastAppoinmentList,pageIndex,
                    object : IConsultationIntractor.SavePastAppointmentCallback{
                        override fun onSuccess(pastAppointmentIdList: List<PastAppoinment>) {
                            view.hideNetworkErrorView()
                            view.hideResultNotFoundView()
                            view.showParentView()
                            // Reads the presenter's current pageIndex field, not the pageIndex
                            // parameter captured when the save started.
                            if(this@PastConsultationHistoryPresenterImpl.pageIndex == 1) {
                                view.hideProgressDialog()

                            } else {
                                view.removeFooterLoading()

                            }
                            // The view gets the list returned by the appointment save step, not
                            // the raw response list.
                            view.updateList(pastAppointmentIdList)
                        }})
            }

            override fun onError(error: Throwable) {
                handleError(error)
            }})
       }

    /**
     * On page 1, a ResponseException shows the no-results view and any other error shows the
     * network error view. On later pages, the index steps back, the footer is removed and a toast
     * is shown.
     */
    private fun handleError(error: Throwable) {
        if(pageIndex == 1) {
            view.hideProgressDialog()
            if (error is ResponseException) {
                view.showResultNotFoundView()
            } else {
                view.hideListView()
                view.showNetworkErrorView()
            }

        } else {
            decrementPageIndex()
            view.removeFooterLoading()
            view.showNoNetworkToast()
        }

        isLoading=false
    }
    /**
     * On later pages the index steps back and a toast is shown. On page 1 the list is hidden and
     * the network error view is shown instead.
     */
    private fun handleNetworkFailure() {
        if(pageIndex>1){
            decrementPageIndex()
            isLoading=false

            view.showNoNetworkToast()
        }else {
            view.hideListView()
            view.showNetworkErrorView()
        }
    }
}
