/*
 * Parses timestamp text into a Date, returning null after printing the error when parsing fails.
 */
package com.belravex.hitachit.tomoya.library_network.netty.tcp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Dateformat {

    /**
     * A new SimpleDateFormat is built on each call, so its mutable state is never shared between
     * threads.
     */
    public static Date timeToDate(String param){
        // 必须是yyyy-MM-dd HH:mm:s:SSS格式,否则解析失败返回null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:s:SSS");
        Date date = null;
        try {
            date = sdf.parse(param);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
