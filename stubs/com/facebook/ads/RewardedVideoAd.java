/*
 * Stand-in for Facebook Audience Network's rewarded video. A load fills at once unless
 * AudienceNetworkAds.fill is off, else it fails with no fill; a show plays the whole ad on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener adListener) {
        listener = adListener;
    }

    /**
     * Calls the listener before returning, unlike Facebook's asynchronous load.
     */
    public void loadAd() {
        loaded = AudienceNetworkAds.fill;
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** The stand-in's ads do not expire */
    public boolean isAdInvalidated() {
        return false;
    }

    /**
     * Posts impression, completion and close at once and shows nothing, unlike Facebook's
     * full-screen ad.
     */
    public void show() {
        loaded = false;
        final Ad ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoggingImpression(ad);
                listener.onRewardedVideoCompleted();
                listener.onRewardedVideoClosed();
            }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
