/*
 * Builds and sends the consultation web-service requests as static companion functions. Each
 * public function picks a URLManager endpoint, fills a string-to-string parameter map from its
 * arguments, appends authentication fields through AuthDetails.addAuthDetails, and hands the URL
 * and map to postRequest. postRequest wraps them in an HttpPostEntity and returns whatever
 * RxJsonHttpPost.makeApiCall yields. Several functions treat an appointment id of -1 as absent and
 * leave the key out, and the list queries always ask for pages of 20. No state is kept between
 * calls, so the functions can be called in any order.
 */
package com.hh.rnhealthhub.features.consultation.repository

import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.consultation.model.UrgentCareItem
import com.hh.rnhealthhub.user.AuthDetails
import com.hh.rnhealthhub.utils.StringUtils
import com.hh.rnhealthhub.utils.http.HttpPostEntity
import com.hh.rnhealthhub.utils.http.RxJsonHttpPost
import org.json.JSONObject

class ConsultWS {

    companion object {
        /**
         * Shares its endpoint with getUpcomingConsultations; only the type value "ongoing"
         * separates the two lists.
         */
        fun getActiveConsultations(): JSONObject {
            val wsURL = URLManager.URI_GET_UPCOMING_ONGOING_CONSULTAION_LIST
            val hashMap = HashMap<String, String>()
            hashMap["type"] = "ongoing"
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun fetchConsultationList(appointmentId: Int, userId: String, pageIndex: Int): JSONObject {
            val wsURL = URLManager.URI_GET_PAST_CONSULTAION_PATIENT_V2
            val hashMap = HashMap<String, String>()
            // -1 means no specific appointment, so the key is left out and the server gets only
            // paging and any user filter.
            if (appointmentId != -1) {
                hashMap["appointment_id"] = appointmentId.toString()
            }
            // An empty userId leaves out partner_user_detail_id, so the request falls back to the
            // authenticated user alone.
            if (StringUtils.isNotEmpty(userId)) {
                hashMap["partner_user_detail_id"] = userId
            }
            // The page index is sent exactly as given, with a fixed page size of 20.
            hashMap.put("page", pageIndex.toString())
            hashMap.put("per_page", "20")

            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun filterConsultationList(monthRange: Int, startDate: Long, endDate: Long, statusId: String, pageIndex: Int): JSONObject {
            val wsURL = URLManager.URI_GET_PAST_CONSULTAION_PATIENT_V2
            val hashMap = LinkedHashMap<String, String>()
            // Explicit dates are sent only when monthRange is 0 and the date is positive; a
            // positive monthRange sends month_range and drops both dates. For example, monthRange
            // 3 with startDate 1000 sends only month_range=3, while monthRange 0 with startDate
            // 1000 and endDate 0 sends only start_date=1000. A negative monthRange sends no date
            // filter at all.
            if (monthRange == 0 && startDate > 0) {
                hashMap.put("start_date", startDate.toString())
            }
            if (monthRange == 0 && endDate > 0) {
                hashMap.put("end_date", endDate.toString())
            }
            if (monthRange > 0) {
                hashMap.put("month_range", monthRange.toString())
            }
            // statuses arrive "~"-terminated; the trailing separator is dropped
            if (StringUtils.isNotEmpty(statusId) && statusId.endsWith("~")) {
                // For example, "2~5~" is sent as status=2~5; a status string without the trailing
                // "~" is not sent.
                hashMap.put("status", statusId.substring(0, statusId.length - 1))
            }
            hashMap.put("page", pageIndex.toString())
            hashMap.put("per_page", "20")

            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun searchConsultationList(searchText: String, pageIndex: Int): JSONObject {
            val wsURL = URLManager.URI_GET_PAST_CONSULTAION_PATIENT_V2
            val hashMap = LinkedHashMap<String, String>()
            hashMap.put("query", searchText)
            hashMap.put("page", pageIndex.toString())
            hashMap.put("per_page", "20")

            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * Posts to the dashboard endpoint with only the authentication fields as parameters.
         */
        fun getLatestAppointments(): JSONObject {
            val wsURL = URLManager.URI_GET_DASHBOARD_DETAILS
            val hashMap = HashMap<String, String>()
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun getUrgentCareData(): JSONObject {
            val wsURL = URLManager.URGENT_CARE_URL
            val hashMap = HashMap<String, String>()
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun markAsCompleteAppointment(appointmentId: Int, selectedUrgentCareList: ArrayList<UrgentCareItem>): JSONObject {
            val wsURL = URLManager.URI_MARK_COMPLETE
            val hashMap = HashMap<String, String>()
            // -1 leaves appointment_id out instead of sending it.
            if (appointmentId != -1) {
                hashMap["appointment_id"] = appointmentId.toString()
            }
            // An empty selection omits urgent_care_ids entirely rather than sending an empty
            // value.
            if (!selectedUrgentCareList.isEmpty()) {
                // Joins the selected ids with "~" and no prefix or suffix; items with ids 4 and 7
                // become "4~7".
                hashMap["urgent_care_ids"] = selectedUrgentCareList.joinToString("~", "", "", transform = { it.urgentCareId.toString() })
            }
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun fetchConsultationDetails(appointmentId: Int): JSONObject {
            val wsURL = URLManager.URI_GET_CONSULTATION_DETAILS
            val hashMap = HashMap<String, String>()
            if (appointmentId != -1) {
                hashMap["appointment_id"] = appointmentId.toString()
            }
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun addSummary(appointmentId: Int, summary: String, isCompleted: Boolean): JSONObject {
            // isCompleted chooses between two endpoints; the parameters are the same either way.
            val wsURL =
                if (isCompleted)  URLManager.URI_ADD_SUMMARY_COMPLETE
                else URLManager.URI_ADD_SUMMARY
            val hashMap  = HashMap<String, String>()
            // With id -1, both appointment_id and summary are left out, so the summary text is not
            // sent.
            if (appointmentId != -1) {
                hashMap.put("appointment_id", appointmentId.toString())
                hashMap.put("summary", summary)
            }
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun checkToOpenAddDetailsScreen(appointmentId: Int): JSONObject {
            val wsURL =  URLManager.URI_ADD_DETAILS
            val hashMap = HashMap<String, String>()
            if (appointmentId != -1) {
                hashMap.put("appointment_id", appointmentId.toString())
            }
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun getCancelAppointmentReasons(type: String): JSONObject {
            val wsURL = URLManager.URL_GET_APPOINTMENT_REASONS
            val hashMap = HashMap<String, String>()
            hashMap.put("type", type)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * Unlike the functions above, this sends appointment_id without a -1 check, along with the
         * reason text and the numeric cancel code.
         */
        fun cancelDocAppointment(appointmentId: Int, cancelReasonSummary: String, cancelCode: Int): JSONObject {
            val wsURL = URLManager.URL_CANCEL_DOC_APPOINTMENT
            val hashMap = HashMap<String, String>()
            hashMap.put("appointment_id", appointmentId.toString())
            hashMap.put("summary", cancelReasonSummary)
            hashMap.put("cancel_code", cancelCode.toString())
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun getRescheduleAppointmentReasons(type: String): JSONObject {
            val wsURL = URLManager.URL_GET_RESCHEDULE_REASONS
            val hashMap = HashMap<String, String>()
            hashMap.put("type", type)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * Sends both the appointment id and the order id for the video token request.
         */
        fun getVideoTokenFromServer(appointmentId: Int, orderId: String): JSONObject {
            val wsURL = URLManager.URI_GET_VIDEO_TOKEN
            val hashMap = HashMap<String, String>()
            hashMap.put("appointment_id", appointmentId.toString())
            hashMap.put("order_id", orderId)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * The ended-call notice carries the caller id in addition to the appointment and order
         * ids.
         */
        fun notifyseverCallEnded(appointmentId: Int, callerId: String, orderId: String): JSONObject {
            val wsURL = URLManager.URI_END_VIDEO_CONSULT
            val hashMap = HashMap<String, String>()
            hashMap.put("appointment_id", appointmentId.toString())
            hashMap.put("order_id", orderId)
            hashMap.put("caller_id", callerId)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun notifyServerDoctorJoinedCall(appointmentId: Int, orderId: String): JSONObject {
            val wsURL = URLManager.URI_NOTIFY_SERVER_DOCTOR_JOIN_CALL
            val hashMap = HashMap<String, String>()
            hashMap.put("appointment_id", appointmentId.toString())
            hashMap.put("order_id", orderId)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        fun getUpcomingConsultations(patientId: String): JSONObject {
            var wsURL = URLManager.URI_GET_UPCOMING_ONGOING_CONSULTAION_LIST
            val params = HashMap<String, String>()
            // A non-empty patientId both adds partner_user_detail_id and switches to the
            // patient-specific endpoint; an empty one keeps the general URL, and type "upcoming"
            // is sent in either case.
            if (!StringUtils.isEmpty(patientId)) {
                params["partner_user_detail_id"] = patientId
                wsURL = URLManager.URI_GET_UPCOMING_ONGOING_CONSULTAION_LIST_FOR_PATIENT
            }
            params["type"] = "upcoming"
            AuthDetails.addAuthDetails(params)
            return postRequest(wsURL, params)
        }

        fun markAsPatientNoShow(appointmentId: Int): JSONObject {
            val wsURL =URLManager.URI_PATIENT_NO_SHOW
            val hashMap = HashMap<String, String>()
            if (appointmentId != -1) {
                hashMap.put("appointment_id", appointmentId.toString())
            }
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * Sends appointment_id without a -1 check, as cancelDocAppointment does.
         */
        fun getParticipantsList(appointmentId: Int): JSONObject {
            val wsURL =URLManager.URL_PARTICIPANTS_LIST
            val hashMap = HashMap<String, String>()
            hashMap.put("appointment_id", appointmentId.toString())
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }

        /**
         * The single exit point for every request in this class; LinkedHashMap callers pass as
         * well, because LinkedHashMap extends HashMap.
         */
        private fun postRequest(wsURL: String, hashMap: HashMap<String, String>): JSONObject {
            val postData = HttpPostEntity(wsURL, hashMap)
            val rxJsonHttpPost = RxJsonHttpPost(postData)
            return rxJsonHttpPost.makeApiCall()
        }

        /**
         * Sends both acceptance fields as given, with no empty check, plus the authentication
         * fields.
         */
        fun saveCommercialTermsAndAgreement(acceptedCommercial: String, paymentDescContentId: String): JSONObject {
            val wsURL = URLManager.COMMERCIAL_ACCEPTANCE_UPDATE
            val hashMap = HashMap<String, String>()
            hashMap.put("accepted_commercial", acceptedCommercial)
            hashMap.put("payment_description_content_id", paymentDescContentId)
            AuthDetails.addAuthDetails(hashMap)
            return postRequest(wsURL, hashMap)
        }
    }

}
