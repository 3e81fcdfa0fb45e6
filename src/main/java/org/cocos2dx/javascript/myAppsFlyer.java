/*
 * Singleton that starts attribution through AppsFlyerProxy, handing itself over as the listener,
 * and turns ad fill, request, show, click and reward reports into named in-app events sent through
 * AppsFlyerLib. init must come before any Event method, because sendEvent passes the Context that
 * init stores. Of the three listener callbacks only the status one changes state: it overwrites
 * the public AppsFlyerStatus.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.AppsFlyer.AppsFlyerProxy;
import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;
import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;

/**
 * 归因与广告事件统计
 */
public class myAppsFlyer implements AppsFlyerReturnListener {
    private static myAppsFlyer mInstace;

    private static final String TAG = "myAppsFlyer";
    private static final String AF_DEV_KEY = "";

    //归因状态, 游戏读取
    public static int AppsFlyerStatus = AppsFlyerReturnParams.int_af_status_takeNull;

    /**
     * Null until init; every trackEvent call gets it.
     */
    private Context mContext;

    public static myAppsFlyer getInstance() {
        if (mInstace == null) {
            mInstace = new myAppsFlyer();
        }
        return mInstace;
    }

    public void init(Application application, Context context) {
        mContext = context;
        AppsFlyerProxy.getsInstance(context, this).preInit(application, AF_DEV_KEY);
    }

    private void sendEvent(String name, Map<String, Object> values) {
        AppsFlyerLib.getInstance().trackEvent(mContext, name, values);
    }

    /**
     * Builds the type, platform and ad_id values that several events share; each call makes a new
     * map, so callers may add their own keys to it.
     */
    private Map<String, Object> adValues(int type, String platform, String adId) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("type", type);
        values.put("platform", platform);
        values.put("ad_id", adId);
        return values;
    }

    /**
     * For example EventAd_click(1, "admob", id, 11) sends ad_click with type=1, platform=admob,
     * ad_id and ads_id=11.
     */
    private void sendAdEvent(String name, int type, String platform, String adId, int adsId) {
        Map<String, Object> values = adValues(type, platform, adId);
        values.put("ads_id", adsId);
        sendEvent(name, values);
    }

    //广告填充
    public void EventAd_fill(int status, int type, String platform, String adId, String msg) {
        // Fill reports add status and msg to the shared values, for successful loads and failed
        // ones alike.
        Map<String, Object> values = adValues(type, platform, adId);
        values.put("status", status);
        values.put("msg", msg);
        sendEvent("ad_fill", values);
    }

    //广告展示
    public void EventAd_show(int type, String platform, String adId, int adsId) {
        sendAdEvent("ad_show", type, platform, adId, adsId);
    }

    //广告点击
    public void EventAd_click(int type, String platform, String adId, int adsId) {
        sendAdEvent("ad_click", type, platform, adId, adsId);
    }

    //获得奖励
    public void EventAd_reward(int adsId) {
        // Reward events carry only ads_id, without type, platform or ad_id.
        Map<String, Object> values = new HashMap<String, Object>();
        values.put("ads_id", adsId);
        sendEvent("ad_reward", values);
    }

    //广告请求
    public void EventAd_request(int type, String platform, String adId) {
        sendEvent("ad_request", adValues(type, platform, adId));
    }

    @Override
    public void onAppsFlyerReturnSuccess(Map<String, String> conversionData) {
        Log.d(TAG, "conversion data: " + conversionData);
    }

    @Override
    public void onAppsFlyerReturnStatus(int status) {
        // Until the first status answer this keeps its int_af_status_takeNull start value.
        AppsFlyerStatus = status;
        Log.d(TAG, "status: " + status);
    }

    @Override
    public void onAppsFlyerReturnFailure(String errorMessage) {
        Log.d(TAG, "failure: " + errorMessage);
    }
}
