/*
 * Converts date and time text between the patterns the scheduling screens use, through stateless
 * companion functions. Each converter builds its own SimpleDateFormat pair on every call, parses
 * the input with one pattern and formats it with another, so no formatter is shared between calls.
 * Date conversions go through DateUtils.parse. The time helpers and compareDates call
 * SimpleDateFormat.parse directly, which throws ParseException on text that does not match. The
 * epoch helpers read seconds and pass a millisecond Date to DateFormatUtils.
 */
package com.hh.rnhealthhub.features.doctorscheduling.ui

import com.hh.rnhealthhub.common.Debug
import com.hh.rnhealthhub.utils.DateFormatUtils
import com.hh.rnhealthhub.utils.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DoctorSchedulingUtils {

    companion object {
        /**
         * Reads day/month/year text with slashes and writes it back with dashes in the same field
         * order, so only the separator changes.
         */
        fun convertDateFormat(date:String):String{

            val dateFormat = SimpleDateFormat("dd/MM/yyyy",
                Locale.ENGLISH)
            val parsedDate = DateUtils.parse(date, dateFormat)
            val sdf = SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH)
            return sdf.format(parsedDate)
        }

        /**
         * The input pattern comes from the caller and the output is always the slash form
         * dd/MM/yyyy.
         */
        fun convertToDDMMYYYYDateFormat(date:String,format:String):String{

            val dateFormat = SimpleDateFormat(format,
                Locale.ENGLISH)
            val parsedDate = DateUtils.parse(date, dateFormat)
            val sdf = SimpleDateFormat("dd/MM/yyyy",
                Locale.ENGLISH)
            return sdf.format(parsedDate)
        }

        /**
         * Same as convertToDDMMYYYYDateFormat, except the output uses dashes (dd-MM-yyyy).
         */
        fun convertToDD_MM_YYYYDateFormat(date:String,format:String):String{

            val dateFormat = SimpleDateFormat(format,
                Locale.ENGLISH)
            val parsedDate = DateUtils.parse(date, dateFormat)
            val sdf = SimpleDateFormat("dd-MM-yyyy",
                Locale.ENGLISH)
            return sdf.format(parsedDate)
        }

        /**
         * Both formatters use the default locale, so the AM/PM marker follows the device locale;
         * in English "14:30" becomes "02:30 PM" and "00:15" becomes "12:15 AM".
         */
        fun convert24HRTimeTo12HRTime(_24HourTime: String):String{

            val _24HourSDF = SimpleDateFormat("HH:mm")
            val _12HourSDF = SimpleDateFormat("hh:mm a")
            val _24HourDt = _24HourSDF.parse(_24HourTime)
            return _12HourSDF.format(_24HourDt)

        }

        /**
         * Reverses convert24HRTimeTo12HRTime, so "02:30 PM" becomes "14:30"; the marker in the
         * input must match the default locale's text or parse throws.
         */
        fun convert12HRTimeTo24HRTime(time:String):String{
            val stringDateTimeFormat = SimpleDateFormat("hh:mm a")
            val currentDate = stringDateTimeFormat.parse(time)
            val outputFormat = SimpleDateFormat("HH:mm")
            Debug.print(stringDateTimeFormat.format(currentDate).toString() + " = " + outputFormat.format(currentDate).toString())
            return outputFormat.format(currentDate)
        }

        /**
         * Only hours and minutes are parsed, so the returned Date falls on the epoch day in the
         * default time zone and only its time of day is meaningful; the 12-hour formatter is used
         * only for the log line.
         */
        fun convert24HRTimeToDate(_24HourTime: String):Date?{

            val _24HourSDF = SimpleDateFormat("HH:mm")
            val _12HourSDF = SimpleDateFormat("hh:mm a")
            val _24HourDt = _24HourSDF.parse(_24HourTime)
            Debug.print("_12HourSDF.format(_24HourDt): ${_12HourSDF.format(_24HourDt)}")
            return _24HourDt

        }

        /**
         * Returns the end calendar compared with the start: positive when endDate is later, zero
         * on the same day, negative when it is earlier. Unlike the other helpers, it parses with
         * the default locale.
         */
        fun compareDates(startDate:String,endDate:String):Int{

            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            val cal1 = Calendar.getInstance()
            val cal2 = Calendar.getInstance()

            val date1 = sdf.parse(startDate)
            val date2 = sdf.parse(endDate)

            cal1.setTime(date1)
            cal2.setTime(date2)

            return cal2.compareTo(cal1)
        }

        /**
         * Returns null instead of throwing when the text does not match dd/MM/yyyy.
         */
        fun getDateInDDMMYYYY(date : String): Date ?{
            return try{
                SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(date)
            } catch (e : ParseException){
                Debug.printException(e)
                null
            }
        }

        fun getDate(dateTime : String) : String{
            // The input is epoch seconds, so "60" becomes 60000 ms; non-numeric text makes
            // toLongOrNull return null and !! throws NullPointerException.
            val time = dateTime.toLongOrNull()!! * 1000
            return DateFormatUtils.formatDate(Date(time))
        }

        fun getTime(dateTime : String) : String{
            // Same conversion as getDate, but formats the time of day instead.
            val time = dateTime.toLongOrNull()!! * 1000
            return DateFormatUtils.formatDisplayTime(Date(time))
        }
    }
}
