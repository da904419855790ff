/*
 * Opens a date picker from a JSON string holding defaultDate, startDate and endDate. The picker
 * starts at the default and is limited to the start-to-end range. When a date is chosen, it is
 * formatted as yyyy-MM-dd and posted as a DateEvent on the default EventBus. One shared Calendar
 * computes both bounds and the chosen date.
 */
package com.sl.starfish.diary.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.sl.starfish.diary.R;
import com.sl.starfish.diary.bean.DateEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DatePickerUtil {
    private static String TAG = "DatePickerUtil";
    private String defaultDate;
    private String startDate;
    private String endDate;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Context context;
    private Calendar calendar;

    private DatePickerDialog datePickerDialog;
    private DatePicker datePicker;

    public DatePickerUtil(Context context) {
        this.context = context;
        calendar = Calendar.getInstance();
    }

    public void showDatePicker(String value) {
        try {
            JSONObject json = new JSONObject(value);
            // Each of the three values must be a date written as year-month-day with hyphens,
            // because getYMD splits it by position and hyphens.
            defaultDate = json.optString("defaultDate");
            startDate = json.optString("startDate");
            endDate = json.optString("endDate");
            int[] ymd = getYMD(defaultDate);
            //当前时间为默认时间
            datePickerDialog = new DatePickerDialog(context, R.style.datePickerPanelStyle, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is already zero-based, matching Calendar.set, so it needs
                    // no adjustment here.
                    calendar.set(year, month, dayOfMonth);
                    Date date = calendar.getTime();
                    EventBus.getDefault().post(new DateEvent(sdf.format(date)));
                }
            }, ymd[0], ymd[1], ymd[2]);
            datePicker = datePickerDialog.getDatePicker();
            int[] minYmd = getYMD(startDate);
            // The first set keeps the time of day from Calendar.getInstance(), so minDate carries
            // the current clock time. clear() then zeroes every field, so maxDate and later picks
            // fall at midnight.
            calendar.set(minYmd[0], minYmd[1], minYmd[2]);
            Date minDate = calendar.getTime();
            calendar.clear();
            datePicker.setMinDate(minDate.getTime());//设置最小时间
            int[] maxYmd = getYMD(endDate);
            calendar.set(maxYmd[0], maxYmd[1], maxYmd[2]);
            Date maxDate = calendar.getTime();
            calendar.clear();
            datePicker.setMaxDate(maxDate.getTime());//设置最大时间
            datePickerDialog.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns year, zero-based month and day. The year is the first four characters, the month
     * lies between the first and last hyphen, and the day follows the last hyphen. A month part of
     * "03" becomes 2, and a one-digit "3" gives the same result.
     */
    private int[] getYMD(String date) {
        int[] ymd = new int[3];
        ymd[0] = Integer.parseInt(date.substring(0, 4));
        ymd[1] = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-"))) - 1;
        ymd[2] = Integer.parseInt(date.substring(date.lastIndexOf("-") + 1, date.length()));
        return ymd;
    }
}
