package com.sl.starfish.diary.bean;

/**
 * Posted on EventBus by DatePickerUtil with the picked date (yyyy-MM-dd); its text is that date.
 */
public class DateEvent {
    private final String date;

    public DateEvent(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        return date;
    }
}
