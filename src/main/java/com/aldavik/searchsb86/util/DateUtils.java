package com.aldavik.searchsb86.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * Accepts seconds or milliseconds: values below 10^11 are taken as seconds, e.g. 1700000000
     * gives "2023-11-15".
     */
    public static String getDateStringByTimeSTamp(long timeStamp) {
        long millis = timeStamp < 100000000000L ? timeStamp * 1000 : timeStamp;
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }
}
