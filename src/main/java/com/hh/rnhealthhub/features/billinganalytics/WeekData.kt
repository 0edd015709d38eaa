package com.hh.rnhealthhub.features.billinganalytics

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The seven days of a billing week, in order from its first day (Sunday, as java.util.Calendar
 * counts them). weekName is the day's short name as SimpleDateFormat("EEE") gives it, e.g. "Mon".
 */
enum class WeekData(private val dayOfWeek: Int) {
    SUNDAY(Calendar.SUNDAY),
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY);

    val weekName: String
        get() {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
            return SimpleDateFormat("EEE").format(calendar.time)
        }
}
