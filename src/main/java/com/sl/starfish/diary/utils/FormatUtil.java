/*
 * Turns numbers into short display strings. Amounts are shown with w or k suffixes, day counts as
 * 年/月/天 using 30-day months and 360-day years, and counts get 笔. Date-time strings are reduced to
 * year-month-day.
 */
package com.sl.starfish.diary.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public class FormatUtil {
    public static String getPriceStr(int price1, int price2) {
        //转万
        return getPrice(price1) + "-" + getPrice(price2);
    }

    public static String getPrice(int range) {
        DecimalFormat df = new DecimalFormat("###################.###########");
        // Integer division picks the unit: 15000 gives "1.5w", 2500 gives "2.5k", and 999 stays
        // "999". Negative values fall through to the plain number.
        return range / 10000 > 0 ? df.format(range / 10000.0) + "w" : (range / 1000 > 0 ? df.format(range / 1000.0) + "k" : Integer.toString(range));
    }

    public static String getDateStr(int day1, int day2) {
        //转年月日 30天 360天
        return getData(day1) + "-" + getData(day2);
    }

    public static String getData(int day) {
        // Truncates toward zero: 400 gives "1年", 45 gives "1月", and 29 gives "29天".
        return day >= 360 ? Integer.toString(day / 360) + "年" : (day >= 30 ? Integer.toString(day / 30) + "月" : Integer.toString(day) + "天");
    }

    public static String getCount(int count) {
        //已成交 笔
        return Integer.toString(count) + "笔";
    }

    /**
     * 格式化新闻日期时间
     */
    public static String getNewsDate(String newsDate) {

        SimpleDateFormat hsdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // "%<" reuses the same parsed Date for month and day. Any input not matching the parse
            // pattern returns "".
            return String.format("%tY年%<tm月%<td日", hsdf.parse(newsDate));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
