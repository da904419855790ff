/*
 * On process start, after BaseApp's own setup, initializes PushManager with PushService and
 * registers PushIntentService to receive its messages. It then initializes UMConfigure for a phone
 * device and reads the "UMENG_CHANNEL" manifest meta-data into Constant.CHANNEL.
 */
package com.sl.starfish.diary;

import android.content.pm.PackageManager;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.sl.starfish.diary.base.BaseApp;
import com.sl.starfish.diary.base.Constant;
import com.sl.starfish.diary.service.PushIntentService;
import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends BaseApp {

    private static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    @Override
    public void onCreate() {
        super.onCreate();
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,null);
        try {
            // GET_META_DATA is needed for metaData to be filled. If the package lookup fails, the
            // trace is printed and CHANNEL is left unchanged.
            Constant.CHANNEL = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(UMENG_CHANNEL);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
