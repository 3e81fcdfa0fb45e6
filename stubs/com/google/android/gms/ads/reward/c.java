/*
 * Stand-in for AdMob's rewarded video, under the obfuscated name the app calls. A load fills at once
 * unless i.fill is off; a show plays the whole ad on the main looper.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.i;

public class c {

    /** AdMob's no-fill error code */
    private static final int ERROR_CODE_NO_FILL = 3;

    private d listener;
    private boolean loaded;

    public void a(d listener) {
        this.listener = listener;
    }

    /** load */
    public void a(String adUnitId, c_2 request) {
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
                listener.a(new b());
                listener.d();
            }
        });
    }

    /** resume */
    public void b(Context context) {
    }

    /** pause */
    public void a(Context context) {
    }

    /** destroy */
    public void c(Context context) {
        loaded = false;
    }
}
