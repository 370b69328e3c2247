/*
 * Maps Date to epoch milliseconds and back for Room columns; a null Date is stored as the current
 * time, so a read always yields a Date.
 */
package com.belravex.hitachit.tomoya.library_db.converter;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * 日期类型转换器
 */
public class DateConverter {

    /**
     * Date转为Long
     */
    @TypeConverter
    public static long converterDate(Date date) {
        if (date == null) {
            date = new Date();
        }
        return date.getTime();
    }

    /**
     * Long转为Date
     */
    @TypeConverter
    public static Date revertDate(long value) {
        return new Date(value);
    }
}
