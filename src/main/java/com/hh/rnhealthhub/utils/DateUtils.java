package com.hh.rnhealthhub.utils;

import com.hh.rnhealthhub.common.Debug;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar helpers on java.util.Date in the device's time zone. Day, week, month and year
 * boundaries are the first millisecond of that period; the week starts on the locale's first day
 * of the week. Not to be confused with android.text.format.DateUtils.
 */
public class DateUtils {

    /**
     * Pattern for dates shown in lists, e.g. "05 Mar 2024".
     */
    public static final String commonFormat = "dd MMM yyyy";

    private static final String DOB_PICKER_FORMAT = "dd/MM/yyyy";

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Parses text with the given format. Null or empty text, or text the format cannot read,
     * gives null.
     */
    public static Date parse(String text, SimpleDateFormat format) {
        if (StringUtils.isEmpty(text)) {
            return null;
        }
        try {
            return format.parse(text);
        } catch (Exception e) {
            Debug.printException(e);
        }
        return null;
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }

    public static Date getStartofDay(Date date) {
        Calendar calendar = calendarOf(date);
        clearTime(calendar);
        return calendar.getTime();
    }

    /**
     * The last millisecond of the date's day.
     */
    public static Date getEndofDay(Date date) {
        Calendar calendar = calendarOf(getStartofDay(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getStartOfWeek(Date date) {
        Calendar calendar = calendarOf(getStartofDay(date));
        int daysFromWeekStart = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromWeekStart);
        return calendar.getTime();
    }

    public static Date startOfPreviousWeek(Date date) {
        return addDays(getStartOfWeek(date), -7);
    }

    public static Date getStartofMonth(Date date) {
        Calendar calendar = calendarOf(getStartofDay(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getStartOfYear(Date date) {
        Calendar calendar = calendarOf(getStartofMonth(date));
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        return calendar.getTime();
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    public static Date getDateBeforeMonths(Date date, int months) {
        return addMonths(date, -months);
    }

    /**
     * The number of calendar months that the range touches, both ends included: 1 Nov to 31 Jan
     * gives 3, and two dates in the same month give 1.
     */
    public static int monthsBetweenDates(Date startDate, Date endDate) {
        Calendar start = calendarOf(startDate);
        Calendar end = calendarOf(endDate);
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH) + 1;
    }

    /**
     * Whole years from the first date to the second, counting a year only once its anniversary
     * is reached.
     */
    public static int getDifferenceInYears(Date from, Date to) {
        Calendar start = calendarOf(from);
        Calendar end = calendarOf(to);
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        if (end.get(Calendar.MONTH) < start.get(Calendar.MONTH)
                || (end.get(Calendar.MONTH) == start.get(Calendar.MONTH)
                && end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /**
     * Age in whole years today for the given birth date.
     */
    public static int getAge(Date dateOfBirth) {
        return getDifferenceInYears(dateOfBirth, new Date());
    }

    /**
     * Today's date 36 years ago, as "dd/MM/yyyy", where the birth-date pickers open.
     */
    public static String getPast36YearDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -36);
        return new SimpleDateFormat(DOB_PICKER_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    private static boolean isWithin(Date date, Date start, Date endExclusive) {
        return !date.before(start) && date.before(endExclusive);
    }

    public static boolean isToday(Date date) {
        Date today = getStartofDay(new Date());
        return isWithin(date, today, addDays(today, 1));
    }

    public static boolean isYesterday(Date date) {
        Date today = getStartofDay(new Date());
        return isWithin(date, addDays(today, -1), today);
    }

    public static boolean isThisWeek(Date date) {
        Date weekStart = getStartOfWeek(new Date());
        return isWithin(date, weekStart, addDays(weekStart, 7));
    }

    public static boolean isLastWeek(Date date) {
        Date weekStart = getStartOfWeek(new Date());
        return isWithin(date, addDays(weekStart, -7), weekStart);
    }

    public static boolean isThisMonth(Date date) {
        Date monthStart = getStartofMonth(new Date());
        return isWithin(date, monthStart, addMonths(monthStart, 1));
    }

    public static boolean isLastMonth(Date date) {
        Date monthStart = getStartofMonth(new Date());
        return isWithin(date, addMonths(monthStart, -1), monthStart);
    }
}
