/*
 * Reads values stored in SPUtils under the keys ID, PHONE and TOKEN.
 */
package com.sl.starfish.diary.utils;

import android.text.TextUtils;

public class ConfigUtil {


    public static boolean isLogin() {
        // TextUtils.isEmpty counts both null and "" as empty, so either gives false.
        return TextUtils.isEmpty(SPUtils.getInstance().getString("ID")) ? false : true;
    }

    public static String getId() {
        return SPUtils.getInstance().getString("ID");
    }

    public static String getPhone(){
        return SPUtils.getInstance().getString("PHONE");
    }

    public static String getToken(){
        return SPUtils.getInstance().getString("TOKEN");
    }
}
