/*
 * Stand-in for Facebook Audience Network's initialiser.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Whether the network fills a load; a test may switch it off */
    public static boolean fill = true;

    /**
     * Empty in this stub; Facebook's initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }

    /** The stand-in runs no separate ads process */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
