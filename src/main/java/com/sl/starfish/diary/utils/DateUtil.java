package com.sl.starfish.diary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** The month n months before the current one, as "yyyy-MM". */
    public static String getLastMonths(int n) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, -n);
        return new SimpleDateFormat("yyyy-MM").format(c.getTime());
    }

    /** The time in ms of text read with pattern; 0 when it does not parse. */
    public static long getStringToDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** A "yyyy-MM-dd" date; null when it does not parse. */
    public static Date StrToDate(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(str);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The weekday name of date, e.g. "星期一". */
    public static String DateToWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
