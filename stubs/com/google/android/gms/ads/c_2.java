/*
 * Stand-in for AdMob's ad request and its builder, under the obfuscated names the app calls.
 */
package com.google.android.gms.ads;

public class c_2 {

    public static class a_2 {

        public c_2 a() {
            return new c_2();
        }
    }
}
