package com.sl.starfish.diary.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for static callers.
 */
public class BaseApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
