package os.sdk.usersource.usersourcesdk.AppsFlyer;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.lintener.AppsFlyerReturnListener;
import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;
import os.sdk.usersource.usersourcesdk.utils.JsonUtils;
import os.sdk.usersource.usersourcesdk.utils.LogUtils;
import os.sdk.usersource.usersourcesdk.utils.SpUtils;

/**
 * THis Class is  AppsFlyer SDK Proxy
 *  AppsFlyer SDK 的代理
 */

public class AppsFlyerProxy {


    private static final String TAG = "AppsFlyerProxy";
    /**
     * Single shared instance. Only the context and listener from the first getsInstance call are
     * kept.
     */
    private  static  AppsFlyerProxy  sInstance = null;
    private Context mContext;
    private AppsFlyerReturnListener returnListener;

    /**
     * private construction
     * @param mContext context
     * @param returnListener return Listener
     */
    private AppsFlyerProxy(Context mContext, AppsFlyerReturnListener returnListener) {

        // context
        this.mContext = mContext;

        // return Listener
        this.returnListener = returnListener;
    }

    //get  AppsFlyerProxy Instance
    public static AppsFlyerProxy getsInstance(Context context, AppsFlyerReturnListener returnListener) {
        // An instance is created only while sInstance is null. Arguments passed on later calls are
        // dropped, and the old listener keeps getting results.
        if (sInstance == null) {
            synchronized (AppsFlyerProxy.class) {
                sInstance = new AppsFlyerProxy(context, returnListener);
            }
        }
        return sInstance;
    }



    /**
     * AppsFlyer 预初始化
     * @param application
     * @param devKey
     */
    public void preInit(Application application, String devKey) {

        // Replaces the constructor's context with the application context. Every SpUtils and
        // AppsFlyerLib call in the callbacks uses this from now on.
        this.mContext = application.getApplicationContext();

        /**
         * 第二个参数传入归因数据回调接口的实现
         **/
        AppsFlyerLib.getInstance().init(devKey, conversionDataListener, application);
        AppsFlyerLib.getInstance().startTracking(application);
        AppsFlyerLib.getInstance().registerConversionListener(this.mContext, conversionDataListener);
    }

    /**
     * Set to true when either callback takes the SpUtils.hasCacheData(mContext) branch, and nothing
     * sets it back. From then on, live success and failure results are not forwarded to
     * returnListener.
     */
    private boolean isGetCache = false;

    /**
     * AppsFlyer 归因数据回调接口
     */
    private AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {

        @Override
        public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            Map<String, Object> map=new HashMap<String, Object>();
            // Null or empty conversion data is dropped without a listener call or an af_success
            // event.
            if (conversionData == null || conversionData.isEmpty()){
                return;
            }else {
                //preferences
                if (SpUtils.hasCacheData(mContext)){
                    /**
                     * 获取缓存数据归因
                     */
                    Map<String, String> cancheData = SpUtils.getCacheData(mContext);
                    isGetCache = true;
                    returnListener.onAppsFlyerReturnSuccess(cancheData);
                    // This path always reports Non-organic, and the loop below then reports no
                    // live status.
                    returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);
                    for (String key : cancheData.keySet()){
                        LogUtils.d("AppsFlyer_4.8.20", "Cache cacheData.toString()--->" + key.toString() +"-----cacheData.gettoString()--->"  + cancheData.get(key));
                    }
                }

                for (String attrName : conversionData.keySet()){
                    LogUtils.d("AppsFlyer_4.8.20", "attrName--->" + attrName+"--conversionData-->"+ conversionData.get(attrName));
                    // Only the af_status key sets the status. The match is exact and
                    // case-sensitive against "Organic" and "Non-organic", so any other value
                    // reports no status.
                    if (attrName.equals(AppsFlyerReturnParams.str_af_status) && conversionData.get(attrName).equals(AppsFlyerReturnParams.str_af_status_organic)){
                        if (!isGetCache) {
                            returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_organic);
                        }
                    }else if (attrName.equals(AppsFlyerReturnParams.str_af_status)&& conversionData.get(attrName).equals(AppsFlyerReturnParams.str_af_status_Non_organic)){
                        if (!isGetCache) {
                            returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);

                        }
                        // Only Non-organic data is passed to SpUtils.putHashMapData. This happens
                        // even when a cached result was already delivered above.
                        boolean isPutHashMapData =  SpUtils.putHashMapData(conversionData, mContext);
                        LogUtils.d("AppsFlyer_4.8.20", "Cache onInstallConversionDataLoaded: isPutHashMapData--->" + isPutHashMapData);
                    }
                }

                //hashMap Data
                String  hashMapData_af_success = JsonUtils.hashMapToJson(conversionData);
                // The whole conversion data, turned into one string by JsonUtils.hashMapToJson, is
                // sent as the af_success value of the per-game event.
                map.put("af_success", hashMapData_af_success);

                // The event name depends on the global gameName. A GameName constant without a
                // case here sends no event.
                switch (AppsFlyerReturnParams.gameName){
                    case quizMania:
                        LogUtils.d(TAG, "gameName--succ->"+AppsFlyerReturnParams.quizMania_af_succ);
                        AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.quizMania_af_succ, map);
                        break;
                    case quizMaster:
                        LogUtils.d(TAG, "gameName--succ->"+AppsFlyerReturnParams.quizMaster_af_succ);
                        AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.quizMaster_af_succ, map);
                        break;
                    case wordTasty:
                        LogUtils.d(TAG, "gameName--succ->"+AppsFlyerReturnParams.wordTasty_af_succ);
                        AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.wordTasty_af_succ, map);
                        break;
                    case wordSwipe:
                        LogUtils.d(TAG, "gameName--succ->"+AppsFlyerReturnParams.wordSwipe_af_succ);
                        AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.wordSwipe_af_succ, map);
                        break;
                    default:
                        break;
                }

                // Within one callback the listener gets either the cached map or the live map,
                // never both.
                if (!isGetCache){
                    returnListener.onAppsFlyerReturnSuccess(conversionData);
                }
            }
        }


        @Override
        public void onInstallConversionFailure(String errorMessage) {

            // On failure, when SpUtils.hasCacheData(mContext) is true, the map from
            // SpUtils.getCacheData(mContext) is still delivered as a success with Non-organic status.
            // The failure is then withheld from the listener.
            if (SpUtils.hasCacheData(mContext)){   //Cache data method

                /**
                 * 获取缓存数据归因
                 */

                isGetCache = true;
                Map<String, String> cancheData = SpUtils.getCacheData(mContext);
                returnListener.onAppsFlyerReturnSuccess(cancheData);
                returnListener.onAppsFlyerReturnStatus(AppsFlyerReturnParams.int_af_status_Non_organic);
                for (String key : cancheData.keySet()){
                    LogUtils.d("AppsFlyer_4.8.20", "Cache cacheData.toString()--->" + key.toString() +"-----cacheData.gettoString()--->"  + cancheData.get(key));

                }
            }
            //hashMap Data
            Map<String, Object> map=new HashMap<String, Object>();
            // The error text goes under the key "af_price", so readers of the *_af_fail events
            // must look there.
            map.put("af_price", errorMessage);

            switch (AppsFlyerReturnParams.gameName){
                case quizMania:
                    LogUtils.d(TAG, "gameName--fail->"+AppsFlyerReturnParams.quizMania_af_fail);
                    AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.quizMania_af_fail, map);
                    break;
                case quizMaster:
                    LogUtils.d(TAG, "gameName--fail->"+AppsFlyerReturnParams.quizMaster_af_fail);
                    AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.quizMaster_af_fail, map);
                    break;
                case wordTasty:
                    LogUtils.d(TAG, "gameName--fail->"+AppsFlyerReturnParams.wordTasty_af_fail);
                    AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.wordTasty_af_fail, map);
                    break;
                case wordSwipe:
                    LogUtils.d(TAG, "gameName--fail->"+AppsFlyerReturnParams.wordSwipe_af_fail);
                    AppsFlyerLib.getInstance().trackEvent(mContext, AppsFlyerReturnParams.wordSwipe_af_fail, map);
                    break;
                default:
                    break;
            }

            if (!isGetCache){
                returnListener.onAppsFlyerReturnFailure(errorMessage);
            }
        }

        // Both attribution callbacks are empty, so whatever arrives here is ignored.
        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {

        }

        @Override
        public void onAttributionFailure(String errorMessage) {

        }
    };

}
