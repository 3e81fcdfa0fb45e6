/*
 * Application subclass that installs MultiDex, builds a comma-separated device summary into the
 * static UserInformation, then initialises myAppsFlyer.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.util.DisplayMetrics;

public class CustomApplicationClass extends Application {

    public static String UserInformation = "";
    @Override
    protected void attachBaseContext(final Context base) {
        // MultiDex is installed right after super, before classes from secondary dex files are
        // needed.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        UserInformation = getUserInformation();

        //分析组件初始化
        myAppsFlyer.getInstance().init(this, this);
    }
    /**
     * Joins the fields as androidId,width*height,model,release; for example, a 1080 by 1920 screen
     * contributes 1080*1920.
     */
    private String getUserInformation(){
        String android_id =  Settings.System.getString(getContentResolver(),  Settings.System.ANDROID_ID);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        String deviceInfo = android_id + "," + dm.widthPixels + "*"+ dm.heightPixels +","+Build.MODEL+ "," + Build.VERSION.RELEASE ;
        return deviceInfo;
    }
}
