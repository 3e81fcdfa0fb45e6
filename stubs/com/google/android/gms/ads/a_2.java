/*
 * Stand-in for AdMob's interstitial ad listener, under the obfuscated name the app calls.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    /** loaded */
    public void a() {
    }

    /** failed to load */
    public void a(int errorCode) {
    }

    /** opened */
    public void b() {
    }

    /** closed */
    public void c() {
    }

    /** clicked */
    public void d() {
    }
}
