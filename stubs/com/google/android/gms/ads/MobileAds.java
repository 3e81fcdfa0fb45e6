/*
 * Stand-in for AdMob's initialiser and rewarded video getter.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /** Whether AdMob fills a load; a test may switch it off */
    public static boolean fill = true;

    /**
     * Empty in this stub; AdMob's initialize sets up the SDK.
     */
    public static void initialize(Context context, String appId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
