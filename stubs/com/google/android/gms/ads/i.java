/*
 * Stand-in for AdMob's initialiser and rewarded video getter, under the obfuscated name the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.c;

public class i {

    /** Whether AdMob fills a load; a test may switch it off */
    public static boolean fill = true;

    /** initialise */
    public static void a(Context context, String appId) {
    }

    /** the rewarded video */
    public static c a(Context context) {
        return new c();
    }
}
