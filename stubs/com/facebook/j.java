/*
 * Stand-in for the Facebook SDK's setup, under the obfuscated name the app calls.
 */
package com.facebook;

import android.content.Context;

public class j {

    /** app id */
    public static void a(String appId) {
    }

    /** sdk init */
    public static void a(Context context) {
    }
}
