/*
 * Turns the consult-statistics JSON response into a BillingAnalyticsModel whose chart series has
 * one entry per axis slot. parseResponse checks the status and reads the totals, then hands the
 * contents object to parseConsultStatistics. That method reads each raw entry and, by the model's
 * type, passes the list to buildWeeklyData or buildMonthlyData. The builders walk a fixed axis:
 * the WeekData constants, or the months from the start date to the end date. For each slot they
 * take a matching server entry or insert a zero-filled placeholder, so days or months without data
 * still get an entry.
 */
package com.hh.rnhealthhub.features.billinganalytics.repository

import com.hh.rnhealthhub.features.billinganalytics.WeekData
import com.hh.rnhealthhub.features.billinganalytics.model.BillingAnalyticsModel
import com.hh.rnhealthhub.features.billinganalytics.model.BillingWeekMonthData
import com.hh.rnhealthhub.features.billinganalytics.ui.ConsultStatisticType
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.DateUtils
import com.hh.rnhealthhub.utils.Parse
import com.hh.rnhealthhub.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class BillingAnalyticsUtil {

    companion object {
        /**
         * Returns the first entry whose month text equals the given label, or null. The year is
         * not compared, so with two entries for the same month name the earlier one wins.
         */
        private fun findMonthData(list: List<BillingWeekMonthData>, month: String): BillingWeekMonthData? {
            list.forEach {
                if (month == it.month) {
                    return it
                }
            }
            return null
        }

        /**
         * Returns the first entry whose date, formatted as a short weekday name in the default
         * locale, equals the constant's weekName, or null if none does.
         */
        private fun findWeekData(item: WeekData, list: List<BillingWeekMonthData>): BillingWeekMonthData? {
            list.forEach {
                val formatter = SimpleDateFormat("EEE")
                val day = formatter.format(Date(it.date))
                if (day == item.weekName) {
                    return it
                }
            }
            return null
        }

        /**
         * Builds one "MMM-yyyy" label per month, formatted in the default locale. With
         * DateUtils.addMonths shifting by i months, diffInMonths 3 from a March start gives Mar,
         * Apr and May labels with their years; zero or a negative count gives an empty list.
         */
        private fun buildMonthLabels(startDate: Long, diffInMonths: Int): MutableList<String> {
            val monthList = mutableListOf<String>()
            if (diffInMonths > 0) {
                for (i in 0 until diffInMonths) {
                    val displayMonth = SimpleDateFormat("MMM").format(DateUtils.addMonths(Date(startDate), i))
                    val displayYear = SimpleDateFormat("yyyy").format(DateUtils.addMonths(Date(startDate), i))
                    val monthYear = "$displayMonth-$displayYear"
                    monthList.add(monthYear)
                }
            }
            return monthList
        }

        /**
         * Fills billingWeekMonthData from the contents' consult_statistics array. The model's
         * type, startDate and endDate must already be set, because they choose the label source
         * and the builder. A missing key or a non-array value leaves the series unset.
         */
        private fun parseConsultStatistics(jsonContentObject: JSONObject, billingAnalyticsModel: BillingAnalyticsModel) {
            if (jsonContentObject.has("consult_statistics")) {
                val jsonArray = jsonContentObject.optJSONArray("consult_statistics")
                if (jsonArray != null) {
                    val weekMonthDataList = mutableListOf<BillingWeekMonthData>()
                    // An empty array gives the range 0..-1, so no entries are read and the
                    // builders return an all-placeholder series.
                    for (i in 0..jsonArray.length() - 1) {
                        val itemObject = jsonArray.getJSONObject(i)
                        val weekMonthData = BillingWeekMonthData()
                        weekMonthData.date = Parse.getJsonValidateLong(itemObject, "date", -1)
                        // The week type labels each entry with the day derived from its date; any
                        // other type uses the server's month text.
                        weekMonthData.XAxisLabel = if (billingAnalyticsModel.type == ConsultStatisticType.WEEK.id) DateFormatUtils.getDay(Date(weekMonthData.date))
                        else Parse.getJsonValidateString(itemObject, "month", "")
                        weekMonthData.month = Parse.getJsonValidateString(itemObject, "month", "")
                        weekMonthData.year = Parse.getJsonValidateString(itemObject, "year", "")
                        // When a field is absent, earnings default to "0" while the count fields
                        // default to an empty string.
                        weekMonthData.totalEarning = Parse.getJsonValidateString(itemObject, "total_earning", "0")
                        weekMonthData.cancelledAppointment = Parse.getJsonValidateString(itemObject, "cancelled_appointment", "")
                        weekMonthData.patientVisited = Parse.getJsonValidateString(itemObject, "patient_visited", "")
                        weekMonthData.completedAppointment = Parse.getJsonValidateString(itemObject, "completed_appointment", "")
                        weekMonthData.pendingCompletion = Parse.getJsonValidateString(itemObject, "pending_completion", "")

                        weekMonthDataList.add(weekMonthData)
                    }
                    // The raw list is replaced by the normalized one, so entries that match no
                    // axis slot are dropped.
                    billingAnalyticsModel.billingWeekMonthData = if (billingAnalyticsModel.type == ConsultStatisticType.WEEK.id) buildWeeklyData(weekMonthDataList, billingAnalyticsModel.startDate)
                    else buildMonthlyData(weekMonthDataList, billingAnalyticsModel.startDate, billingAnalyticsModel.endDate)
                }
            }
        }

        /**
         * Produces one entry per month label from startDate to endDate, reusing server entries
         * matched by month name and filling gaps with placeholders.
         */
        private fun buildMonthlyData(weekMonthDataList: MutableList<BillingWeekMonthData>, startDate: Long, endDate: Long): MutableList<BillingWeekMonthData> {
            val listOfMonth = mutableListOf<BillingWeekMonthData>()
            val diffInMonths = DateUtils.monthsBetweenDates(Date(startDate), Date(endDate))
            val monthLabel = buildMonthLabels(startDate, diffInMonths)
            monthLabel.forEach {
                // Each label splits into the month text at index 0 and the year at index 1, which
                // the placeholder below reads.
                val monthYear = it.split("-")
                if (monthYear.isNotEmpty()) {
                    var weekMonthData = findMonthData(weekMonthDataList, monthYear[0])
                    if (weekMonthData == null) {
                        weekMonthData = BillingWeekMonthData()
                        // A date of -1 marks a month with no server data, and all its counts read
                        // "0".
                        weekMonthData.date = -1
                        weekMonthData.month = monthYear[0]
                        weekMonthData.year = monthYear[1]
                        weekMonthData.totalEarning = "0"
                        weekMonthData.cancelledAppointment = "0"
                        weekMonthData.patientVisited = "0"
                        weekMonthData.completedAppointment = "0"
                        weekMonthData.pendingCompletion = "0"
                        weekMonthData.XAxisLabel = monthYear[0]
                    }
                    listOfMonth.add(weekMonthData)
                }
            }
            return listOfMonth
        }

        /**
         * Produces exactly one entry per WeekData constant, in declaration order. Each entry is a
         * server entry whose weekday matches, or a zero-filled one.
         */
        private fun buildWeeklyData(weekMonthDataList: MutableList<BillingWeekMonthData>, startDate: Long): MutableList<BillingWeekMonthData> {
            val listOfWeek = mutableListOf<BillingWeekMonthData>()
            var index = 0
            WeekData.values().forEach {
                val weekData = findWeekData(it, weekMonthDataList)
                if (weekData != null) {
                    listOfWeek.add(weekData)
                } else {
                    val weekMonthData = BillingWeekMonthData()
                    // index follows the constant's position, so a placeholder for the third
                    // constant gets startDate plus two days.
                    weekMonthData.date = DateUtils.addDays(Date(startDate), index).time
                    weekMonthData.totalEarning = "0"
                    weekMonthData.cancelledAppointment = "0"
                    weekMonthData.patientVisited = "0"
                    weekMonthData.completedAppointment = "0"
                    weekMonthData.pendingCompletion = "0"
                    weekMonthData.XAxisLabel = it.weekName
                    listOfWeek.add(weekMonthData)
                }
                index += 1
            }
            return listOfWeek
        }

        /**
         * Returns an empty BillingAnalyticsModel when status is missing, is not "success", or
         * contents is absent. Otherwise it copies the header fields, using -1 or empty-string
         * defaults, before parsing the series.
         */
        fun parseResponse(jsonObject: JSONObject): BillingAnalyticsModel {
            var billingAnalyticsModel = BillingAnalyticsModel()
            if (jsonObject.has("status")) {
                val status = Parse.getJsonValidateString(jsonObject, "status", "")
                if (StringUtils.isNotEmpty(status) && status == "success") {
                    if (jsonObject.has("contents")) {
                        billingAnalyticsModel = BillingAnalyticsModel()
                        // getJSONObject throws JSONException if contents is not an object;
                        // BillingAnalyticsSourceImpl forwards that to the subscriber as an error.
                        val contentObject = jsonObject.getJSONObject("contents")
                        billingAnalyticsModel.type = Parse.getJsonValidateInt(contentObject, "type", -1)
                        billingAnalyticsModel.startDate = Parse.getJsonValidateLong(contentObject, "start_date", -1)
                        billingAnalyticsModel.endDate = Parse.getJsonValidateLong(contentObject, "end_date", -1)
                        billingAnalyticsModel.currentDate = Parse.getJsonValidateLong(contentObject, "current_date", -1)
                        billingAnalyticsModel.configPrevMonth = Parse.getJsonValidateInt(contentObject, "consult_month_config", -1)
                        billingAnalyticsModel.totalEarningAppointment = Parse.getJsonValidateString(contentObject, "total_earning_appointment", "")
                        billingAnalyticsModel.totalCancelledAppointment = Parse.getJsonValidateString(contentObject, "total_cancelled_appointment", "")
                        billingAnalyticsModel.totalPatientVisited = Parse.getJsonValidateString(contentObject, "total_patient_visited", "")
                        billingAnalyticsModel.totalCompletedAppointment = Parse.getJsonValidateString(contentObject, "total_completed_appointment", "")
                        billingAnalyticsModel.totalPendingCompletion = Parse.getJsonValidateString(contentObject, "total_pending_completion", "")
                        billingAnalyticsModel.textInfo = Parse.getJsonValidateString(contentObject, "text_info", "")

                        // Runs last because parseConsultStatistics reads the type, startDate and
                        // endDate set above.
                        parseConsultStatistics(contentObject, billingAnalyticsModel)
                    }
                }
            }
            return billingAnalyticsModel
        }

    }
}
