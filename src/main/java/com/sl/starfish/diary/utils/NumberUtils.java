package com.sl.starfish.diary.utils;

public class NumberUtils {

    public static boolean isPhoneNum(String s) {
        // The whole string must match: 11 characters starting with 1, the last nine digits.
        return s.matches("^1[3|4|5|7|8|][0-9]{9}$");
    }
}
