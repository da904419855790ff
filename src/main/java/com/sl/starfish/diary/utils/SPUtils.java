package com.sl.starfish.diary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sl.starfish.diary.base.BaseApp;

/**
 * The app's settings, in one SharedPreferences file.
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    /** Looked up on each call, so it always belongs to the running application. */
    private SharedPreferences sp() {
        return BaseApp.getContext().getSharedPreferences("diary", Context.MODE_PRIVATE);
    }

    /** "" when the key is missing. */
    public String getString(String key) {
        return sp().getString(key, "");
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    /** commit: write at once instead of in the background. */
    public void put(String key, String value, boolean commit) {
        SharedPreferences.Editor editor = sp().edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
