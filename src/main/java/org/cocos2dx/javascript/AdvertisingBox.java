/*
 * Wraps three rewarded-video sources (Facebook Audience Network, AdMob and Unity Ads) and four
 * AdMob interstitials behind one static entry point. initActivity must run first: it stores the
 * Activity, creates every ad object and starts its first load. showAds records the requested slot
 * id and resets the shared AdsState to STATE_READY. About 300 ms later, on
 * AppActivity.mainHandler, it shows an interstitial or the first ready video source for that slot.
 * The SDK listener callbacks then move AdsState through setAdsState, which callers read back with
 * callbackAds, and they report fill, show, click and reward events through myAppsFlyer.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import fishgame.fishtycoon.freemoney.gp.R;

public class AdvertisingBox {
    /**
     * Created lazily by getInstance; the static methods reach the ad objects only through it.
     */
    private static AdvertisingBox mInstace;

    //用于存活activity
    private boolean isDebug = false;
    /**
     * Set in initActivity and used as the context for every SDK call; it stays null until then.
     */
    private Activity myActivity = null;

    //广告类型（播放成功fail）
    private final int PLAY = 0; //准备中
    /**
     * SUCCESS and FAIL equal STATE_SUCCEEDED and STATE_FAILED, so listeners that pass them set the
     * matching state; SUCCESS is also the success flag in fill events.
     */
    private final int SUCCESS = 1; //成功
    private final int FAIL = 2; //失败
    private static final int STATE_READY = 0; //准备中
    private static final int STATE_SUCCEEDED = 1; //成功
    private static final int STATE_FAILED = 2; //失败
    /**
     * Reported when a video is closed or skipped; setAdsState keeps an earlier success instead of
     * this.
     */
    private static final int STATE_CLOSED = 3; //广告关闭
    private static final int STATE_ERROR = 4; //未准备好播放

    /**
     * Set true when any interstitial loads and reset by initActivity; rewarded-video loads never
     * touch it.
     */
    private static boolean AdsLoadFinish = false;

    //广告ID（用于统计）
    private static int AdsID = 0;


    //广告展示方式
    private static final int STYLE_INTERSTITIAL = 1;
    private static final int STYLE_VIDEO = 2;
    private static final int STYLE_BANNER = 3;

    //广告标志设定
    private static int AdsState;
    /**
     * Set right after a video show call, so a read between the show and the SDK outcome sees 5.
     */
    private static final int STATE_STAR = 5; //广告开始展示
    /**
     * Looks up the current AdsID in a fixed table where ids 0 to 7 are rewarded video and 8 to 11
     * are interstitials. AdsID must lie in 0..11, or the lookup throws
     * ArrayIndexOutOfBoundsException. No id maps to STYLE_BANNER.
     */
    private static int getAdsStyle() { //根据广告ID获得广告类型（STYLE_INTERSTITIAL，STYLE_VIDEO，STYLE_BANNER）
        int nStyle[] = {
                STYLE_VIDEO,

                STYLE_VIDEO,

                STYLE_VIDEO,
                STYLE_VIDEO,
                STYLE_VIDEO,
                STYLE_VIDEO,


                STYLE_VIDEO,
                STYLE_VIDEO,
                STYLE_INTERSTITIAL,

                STYLE_INTERSTITIAL,
                STYLE_INTERSTITIAL,
                STYLE_INTERSTITIAL,
        };
        return nStyle[AdsID];
    }

    /**
     * Every state write except the STATE_READY reset in showAds goes through here. A close that
     * arrives after a reward is ignored: AdMob calls onRewarded and then onRewardedVideoAdClosed,
     * so the state becomes 1 and stays 1 instead of becoming 3.
     */
    private static void setAdsState(int State){ //设置广告标志位
        if(State == STATE_CLOSED && AdsState == STATE_SUCCEEDED) //已成功时不被关闭状态覆盖
            return;
        AdsState = State;
    }

    /**
     * AdsID and the READY state are set at once, but the show runs 300 ms later on
     * AppActivity.mainHandler, so a read of callbackAds in between still sees 0.
     */
    public static void showAds(int ID){ //显示广告
        AdsID = ID;
        AdsState = STATE_READY;
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (getAdsStyle()) {
                    case STYLE_INTERSTITIAL:
                        //显示插屏广告
                        AdvertisingBox.getInstance().showAdMobInterstitial(AdsID - 8);
                        break;
                    case STYLE_VIDEO:
                        // Video sources are tried in a fixed order: Facebook, then AdMob, then
                        // Unity. The first one that is ready is shown, and the others stay loaded.
                        if(AdvertisingBox.getInstance().isCanShowFbRewardVideo()) {
                            AdvertisingBox.getInstance().showFBRewardedVideoAd();
                        }else if(AdvertisingBox.getInstance().isCanShowAdmobRewardVideo()) {
                            AdvertisingBox.getInstance().showAdMobRewardedVideo();
                        } else if(AdvertisingBox.getInstance().isCanShowUnityAdsRewardVideo()){
                            AdvertisingBox.getInstance().showUnityAds();
                        }else {
                            // No source is shown in this branch, so the caller gets 4 with no SDK
                            // callback following.
                            setAdsState(STATE_ERROR); //广告未准备好播放
                        }
                        break;
                    case STYLE_BANNER:
                        break;

                }
    
                
            }
        }, 300);
    }

    /**
     * Returns the last state written, one of the codes 0 to 5; callers read it after showAds to
     * learn the outcome.
     */
    public static int callbackAds(){
        return AdsState;
    }
    public static boolean isAdsLoadFinish(){
        return AdsLoadFinish;
    }

    /**
     * Must run before showAds, onResume, onPause or onDestroy, because those use the ad objects
     * created here. The Facebook setup reads R.string.facebook_app_id from this Activity.
     */
    public void initActivity(Activity activity){
        myActivity = activity;
        AdsLoadFinish = false;
        initAdmob();
        initUnityAds();
        initFacebookAds();
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static AdvertisingBox getInstance() {
        if (mInstace == null) {
            mInstace = new AdvertisingBox();
        }
        return mInstace;
    }

    /**
     * These lifecycle hooks pass the Activity to the AdMob rewarded-video object so that the SDK
     * pauses and resumes along with it.
     */
    public void onResume(){
        AdMobRewardedVideoAd.resume(myActivity);

    }
    public void onPause(){
        AdMobRewardedVideoAd.pause(myActivity);
    }
    /**
     * FBrewardedVideoAd is cleared after it is destroyed, so the null check makes a repeated call
     * skip the Facebook part.
     */
    public void onDestroy(){
        AdMobRewardedVideoAd.destroy(myActivity);

        if (FBrewardedVideoAd != null) {
            FBrewardedVideoAd.destroy();
            FBrewardedVideoAd = null;
        }
    }




    private  final String TAG_AdMob = "";

    private String YOUR_ADMOB_APP_ID = "";
    private String AdMob_IRewardedVideo_ID = "";
    /**
     * Four interstitial slots, one per ad unit from getAdmobAdsId; indices 0..3 line up with ad
     * ids 8..11.
     */
    private InterstitialAd[] mInterstitialAd = new InterstitialAd[4];

    /**
     * nID must be 0..3, matching the four entries.
     */
    private String getAdmobAdsId(int nID){
        String adUnitIds[] = {
                "", //插屏
                "", //插屏
                "", //插屏
                "", //插屏
        };
        return adUnitIds[nID];
    }

    private RewardedVideoAd AdMobRewardedVideoAd;

    /**
     * Each interstitial gets its own listener that captures its index. This lets fill, show and
     * click events name the right unit, and only that slot reloads when it closes.
     */
    private void initAdmob() {
        MobileAds.initialize(myActivity, YOUR_ADMOB_APP_ID);
        for(int i = 0; i< mInterstitialAd.length; i++){
            mInterstitialAd[i] = new InterstitialAd(myActivity);
            mInterstitialAd[i].setAdUnitId(getAdmobAdsId(i));
            final int adIndex = i;
            mInterstitialAd[i].setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    myAppsFlyer.getInstance().EventAd_fill(SUCCESS, 1,"admob", getAdmobAdsId(adIndex),"SUCCEEDED");
                    AdsLoadFinish = true;
                }
                @Override
                public void onAdFailedToLoad(int errorcode) {
                    myAppsFlyer.getInstance().EventAd_fill(0, 1,"admob", getAdmobAdsId(adIndex), "error:"+errorcode);
                }
                @Override
                public void onAdOpened() {
                    myAppsFlyer.getInstance().EventAd_show(1,"admob",getAdmobAdsId(adIndex), AdsID);
                }
                @Override
                public void onAdClicked() {
                    myAppsFlyer.getInstance().EventAd_click(1,"admob",getAdmobAdsId(adIndex), AdsID);
                }
                @Override
                public void onAdClosed() {
                    // A closed interstitial is reloaded at once, so the slot is ready for the next
                    // show.
                    mInterstitialAd[adIndex].loadAd(new AdRequest.Builder().build());
                }
            });
        }

        //加载插屏广告
        for(int i = 0; i< mInterstitialAd.length; i++){
            // Loads start only after every listener is attached, so no load result arrives without
            // a listener.
            mInterstitialAd[i].loadAd(new AdRequest.Builder().build());
        }

        //初始化激励广告
        AdMobRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(myActivity);
        AdMobRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                myAppsFlyer.getInstance().EventAd_fill(SUCCESS, 2,"admob", AdMob_IRewardedVideo_ID, "SUCCEEDED:");
            }
            @Override
            public void onRewardedVideoAdOpened() {
                myAppsFlyer.getInstance().EventAd_show(2,"admob",AdMob_IRewardedVideo_ID, AdsID);
            }
            @Override
            public void onRewardedVideoStarted() {

            }
            @Override
            public void onRewardedVideoAdClosed() {
                //重新请求广告
                AdMobRewardedVideoAd.loadAd( AdMob_IRewardedVideo_ID , new AdRequest.Builder().build());
                // The next video is requested as soon as this one closes; the STATE_CLOSED here is
                // dropped if onRewarded already set success.
                setAdsState(STATE_CLOSED);
            }
            @Override
            public void onRewardedVideoCompleted() {
            }
            @Override
            public void onRewardedVideoAdLeftApplication() {
                myAppsFlyer.getInstance().EventAd_click(2,"admob",AdMob_IRewardedVideo_ID, AdsID);
            }
            @Override
            public void onRewarded(RewardItem rewardItem) {
                //获得奖励
                setAdsState(SUCCESS);
                myAppsFlyer.getInstance().EventAd_reward(AdsID);

            }
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                //广告加载失败
                setAdsState(FAIL);
                myAppsFlyer.getInstance().EventAd_fill(0, 2,"admob", AdMob_IRewardedVideo_ID , "error:"+errorCode);
            }
        });
        AdMobRewardedVideoAd.loadAd(AdMob_IRewardedVideo_ID , new AdRequest.Builder().build());
    }


    private void showAdMobInterstitial(int n){
        // An interstitial that has not loaded is not shown; a new load starts instead. The request
        // is still counted, and AdsState stays at STATE_READY because no interstitial path writes
        // it.
        if(mInterstitialAd[n].isLoaded()) {
            mInterstitialAd[n].show();
        } else {
            mInterstitialAd[n].loadAd(new AdRequest.Builder().build());
        }
        //广告触发事件统计
        myAppsFlyer.getInstance().EventAd_request(1,"admob", getAdmobAdsId(n));
    }
    //判断AdMob激励广告是否加载完毕
    public boolean isCanShowAdmobRewardVideo() {
        return  AdMobRewardedVideoAd.isLoaded();
    }
    private void showAdMobRewardedVideo(){
        // STATE_STAR is set after show returns; the reward, close or failure callbacks overwrite
        // it later.
        AdMobRewardedVideoAd.show();
        setAdsState(STATE_STAR);
        myAppsFlyer.getInstance().EventAd_request(2,"admob",AdMob_IRewardedVideo_ID);

    }







    private  final String TAG_Unity = "keke_Unity_Ads ";

    private String UnityGameID = "";
    private String UnityPlacementId = "video_9001_reward";


    private void initUnityAds(){
        UnityAds.initialize(myActivity, UnityGameID, new IUnityAdsListener(){
            @Override
            public void onUnityAdsReady(String placementId) {
                myAppsFlyer.getInstance().EventAd_fill(SUCCESS, 2,"unity", UnityPlacementId, "SUCCEEDED:");
            }
            @Override
            public void onUnityAdsStart(String placementId) {
                myAppsFlyer.getInstance().EventAd_show(2,"unity",UnityPlacementId, AdsID);

            }
            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                // Only the configured placement changes state, and finish events for other
                // placements are ignored. COMPLETED gives success, SKIPPED gives a close and ERROR
                // gives a failure.
                if (placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.COMPLETED) {
                    setAdsState(SUCCESS);
                    myAppsFlyer.getInstance().EventAd_reward(AdsID);

                } else if(placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.SKIPPED) {
                    setAdsState(STATE_CLOSED);
                }else if(placementId.equals(UnityPlacementId) && result == UnityAds.FinishState.ERROR) {
                    setAdsState(FAIL);
                }
            }
            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError e,String p) {
                myAppsFlyer.getInstance().EventAd_fill(0, 2,"unity",UnityPlacementId, "error:"+p);
                // Any reported Unity error sets the shared state to failed, whichever source the
                // current request used.
                setAdsState(FAIL);
            }
        }, isDebug);
    }

    /**
     * Initialization is checked before isReady is asked. Because Unity is tried last, false here
     * leads showAds to STATE_ERROR.
     */
    private boolean isCanShowUnityAdsRewardVideo(){
        if(!UnityAds.isInitialized()){ //初始化未完成
            return false;
        }
        return UnityAds.isReady(UnityPlacementId);
    }

    private void showUnityAds(){
        myAppsFlyer.getInstance().EventAd_request(2,"unity", UnityPlacementId);
        UnityAds.show(myActivity, UnityPlacementId);
        setAdsState(STATE_STAR);
    }








    private final String TAG_FB = "keke_Facebook_Ads ";

    private com.facebook.ads.RewardedVideoAd FBrewardedVideoAd;
    private String YOUR_FB_PLACEMENT_ID = "";
    /**
     * Picks the retry delay in loadErrorDelayToLoad; it is true after a no-fill or
     * load-too-frequently error.
     */
    boolean noFillError = false;

    private void initFacebookAds(){

        if (isDebug) {
            com.facebook.ads.AdSettings.setDebugBuild(isDebug);
        }
        com.facebook.FacebookSdk.setApplicationId(myActivity.getString(R.string.facebook_app_id));
        com.facebook.FacebookSdk.sdkInitialize(myActivity);
        com.facebook.ads.AudienceNetworkAds.initialize(myActivity);
        com.facebook.ads.AudienceNetworkAds.isInAdsProcess(myActivity);

        FBrewardedVideoAd = new com.facebook.ads.RewardedVideoAd(myActivity, YOUR_FB_PLACEMENT_ID);
        FBrewardedVideoAd.setAdListener(new com.facebook.ads.RewardedVideoAdListener() {

            //广告相关回调
            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // Any Facebook error marks the request failed and schedules a delayed reload.
                setAdsState(FAIL);
                myAppsFlyer.getInstance().EventAd_fill(0, 2,"facebook",YOUR_FB_PLACEMENT_ID, "error:"+adError.getErrorMessage());
                if((adError.getErrorCode() == com.facebook.ads.AdError.NO_FILL_ERROR_CODE) || (adError.getErrorCode() == com.facebook.ads.AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE)){ //无填充，稍后再加载
                    noFillError = true;
                } else {
                    noFillError = false;
                }
                loadErrorDelayToLoad();
            }
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                myAppsFlyer.getInstance().EventAd_fill(SUCCESS, 2,"facebook",YOUR_FB_PLACEMENT_ID, "SUCCEEDED");
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {
                myAppsFlyer.getInstance().EventAd_click(2,"facebook",YOUR_FB_PLACEMENT_ID, AdsID);
            }
            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {
                myAppsFlyer.getInstance().EventAd_show(2,"facebook",YOUR_FB_PLACEMENT_ID, AdsID);

            }
            //视频相关回调
            @Override
            public void onRewardedVideoCompleted(){
                setAdsState(SUCCESS);
                myAppsFlyer.getInstance().EventAd_reward(AdsID);
            }

            @Override
            public void onRewardedVideoClosed(){
                setAdsState(STATE_CLOSED);
                adCloseDelayToLoadVideo();
            }

        });
        FBrewardedVideoAd.loadAd();
    }

    /**
     * Retries the load after 60 s when noFillError is set and after 15 s otherwise; for example, a
     * no-fill error waits 60000 ms.
     */
    private void loadErrorDelayToLoad(){
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                FBrewardedVideoAd.loadAd();
            }
        }, noFillError ? (60*1000) : (15*1000));
    }

    /**
     * Reloads 2 s after a close; the handler callback moves to the UI thread through runOnUiThread
     * before it calls loadAd.
     */
    private void adCloseDelayToLoadVideo(){
        AppActivity.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FBrewardedVideoAd.loadAd();
                    }
                });
            }
        }, 2*1000);
    }
    //判断facebook激励广告是否加载完毕
    private boolean isCanShowFbRewardVideo(){
        // An ad that is loaded but invalidated starts a fresh load and reports false, so showAds
        // falls through to AdMob or Unity this time.
        if(FBrewardedVideoAd.isAdLoaded())
        {
            if (FBrewardedVideoAd.isAdInvalidated()) {
                FBrewardedVideoAd.loadAd();
                return false;
            }
            //广告填充成功
            return true;
        }
        return false;
    }

    private void showFBRewardedVideoAd(){
        // The request event is logged before show, then STATE_STAR is set; the completion and
        // close callbacks overwrite it.
        myAppsFlyer.getInstance().EventAd_request(2,"facebook", YOUR_FB_PLACEMENT_ID);
        FBrewardedVideoAd.show();
        setAdsState(STATE_STAR);
    }
}
