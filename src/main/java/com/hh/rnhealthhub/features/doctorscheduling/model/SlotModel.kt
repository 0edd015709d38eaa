/*
 * Represents one slot that the week view library can draw. toWeekViewEvent turns the start and end
 * seconds into calendars, picks a background from center_detail_color and builds an event titled
 * with status_text. A colour lookup that fails falls back to a fixed colour, but unparsable times
 * are not caught.
 */
package com.hh.rnhealthhub.features.doctorscheduling.model

import android.graphics.Color
import com.alamkanak.weekview.WeekViewDisplayable
import com.alamkanak.weekview.WeekViewEvent
import com.hh.rnhealthhub.features.utils.StyleHelperColorUtil
import java.util.Calendar
import java.util.Date

class SlotModel : WeekViewDisplayable<SlotModel> {

    var schedule_template_id : String = ""
    var partners_center_doctor_id : String = ""
    var status : String = ""
    var status_text : String = ""

    var partner_id : String = ""
    var doctor_id : String = ""
    var partner_consult_center_id: String = ""
    var start_date_time : String = ""
    var end_date_time : String = ""
    var name: String = ""
    var consultation_slot_durations: String = ""
    var partners_doctor_id: String = ""
    var center_detail_color: String = ""
    var days: String = ""

    override fun toWeekViewEvent(): WeekViewEvent<SlotModel> {
        // Times are read as whole seconds and scaled to milliseconds, so "90" becomes 90000 ms. An
        // empty or non-numeric string makes toLongOrNull return null, and the !! throws before the
        // try block is reached.
        val startDate = Date((start_date_time.toLongOrNull()!!) * 1000)
        val endDate = Date((end_date_time.toLongOrNull()!!) * 1000)

        // Both calendars use the default time zone, so the hours shown depend on the device
        // setting.
        val startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        startCal.timeInMillis = startDate.time
        startCal.set(Calendar.YEAR, startCal[Calendar.YEAR])
        startCal.set(Calendar.MONTH, startCal[Calendar.MONTH])
        startCal.set(Calendar.DAY_OF_MONTH, startCal[Calendar.DAY_OF_MONTH])

        endCal.timeInMillis = endDate.time
        endCal.set(Calendar.YEAR, endCal[Calendar.YEAR])
        endCal.set(Calendar.MONTH, endCal[Calendar.MONTH])
        endCal.set(Calendar.DAY_OF_MONTH, endCal[Calendar.DAY_OF_MONTH])
        try {
            // If getValueColor throws, or returns null so that the !! below throws, the catch
            // branch builds the same event with a fixed colour instead.
            val color_SlotTimeBackground : Int? = StyleHelperColorUtil.getValueColor(center_detail_color)
            val style = WeekViewEvent.Style.Builder()
                .setBackgroundColor(color_SlotTimeBackground!!)
                .build()
            // The event id is the start time in milliseconds, so two slots that start at the same
            // instant get equal ids.
            return WeekViewEvent.Builder(this).setId(startDate.time).setTitle(status_text)
                .setStartTime(startCal).setEndTime(endCal).setAllDay(false).setStyle(style).build()
        }
        catch (e:Exception){
            val color_SlotTimeBackground : Int? = Color.parseColor("#4dc0ad")
            val style = WeekViewEvent.Style.Builder()
                .setBackgroundColor(color_SlotTimeBackground!!)
                .build()
            return WeekViewEvent.Builder(this).setId(startDate.time).setTitle(status_text)
                .setStartTime(startCal).setEndTime(endCal).setStyle(style).setAllDay(false).build()
        }
    }
}
