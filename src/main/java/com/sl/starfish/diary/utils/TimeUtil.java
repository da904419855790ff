/*
 * Moves a date back by whole calendar days.
 */
package com.sl.starfish.diary.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /** The date day days before d. */
    public static Date getDateBefore(Date d, int day) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        // A negative day moves the date forward; 3 days before the 2nd lands in the previous
        // month.
        c.add(Calendar.DATE, -day);
        return c.getTime();
    }
}
