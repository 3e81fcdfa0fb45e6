/*
 * Stand-in for AdMob's rewarded video listener, under the obfuscated name the app calls.
 */
package com.google.android.gms.ads.reward;

public interface d {

    /** loaded */
    void a();

    /** opened */
    void b();

    /** started */
    void c();

    /** closed */
    void d();

    void e();

    /** clicked */
    void f();

    /** rewarded */
    void a(b rewardItem);

    /** failed to load */
    void a(int errorCode);
}
