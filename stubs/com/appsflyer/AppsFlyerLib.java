/*
 * Stand-in for the attribution client. It keeps the dev key and the latest conversion listener and logs
 * each event it is asked to send. In place of the attribution server, a run or test hands the answer in
 * with sendConversionData or sendConversionFailure.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib instance;

    private String devKey;
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public void init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        Log.i(TAG, "init with dev key \"" + devKey + "\"");
    }

    /**
     * This stub only logs, whereas AppsFlyer's startTracking starts reporting the session.
     */
    public void startTracking(Application application) {
        Log.i(TAG, "start tracking " + application.getPackageName());
    }

    public void registerConversionListener(Context context, AppsFlyerConversionListener conversionListener) {
        this.conversionListener = conversionListener;
    }

    /**
     * This stub only logs the event, while AppsFlyer's trackEvent queues it for sending to
     * AppsFlyer's servers.
     */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }

    /** The host's part: the attribution server's conversion data */
    public void sendConversionData(Map<String, String> conversionData) {
        conversionListener.onInstallConversionDataLoaded(conversionData);
    }

    /** The host's part: the attribution server's failure */
    public void sendConversionFailure(String errorMessage) {
        conversionListener.onInstallConversionFailure(errorMessage);
    }
}
