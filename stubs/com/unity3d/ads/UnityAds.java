/*
 * Stand-in for Unity Ads. Initialising readies an ad at once unless fill is off; a show plays the
 * whole ad on the main looper, then readies the next one.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum FinishState {
        ERROR,
        SKIPPED,
        COMPLETED
    }

    /**
     * Empty in this stub, while Unity Ads' enum lists error kinds.
     */
    public enum UnityAdsError {
    }

    /** Whether Unity fills its placements; a test may switch it off */
    public static boolean fill = true;

    /** The placement that the game's dashboard sets up by default */
    private static final String DEFAULT_PLACEMENT = "rewardedVideo";

    private static IUnityAdsListener listener;
    private static boolean initialized;
    private static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
        initialized = true;
        load();
    }

    private static void load() {
        ready = fill;
        if (ready) {
            listener.onUnityAdsReady(DEFAULT_PLACEMENT);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Ignores the placement id, so any id is ready whenever the one ad is, unlike Unity Ads, which
     * tracks each placement.
     */
    public static boolean isReady(String placementId) {
        return ready;
    }

    public static void show(Activity activity, final String placementId) {
        ready = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                load();
            }
        });
    }
}
