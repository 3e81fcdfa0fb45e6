/*
 * Stand-in for AdMob's reward item, under the obfuscated name the app calls.
 */
package com.google.android.gms.ads.reward;

public class b {
}
