/*
 * Stand-in for the attribution client, under the obfuscated name the app calls. It keeps the dev key
 * and the latest conversion listener and logs each event it is asked to send. In place of the
 * attribution server, a run or test hands the answer in with sendConversionData or
 * sendConversionFailure.
 */
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class j {

    private static final String TAG = "AppsFlyer";
    private static j instance;

    private String devKey;
    private h conversionListener;

    public static j c() {
        if (instance == null) {
            instance = new j();
        }
        return instance;
    }

    /** init */
    public void a(String devKey, h conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        Log.i(TAG, "init with dev key \"" + devKey + "\"");
    }

    /** start */
    public void a(Application application) {
        Log.i(TAG, "start tracking " + application.getPackageName());
    }

    /** register the conversion listener */
    public void a(Context context, h conversionListener) {
        this.conversionListener = conversionListener;
    }

    /** send an in-app event */
    public void a(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i(TAG, "event " + eventName + " " + eventValues);
    }

    /** The host's part: the attribution server's conversion data */
    public void sendConversionData(Map<String, String> conversionData) {
        conversionListener.a(conversionData);
    }

    /** The host's part: the attribution server's failure */
    public void sendConversionFailure(String errorMessage) {
        conversionListener.a(errorMessage);
    }
}
