/*
 * Stand-in for AdMob's interstitial ad, under the obfuscated name the app calls. A load fills at once
 * unless i.fill is off; a show plays the whole ad on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    /** AdMob's no-fill error code */
    private static final int ERROR_CODE_NO_FILL = 3;

    private a_2 listener;
    private boolean loaded;

    public h(Context context) {
    }

    /** ad unit id */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** load */
    public void a(c_2 request) {
        loaded = i.fill;
        if (loaded) {
            listener.a();
        } else {
            listener.a(ERROR_CODE_NO_FILL);
        }
    }

    /** loaded? */
    public boolean a() {
        return loaded;
    }

    /** show */
    public void b() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.b();
                listener.c();
            }
        });
    }
}
