/*
 * Converts dates between the string patterns used for display, storage, sync and input validation,
 * and turns dates into relative labels such as today or last week. Most conversions parse with one
 * SimpleDateFormat and format with another, returning "", null or 0 when the input is missing or
 * unparseable. The relative labels are read from string resources by initializeHeadersAsPerLocale,
 * so that must run before any method that returns TODAY, YESTERDAY or the other labels.
 * getFormattedDateMonthTime keeps day, week and month boundaries in static millisecond fields and
 * recomputes them through refreshDateBoundaries when the start of the current day changes.
 */
package com.hh.rnhealthhub.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.hh.rnhealthhub.HealthHubApplication;
import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.common.Debug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatUtils {

    /**
     * Shared static formatters reused across calls. Those built with Locale.ENGLISH always print
     * English month and day names; the rest use the device's default locale, so monthFormat or
     * displayMonthFormat can print localized names.
     */
    public static SimpleDateFormat standardDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
    public static SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat dbDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat syncDateFormat = new SimpleDateFormat("ddMMyyyy");
    public static SimpleDateFormat displayDateTimeFormat = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    public static SimpleDateFormat displayDateTimeFormatWithoutHourFormat = new SimpleDateFormat("dd MMM yyyy hh:mm");
    public static SimpleDateFormat displayTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
    public static SimpleDateFormat displayTimeFormatWithoutAMPM = new SimpleDateFormat("hh:mm");
    public static SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yy", Locale.ENGLISH);
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    public static SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");
    public static SimpleDateFormat displayMonthFormat = new SimpleDateFormat("MMM yy");
    public static SimpleDateFormat displayMonthYearFormat = new SimpleDateFormat("MMM yyyy");
    public static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static SimpleDateFormat standardDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    public static SimpleDateFormat displayFullMonthYearFormat = new SimpleDateFormat("MMMM yyyy", Locale.ENGLISH);
    public static SimpleDateFormat displayFullDateMonthYearFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat displayddMMyyFormat = new SimpleDateFormat("dd/MM/yy",Locale.ENGLISH);
    public static SimpleDateFormat displayddMMMyyyyFormat = new SimpleDateFormat("dd MMM yyyy",Locale.ENGLISH);
    public static SimpleDateFormat displayyyMMddssSSSFormat = new SimpleDateFormat("yyMMdd_HHmmssSSS",Locale.ENGLISH);
    /**
     * Matches the text produced by java.util.Date.toString(), so convertToMillis can read such
     * strings back into epoch millis.
     */
    public static SimpleDateFormat millisFromDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);
    public static SimpleDateFormat displaymmddyyyyFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
    public static SimpleDateFormat displaymmddyyyyFormatChart = new SimpleDateFormat("dd MMM yy hh:mm a");
    public static SimpleDateFormat myReportDateFormat = new SimpleDateFormat("dd MMM, yyyy hh:mm a",Locale.ENGLISH);
    public static SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM d", Locale.ENGLISH);
    public  static SimpleDateFormat dateFormatForSlots = new SimpleDateFormat("dd MMMM, yyyy",Locale.ENGLISH);

    /**
     * Each boundary starts at -1, which never equals a real start-of-day, so the first
     * getFormattedDateMonthTime call always triggers refreshDateBoundaries.
     */
    private static long todayStartMillis = -1;
    private static long nowMillis = -1;
    private static long yesterdayStartMillis = -1;
    private static long yesterdayEndMillis = -1;
    private static long thisWeekStartMillis = -1;
    private static long lastWeekStartMillis = -1;
    private static long lastWeekEndMillis = -1;
    private static long thisMonthStartMillis = -1;
    private static long lastMonthStartMillis = -1;
    /**
     * Label fields stay null until initializeHeadersAsPerLocale fills them from string resources.
     */
    public static String TODAY ;
    public static String YESTERDAY;
    public static String EARLIER_THIS_WEEK ;
    public static String LAST_WEEK;
    public static String EARLIER_THIS_MONTH;
    public static String LAST_MONTH;


    /**
     * Recomputes the cached day, week and month boundaries from the current time.
     */
    private static void refreshDateBoundaries() {
        nowMillis = System.currentTimeMillis();

        todayStartMillis = DateUtils.getStartofDay(new Date(nowMillis)).getTime();
        yesterdayStartMillis = DateUtils.addDays(new Date(todayStartMillis), -1).getTime();
        // Ending yesterday one millisecond before today starts lets the range checks use inclusive
        // bounds without overlap.
        yesterdayEndMillis = todayStartMillis - 1;
        thisWeekStartMillis = DateUtils.getStartOfWeek(new Date()).getTime();
        lastWeekEndMillis = thisWeekStartMillis - 1;
        lastWeekStartMillis = DateUtils.startOfPreviousWeek(new Date()).getTime();
        thisMonthStartMillis = DateUtils.getStartofMonth(new Date(nowMillis)).getTime();
        // Going back one day from the first of this month lands in the previous month, and taking
        // that day's month start gives the start of last month.
        lastMonthStartMillis = DateUtils.getStartofMonth(DateUtils.addDays(new Date(thisMonthStartMillis), -1)).getTime();
    }

    /**
     * Returns the whole days between the two dates plus one, or 0 if either date is null.
     */
    public static float betweenDates(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return 0f;
        }
        long endInstant = endDate.getTime();
        long startInstant = startDate.getTime();
        // Integer division drops partial days. For example, a start at midnight and an end two and
        // a half days later gives 2, so the method returns 3. The order of the arguments does not
        // matter because of Math.abs.
        long presumedDays = Math.abs(startInstant - endInstant) / (1000 * 60 * 60 * 24);
        return presumedDays + 1;
    }

    /**
     * Returns true only when the date parses with the given pattern and falls strictly before the
     * current instant. date must be non-null because trim() is called before the empty check. The
     * parser is lenient by default, so out-of-range fields roll over instead of failing.
     */
    public static boolean checkDateForDob(String date, String datePattern) {
        boolean isValidDate = false;
        if ((StringUtils.isEmpty(date.trim()))) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);
        Long dobTime;
        try {
            dobTime = sdf.parse(date).getTime();
            Date dob = new Date(dobTime);
            isValidDate = dob.before(new Date());
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        if (isValidDate) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Returns 0 both for null and for unparseable input, so callers cannot tell either case apart
     * from the epoch itself.
     */
    public static long convertToMillis(String fileDateCreated) {
        if (fileDateCreated == null) return 0;
        try {
            return millisFromDate.parse(fileDateCreated).getTime();
        } catch (ParseException e) {
            Debug.printException(e);
        }
        return 0;
    }

    /**
     * Expects month before day, as in "MM/dd/yyyy", and returns 0 on null or a parse failure.
     */
    public static long convertmmddyyyyToMillis(String fileDateCreated) {
        if (fileDateCreated == null) return 0;
        try {
            return displaymmddyyyyFormat.parse(fileDateCreated).getTime();
        } catch (ParseException e) {
            Debug.printException(e);
        }
        return 0;
    }

    public static String formatDate(Date date) {
        if (date == null) {
            return "";
        }
        return standardDateFormat.format(date);
    }

    public static String formatDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdf.format(date);
    }

    public static String formatDisplayDate(Date date) {
        if (date == null) {
            return "";
        }
        return displayDateFormat.format(date);
    }

    public static String formatDisplayDateTime(Date date) {
        if (date == null) {
            return "";
        }
        return displayDateTimeFormat.format(date);
    }

    public static String formatDisplayTime(Date date) {
        if (date == null) {
            return "";
        }
        return displayTimeFormat.format(date);
    }

    public static String getCurrentDate() {
        // Builds a fresh formatter on each call instead of using the shared standardDateFormat,
        // giving the same "dd/MM/yyyy" output.
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Returns null when the text does not match "dd/MM/yyyy". The parser uses the default locale
     * and lenient parsing.
     */
    public static Date getDateFromString(String date) {
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date parsedDate;
        try {
            parsedDate = format.parse(date);
        } catch (ParseException e) {
            String message = e.getMessage();
            parsedDate = null;
        }
        return parsedDate;
    }

    public static String getDay(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE");
        return simpleDateFormat.format(date);
    }

    /**
     * Converts "dd/MM/yyyy" to "dd-MM-yyyy". It returns null for empty input or a parse failure,
     * never an empty string.
     */
    public static String getFormattedDateForAadhaar(String dateTime) {
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String updatedDate = null;
        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate;
                fromDate = fromDateFormat.parse(dateTime);
                if (fromDate != null) {
                    updatedDate = toDateFormat.format(fromDate);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return updatedDate;
    }

    /**
     * Turns "dd-MM-yyyy" into an abbreviated weekday, day and short month, such as "Mon, 05 Mar".
     * It returns null when the input is empty or unparseable.
     */
    public static String getFormattedDateForSlots(String dateTime){
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);

                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * Same as getFormattedDateForSlots but with the full month name, such as "Mon, 05 March".
     */
    public static String getFormattedDateFullMonthForSlots(String dateTime){
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("E, dd MMMM", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);

                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * Reformats "dd-MM-yyyy" to the "dd MMMM, yyyy" pattern, the same one held in
     * dateFormatForSlots, and returns null on empty or bad input.
     */
    public static String getFormattedDateForSlotDialog(String dateTime){

        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd MMMM, yyyy", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);
                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    public static String getFormattedDatelMonthForDialog(String dateTime){

        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);
                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * Converts 24-hour "HH:mm" to 12-hour text. For example, "14:30" becomes "02:30 PM" and
     * "00:15" becomes "12:15 AM". It returns null when the input is empty or unparseable.
     */
    public static String getFormattedTimeForSlotDialog(String time){

        SimpleDateFormat fromDateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(time)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(time);

                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * The input and output patterns are identical, so the method only normalizes. Lenient parsing
     * pads single-digit fields and rolls over out-of-range ones, for example turning "5-3-" into
     * "05-03-" followed by the year.
     */
    public static String getFormattedDateFullMonthForPatient(String dateTime) {
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);

                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * Converts the storage form "yyyy-MM-dd" into "dd-MM-yyyy", and returns null on empty or
     * unparseable input.
     */
    public static String getFormattedDateFullMonthForDob(String dateTime) {
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat toDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        String updatedDate = null;

        try {
            if(StringUtils.isNotEmpty(dateTime)){
                Date fromDate=null;
                fromDate = fromDateFormat.parse(dateTime);

                if(fromDate!=null){
                    updatedDate=toDateFormat.format(fromDate);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();;
        }

        return updatedDate;
    }

    /**
     * Parses "dd/MM/yyyy" with the shared standardDateFormat and returns null on a mismatch.
     */
    public static Date parseDate(String dateString) {
        SimpleDateFormat format = standardDateFormat;
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(SimpleDateFormat format, String fileDate) {
        try {
            // This switches the caller's formatter to strict parsing, and it stays strict after
            // the call. Strict parsing rejects impossible fields such as month 13 instead of
            // rolling them over.
            format.setLenient(false);
            return format.parse(fileDate);
        } catch (ParseException e) {
            Debug.printException(e);
            return null;
        }
    }

    public static Date parseTimeZoneDateTime(String dateString) {
        try {
            // The first 23 characters are exactly "yyyy-MM-dd'T'HH:mm:ss.SSS", so any zone suffix
            // or extra fraction digits are dropped. Shorter or null input throws inside the try
            // and yields null.
            dateString = dateString.substring(0, 23);
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Calcutta"));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            // Attaching the Asia/Calcutta calendar makes the parser read the wall-clock fields in
            // that zone rather than the device zone.
            format.setCalendar(calendar);
            calendar.setTime(format.parse(dateString));
            return calendar.getTime();
        } catch (Exception e) {
            Debug.printException(e);
        }
        return null;
    }
    /**
     * NOTE: Call initializeHeadersAsPerLocale once in the application to initialize all the headers as per locale
     * @param date the date to describe
     */
    public static String getFormattedDateMonthTime(Date date) {
        if (date == null) {
            return "";
        }
        // When the current day's start differs from the cached one, including the -1 sentinel,
        // every boundary is recomputed before the checks below use them.
        final Long todayForce = DateUtils.getStartofDay(new Date()).getTime();
        if (todayForce != todayStartMillis) { //Auto refresh date boundaries when the day changes.
            refreshDateBoundaries();
        }
        long dateMillis = date.getTime();
        // Future dates are checked first so they are never labelled as today by the next,
        // open-ended check.
        if (date.after(DateUtils.getEndofDay(new Date()))) { //For dates after today, return the formatted date
            return displayFullMonthYearFormat.format(date);
        } else if (dateMillis >= todayStartMillis) { //For today
            return TODAY;
        } else if (dateMillis >= yesterdayStartMillis && dateMillis <= yesterdayEndMillis) { //For yesterday
            return YESTERDAY;
        } else if (dateMillis >= thisWeekStartMillis && dateMillis < yesterdayStartMillis) { //For the current week before yesterday
            return EARLIER_THIS_WEEK;
        } else if (dateMillis >= lastWeekStartMillis && dateMillis <= lastWeekEndMillis) { //For previous week
            return LAST_WEEK;
        } else if (dateMillis >= thisMonthStartMillis) { //For this month
            return EARLIER_THIS_MONTH;
        } else if (dateMillis >= lastMonthStartMillis) { //For last month
            return LAST_MONTH;
        }
        // Anything older than the start of last month shows its month and year, for example
        // "March" followed by the year.
        return displayFullMonthYearFormat.format(new Date(dateMillis));
    }

    public static String getWellFormattedDisplayDateTime(Date date) {
        if (date == null) {
            return "";
        } else if (DateUtils.isToday(date)) {
            // If the labels were never initialized, the concatenation prints "null" in front of
            // the time.
            return "" + TODAY+" "+displayTimeFormat.format(date);
        } else if (DateUtils.isYesterday(date)) {
            return "" + YESTERDAY+" "+displayTimeFormat.format(date);
        } else {
            return "" + displayDateTimeFormat.format(date);
        }
    }
    /**
     * Returns the today or yesterday label, otherwise the date as "dd MMM yyyy".
     */
    public static String getWellFormattedDisplayDate(Date date) {
        if (date == null) {
            return "";
        } else if (DateUtils.isToday(date)) {
            return TODAY;
        } else if (DateUtils.isYesterday(date)) {
            return YESTERDAY;
        }
        else {
            return displayddMMMyyyyFormat.format(date);
        }
    }
    /**
     * NOTE: Call initializeHeadersAsPerLocale once in the application to initialize all the headers as per locale
     * @param date the date to describe
     */
    public static String getWellFormattedDisplayDateMonthTime(Date date) {
        // Follows the same order as getFormattedDateMonthTime but asks DateUtils on every call
        // instead of using the cached boundaries.
        if (date == null) {
            return "";
        } else if (date.after(DateUtils.getEndofDay(new Date()))) { //For dates after today, return the formatted date
            return displayFullMonthYearFormat.format(date);
        } else if (DateUtils.isToday(date)) {
            return TODAY;
        } else if (DateUtils.isYesterday(date)) {
            return YESTERDAY;
        } else if (DateUtils.isThisWeek(date)) {
            return EARLIER_THIS_WEEK;
        } else if (DateUtils.isLastWeek(date)) {
            return LAST_WEEK;
        } else if (DateUtils.isThisMonth(date)) {
            return EARLIER_THIS_MONTH;
        } else if (DateUtils.isLastMonth(date)) {
            return LAST_MONTH;
        }
        return displayFullMonthYearFormat.format(date);
    }

    /**
     * With a null context the labels keep their previous values, which are null before the first
     * successful call.
     */
    public static void initializeHeadersAsPerLocale(Context ctx) {
        if (ctx != null) {
            TODAY = ctx.getResources().getString(R.string.record_today);
            YESTERDAY = ctx.getResources().getString(R.string.record_yesterday);
            EARLIER_THIS_WEEK = ctx.getResources().getString(R.string.record_earlier_this_week);
            LAST_WEEK = ctx.getResources().getString(R.string.record_last_week);
            EARLIER_THIS_MONTH = ctx.getResources().getString(R.string.record_earlier_this_month);
            LAST_MONTH = ctx.getResources().getString(R.string.record_last_month);
        }
    }

    @NonNull
    public static String getProperDateString(int year, int month, int day) {
        // Pads the day and the month to two digits but not the year. For example, day 5 and month
        // 3 give "05/03/" followed by the year. The month is used exactly as passed.
        String dayString = day < 10 ? "0" + day : "" + day;
        String monthString = month < 10 ? "0" + month : "" + month;
        return dayString + "/" + monthString +"/"+ year;
    }

    public static boolean isDateFormatValid(String date, String format) {
        if ((StringUtils.isEmpty(date.trim()))) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date dobTime;
        try {
            dobTime = sdf.parse(date);
        } catch (ParseException e) {
            return false;
        }
        // The round trip rejects input that lenient parsing would accept. With "dd/MM/yyyy",
        // "1/2/" plus a year re-formats as "01/02/" and fails, and "31/02/" rolls over to "02/03/"
        // and fails too.
        if(!sdf.format(dobTime).equals(date)){
            return false;
        }

        return true;
    }

    public static String getFormattedTimeString(int hourOfDay, int minute) {
        boolean isAm;

        // Converts a 0–23 hour to a 12-hour clock. For example, 13 becomes 1 PM, 12 becomes 0 and
        // then 12 PM, and 0 stays AM and becomes 12.
        if (hourOfDay >= 12) {
            isAm = false;
            hourOfDay = hourOfDay - 12;
        } else
            isAm = true;

        if (hourOfDay == 0) {
            hourOfDay = 12;
        }
        String format = "";
        String hh = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay; // make it "02"
        String min = minute < 10 ? "0" + minute : "" + minute; // to make it "08"
        String amPm = isAm ? "AM" : "PM"; // Am-Pm indicator

        format = "" + hh + ":" + min + " " + amPm;

        // When the application flag is set, only the suffix changes, to "a.m." or "p.m.". The
        // padded hour and minute are computed the same way as above.
        if (HealthHubApplication.isDeviceTimeFormatSupportsampm) {
            hh = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay; // make it "02"
            min = minute < 10 ? "0" + minute : "" + minute; // to make it "08"
            amPm = isAm ? "a.m." : "p.m."; // Am-Pm indicator

            format = "" + hh + ":" + min + " " + amPm;
        }

        return format;
    }
}
