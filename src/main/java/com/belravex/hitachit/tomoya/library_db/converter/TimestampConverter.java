/*
 * Parses stored text in the pattern "yyyy-MM-dd HH:mm:ss" into a Date for Room; only the
 * text-to-Date direction is defined here.
 */
package com.belravex.hitachit.tomoya.library_db.converter;

import androidx.room.TypeConverter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimestampConverter {
    static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;

    @TypeConverter
    public static Date fromTimestamp(String value) {
        // A null value yields the current time, while text in another layout fails to parse, is
        // logged, and falls through to return null.
        if(value!=null){
            try {
               return dateFormat.parse(value) ;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }else {
            GregorianCalendar calendar = new GregorianCalendar();
            return calendar.getTime();
        }
        return null;
    }
}
