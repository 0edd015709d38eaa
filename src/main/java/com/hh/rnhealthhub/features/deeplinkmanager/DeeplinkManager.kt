/*
 * Turns an incoming deep-link Uri into an Intent for the screen it names. Callers use getIntent.
 * It returns a bare MainActivity intent unless AppStateManager reports loaded data, and otherwise
 * compares the Uri path with a chain of string resources and hands off to one private builder per
 * screen. Screens hosted by MainActivity are chosen through a SCREEN_ID extra, while other screens
 * target their own activity class and mostly carry is_from_notification. Builders that need an id
 * read it from the query through parseQueryParams and throw DeepLinkException when the key is
 * absent.
 */
package com.hh.rnhealthhub.features.deeplinkmanager

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.hh.rnhealthhub.EventEmitterModule
import com.hh.rnhealthhub.MainActivity
import com.hh.rnhealthhub.R
import com.hh.rnhealthhub.common.AppStateManager
import com.hh.rnhealthhub.common.Constants
import com.hh.rnhealthhub.data.ws.URLManager
import com.hh.rnhealthhub.features.billinganalytics.ui.view.BillingAnalyticsDetailsActivity
import com.hh.rnhealthhub.features.consultation.ActiveAppointmentDetailsActivity
import com.hh.rnhealthhub.features.consultation.PastAppointmentDetailsActivity
import com.hh.rnhealthhub.features.consultation.PastConsultationHistoryActivity
import com.hh.rnhealthhub.features.consultation.UpcomingAppointmentActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.CreateScheduleActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.DoctorConsultFeesActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.ManageScheduleActivity
import com.hh.rnhealthhub.features.doctorscheduling.ui.VacationListActivity
import com.hh.rnhealthhub.features.editprofile.ui.view.ViewProfileDetailsActivity
import com.hh.rnhealthhub.features.feedback.DoctorFeedbackActivity
import com.hh.rnhealthhub.features.webpnp.WeCareTokenWebViewActivity
import com.hh.rnhealthhub.features.webview.WebViewActivity
import com.hh.rnhealthhub.utils.StringUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Holds no state; every method sits in the companion object, so callers use
 * DeeplinkManager.getIntent(...) without creating an instance.
 */
class DeeplinkManager() {
    companion object {
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildActiveAppointmentIntent(context: Context, uri: Uri): Intent {
            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("appointment_id")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            // The !! below cannot hit a null lookup, because containsKey just passed and
            // parseQueryParams only stores non-null strings.
            val appointmentId = queryParams.get("appointment_id")
            val intent = Intent(context, ActiveAppointmentDetailsActivity::class.java)
            intent.putExtra("appointment_id", Integer.parseInt(appointmentId!!))
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Emits REFRESH_LATEST_APPOINTMENT while building, before any activity starts, so the
         * event fires whenever this builder runs, even if the caller never launches the returned
         * intent.
         */
        private fun buildAccountIntent(context: Context): Intent {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.ACCOUNT.screenType)
            return intent
        }

        /**
         * Like the other MainActivity-tab builders, this sets only SCREEN_ID and no
         * is_from_notification flag, unlike most builders that target a standalone activity.
         */
        private fun buildUpcomingAllIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.UPCOMING_ALL.screenType)
            return intent
        }

        private fun buildAboutIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.ABOUT.screenType)
            return intent
        }

        private fun buildAddPatientIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.ADD_PATIENT.screenType)
            return intent
        }

        private fun buildBookAppointmentIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.BOOK_APPOINTMENT.screenType)
            return intent
        }

        private fun buildChangePinIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.CHANGE_PIN.screenType)
            return intent
        }

        /**
         * Targets its own activity instead of a MainActivity tab and flags the notification
         * origin.
         */
        private fun buildConsultHistoryIntent(context: Context): Intent {
            val intent = Intent(context, PastConsultationHistoryActivity::class.java)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        private fun buildConsultSettingsIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.CONSULT_SETTINGS.screenType)
            return intent
        }

        /**
         * One of four builders (account, consults, dashboard, patients) that emit the refresh
         * event as a side effect.
         */
        private fun buildConsultsIntent(context: Context): Intent {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.CONSULTS.screenType)
            return intent
        }

        private fun buildContactUsIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.CONTACT_US.screenType)
            return intent
        }

        /**
         * Standalone scheduling screen; the flag is the only extra, so no template is preselected,
         * unlike the templateId route.
         */
        private fun buildCreateScheduleIntent(context: Context): Intent {
            val intent = Intent(context, CreateScheduleActivity::class.java)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Also the fallback for any path getIntent does not recognise, so an unknown link still
         * triggers the refresh event.
         */
        private fun buildDashboardIntent(context: Context): Intent {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.DASHBOARD.screenType)
            return intent
        }

        private fun buildDoctorFeedbackIntent(context: Context): Intent {
            val intent = Intent(context, DoctorFeedbackActivity::class.java)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Any app state other than STATE_DATA_LOADED returns the login intent before the Uri is
         * read, so a link opened before data loads lands on MainActivity with no SCREEN_ID.
         * Otherwise the path is compared with each resource string in turn, and the first match
         * wins. Exceptions from the builders are not caught here and reach the caller.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        fun getIntent(context: Context, uri: Uri): Intent {

            if(!(AppStateManager.getCurrentState() == AppStateManager.STATE_DATA_LOADED)){
                return getLoginIntent(context);
            }

            // An opaque Uri has a null path, and the !! then throws NullPointerException instead
            // of falling back to the dashboard.
            val path = uri.getPath()!!;
            // Only the managed-health branch uses this string; every other builder that needs
            // query data re-reads the Uri through parseQueryParams.
            val queryParams = uri.getQuery()

            // Matching is exact and case-sensitive against the resource text, so a path with an
            // extra trailing slash matches nothing and ends at the dashboard fallback.
            if (path == context.getString(R.string.deeplink_active_appointment_details)) {
                return buildActiveAppointmentIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_upcoming_appointment_details)) {
                return buildUpcomingAppointmentIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_past_appointment_details)) {
                return buildPastAppointmentIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_doc_dashboard)) {
                return buildDashboardIntent(context);
            } else if (path == context.getString(R.string.deeplink_managed_health)) {
                // The raw, still-encoded query is passed through rather than the parsed map. With
                // no query at all, an empty query is passed.
                return buildManagedHealthIntent(context, queryParams ?: "")
            } else if (path == context.getString(R.string.deeplink_patients)) {
                return buildPatientsIntent(context);
            } else if (path == context.getString(R.string.deeplink_fees)) {
                return buildConsultFeesIntent(context);
            } else if (path == context.getString(R.string.deeplink_consults)) {
                return buildConsultsIntent(context);
            } else if (path == context.getString(R.string.deeplink_accounts)) {
                return buildAccountIntent(context);
            } else if (path == context.getString(R.string.deeplink_waiting_room)) {
                return buildWaitingRoomIntent(context);
            } else if (path == context.getString(R.string.deeplink_upcoming_appt)) {
                return buildUpcomingAllIntent(context);
            } else if (path == context.getString(R.string.deeplink_manage_schedule)) {
                return buildManageScheduleIntent(context);
            } else if (path == context.getString(R.string.deeplink_book_appt)) {
                return buildBookAppointmentIntent(context);
            } else if (path == context.getString(R.string.deeplink_consult_settings)) {
                return buildConsultSettingsIntent(context);
            } else if (path == context.getString(R.string.deeplink_manage_schedule)) {
                return buildManageScheduleIntent(context);
            } else if (path == context.getString(R.string.deeplink_invite_patients)) {
                return buildInvitePatientIntent(context);
            } else if (path == context.getString(R.string.deeplink_consult_history)) {
                return buildConsultHistoryIntent(context);
            } else if (path == context.getString(R.string.deeplink_add_patient)) {
                return buildAddPatientIntent(context);
            } else if (path == context.getString(R.string.deeplink_change_pin)) {
                return buildChangePinIntent(context);
            } else if (path == context.getString(R.string.deeplink_tnc)) {
                return buildTncIntent(context);
            } else if (path == context.getString(R.string.deeplink_contact_us)) {
                return buildContactUsIntent(context);
            } else if (path == context.getString(R.string.deeplink_about)) {
                return buildAboutIntent(context);
            } else if (path == context.getString(R.string.deeplink_view_profile)) {
                return buildViewProfileIntent(context);
            } else if (path == context.getString(R.string.deeplink_create_schedule)) {
                return buildCreateScheduleIntent(context);
            } else if (path == context.getString(R.string.deeplink_schedule)) {
                return buildScheduleTemplateIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_holiday)) {
                return buildVacationListIntent(context);
            } else if (path == context.getString(R.string.deeplink_prescription)) {
                // Prescription and summary links both read ApptId and open the same activity,
                // differing only in the page flag they set.
                return buildPrescriptionIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_Summary)){
                    return buildSummaryIntent(context, uri);
            } else if (path == context.getString(R.string.deeplink_consult_statistics)) {
                // The two statistics paths share one builder: true selects the week view and false
                // the month view.
                return buildBillingAnalyticsIntent(context, true);
            } else if (path == context.getString(R.string.deeplink_consult_statistics_month_view)) {
                return buildBillingAnalyticsIntent(context, false);
            } else if (path == context.getString(R.string.deeplink_doctor_feedback)) {
                return buildDoctorFeedbackIntent(context)
            } else if (path == context.getString(R.string.deeplink_edit_profile)) {
                return buildEditProfileIntent(context, uri)
            } else {
                return buildDashboardIntent(context)
            }
        }

        /**
         * Reads the page number from the "Detials" key, spelled exactly so: ?Detials=2 puts Int 2
         * under "Selected Page". A missing key throws DeepLinkException, and a non-numeric value
         * makes Integer.parseInt throw NumberFormatException.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildEditProfileIntent(context: Context,uri: Uri): Intent {
            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("Detials")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val page = queryParams.get("Detials")
            val intent = Intent(context, ViewProfileDetailsActivity::class.java)
            intent.putExtra("Selected Page", Integer.parseInt(page!!))
            // Uses its own flag name rather than the shared is_from_notification, so the receiving
            // activity sees a different key for this route.
            intent.putExtra("is_from_notification_for_edit_profile", true)
            return intent
        }

        /**
         * Also returned by getIntent whenever data is not loaded. It carries no extras, so no
         * SCREEN_ID is set.
         */
        fun getLoginIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }

        private fun buildConsultFeesIntent(context: Context): Intent {
            val intent = Intent(context, DoctorConsultFeesActivity::class.java)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Sets no extras at all, not even is_from_notification, unlike most other
         * standalone-activity builders.
         */
        private fun buildVacationListIntent(context: Context): Intent {
            return Intent(context, VacationListActivity::class.java)
        }

        private fun buildInvitePatientIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.INVITE_PATIENT.screenType)
            return intent
        }

        private fun buildManageScheduleIntent(context: Context): Intent {
            val intent = Intent(context, ManageScheduleActivity::class.java)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Appends the query to a fixed route: ?a=1&b=2 becomes "managedHealth?a=1&b=2", and with
         * no query the extra is "managedHealth?" with nothing after the mark. getIntent supplies
         * Uri.getQuery(), which Android returns percent-decoded, so an escaped %26 inside a value
         * arrives here as a literal '&'.
         */
        private fun buildManagedHealthIntent(context: Context, queryParams: String): Intent {
            val intent = Intent(context, WeCareTokenWebViewActivity::class.java)
            intent.putExtra("nav_page_link", ("managedHealth?" + queryParams))
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * Turns the query into a decoded key/value map. For example,
         * "appointment_id=42&note=a%20b+c" gives {appointment_id=42, note=a b c}, because
         * URLDecoder also turns '+' into a space. A null or empty query gives an empty map.
         */
        @Throws(UnsupportedEncodingException::class)
        private fun parseQueryParams(uri: Uri): Map<String, String> {
            val params = mutableMapOf<String, String>()

            // The encoded form is split on '&' and '=' before anything is decoded, so an escaped
            // %26 or %3D inside a key or value stays part of it rather than starting a new pair.
            val queryParams = uri.getEncodedQuery()

            if (StringUtils.isNotEmpty(queryParams)) {
                // Consecutive separators leave empty pieces: "a=1&&b=2" yields "", which has no
                // '=' and is skipped below.
                val queryParamsArray = queryParams!!.split("&").toTypedArray()
                for (i in queryParamsArray.indices) {
                    // Only the first '=' splits a pair, so "k=a=b" maps k to "a=b". A pair with no
                    // '=' is skipped.
                    val separatorPos = queryParamsArray[i].indexOf("=")
                    if (separatorPos < 0) continue
                    val key = URLDecoder.decode(queryParamsArray[i].substring(0, separatorPos), "UTF-8")
                    val value = URLDecoder.decode(queryParamsArray[i].substring(separatorPos + 1), "UTF-8")
                    // A repeated key keeps its last value: "id=1&id=2" maps id to "2". "id="
                    // stores an empty string, which the integer builders then fail to parse.
                    params[key] = value
                }
            }

            return params
        }

        /**
         * Same id check as the active-appointment builder, but the id goes under
         * PAST_APPOINTMENT_ID and no is_from_notification flag is set.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildPastAppointmentIntent(context: Context, uri: Uri): Intent {

            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("appointment_id")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val pastAppointmentId = queryParams.get("appointment_id")
            val intent = Intent(context, PastAppointmentDetailsActivity::class.java)
            intent.putExtra("PAST_APPOINTMENT_ID", Integer.parseInt(pastAppointmentId!!))
            return intent
        }

        /**
         * Selects the PATIENT_TAB screen type and emits the refresh event, as the dashboard,
         * consults and account builders do.
         */
        private fun buildPatientsIntent(context: Context): Intent {
            EventEmitterModule.emitEventForKey("REFRESH_LATEST_APPOINTMENT", "")
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID", Constants.ScreenType.PATIENT_TAB.screenType)
            return intent
        }

        /**
         * Reads ApptId rather than appointment_id: ?ApptId=7 gives PAST_APPOINTMENT_ID 7 plus
         * IS_Prescription_PAGE true. A missing key throws DeepLinkException, and a non-numeric
         * value throws NumberFormatException.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildPrescriptionIntent(context: Context, uri: Uri): Intent {
            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("ApptId")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val prescriptionId = queryParams.get("ApptId")
            val intent = Intent(context, PastAppointmentDetailsActivity::class.java)
            intent.putExtra("PAST_APPOINTMENT_ID", Integer.parseInt(prescriptionId!!))
            intent.putExtra("IS_Prescription_PAGE", true)
            return intent
        }

        /**
         * templateId is passed on as the decoded String without parsing, so any text is accepted,
         * including an empty value from ?templateId=. Only a missing key throws.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildScheduleTemplateIntent(context: Context, uri: Uri): Intent {
            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("templateId")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val templateId = queryParams.get("templateId")

            val intent = Intent(context, ManageScheduleActivity::class.java)
            intent.putExtra("is_from_notification", true)
            intent.putExtra("templateId", templateId)
            return intent
        }

        /**
         * The only extras are the notification flag and the week/month choice, so the activity
         * gets no date or range from the link.
         */
        private fun buildBillingAnalyticsIntent(
            context: Context,
            isWeekSelected: Boolean
        ): Intent {
            val intent = Intent(context, BillingAnalyticsDetailsActivity::class.java)
            intent.putExtra("is_from_notification", true)
            intent.putExtra("is_week_view", isWeekSelected)
            return intent
        }

        /**
         * Terms open in WebViewActivity at URLManager.TNC_URL, while about and contact-us links go
         * to MainActivity tabs. The TNC_SCREEN_TYPE value is passed through unchanged.
         */
        private fun buildTncIntent(context: Context): Intent {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("URL", URLManager.TNC_URL)
            intent.putExtra("TNC_SCREEN_TYPE", 5)
            intent.putExtra("is_from_notification", true)
            return intent
        }

        /**
         * A MainActivity tab like the other SCREEN_ID builders, but it emits no refresh event.
         */
        private fun buildWaitingRoomIntent(context: Context): Intent {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("SCREEN_ID",Constants.ScreenType.WAITING_ROOM.screenType)
            return intent
        }

        /**
         * appointment_id goes to UpcomingAppointmentActivity as an Int, with no
         * is_from_notification flag. A missing key throws DeepLinkException, and a non-numeric
         * value throws NumberFormatException.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildUpcomingAppointmentIntent(context: Context, uri: Uri): Intent {
            val queryParams = parseQueryParams(uri);

            if (!queryParams.containsKey("appointment_id") ) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val appointmentId = queryParams.get("appointment_id")
            val intent = Intent(context, UpcomingAppointmentActivity::class.java)
            intent.putExtra("appointment_id", Integer.parseInt(appointmentId!!))
            return intent
        }

        /**
         * Shares the ApptId key and target activity with the prescription builder. Only
         * IS_SUMMARY_PAGE differs: ?ApptId=9 gives PAST_APPOINTMENT_ID 9 plus that flag.
         */
        @Throws(DeepLinkException::class, UnsupportedEncodingException::class)
        private fun buildSummaryIntent(context: Context, uri: Uri): Intent {
            val queryParams = parseQueryParams(uri)

            if (!queryParams.containsKey("ApptId")) {
                throw DeepLinkException(context.getString(R.string.error_celevertap_insufficient_params))
            }

            val appointmentId = queryParams["ApptId"]
            val intent = Intent(context, PastAppointmentDetailsActivity::class.java)
            intent.putExtra("PAST_APPOINTMENT_ID", Integer.parseInt(appointmentId!!))
            intent.putExtra("IS_SUMMARY_PAGE", true)
            return intent
        }

        /**
         * Sets no "Selected Page" and no notification flag, unlike the edit-profile route to the
         * same activity.
         */
        private fun buildViewProfileIntent(context: Context): Intent {
            return Intent(context, ViewProfileDetailsActivity::class.java)
        }
    }
}
