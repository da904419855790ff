/*
 * Holds shared string keys, a log tag, an icon file name and APP_ID; CHANNEL alone is non-final
 * and can be reassigned at runtime.
 */
package com.sl.starfish.diary.base;

public class Constant {
    public static String CHANNEL = "";
    public static final String ICON = "my.png";
    public static final String ID = "ID";
    public static final String PHONE = "PHONE";
    public static final String TOKEN = "TOKEN";
    public static final String TAG = "YY";
    public static final String SHOPID = "shopid";
    public static final int APP_ID = 23;

}
