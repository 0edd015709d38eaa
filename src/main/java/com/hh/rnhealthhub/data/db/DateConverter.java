/*
 * Room type converters that store Date values as epoch-millisecond Long timestamps and turn them
 * back into Dates; null passes through as null in both directions.
 */
package com.hh.rnhealthhub.data.db;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timeStamp) {
        return timeStamp == null ? null : new Date(timeStamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
