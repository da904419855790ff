package com.sl.starfish.diary.utils;

public class NumberUtils {

    public static boolean isPhoneNum(String s) {
        // The whole string must match: 11 digits, a 1, then 3 to 9, then nine more.
        return s.matches("^1[3-9][0-9]{9}$");
    }
}
