/*
 * Stand-in for Facebook Audience Network's ad settings.
 */
package com.facebook.ads;

public class AdSettings {

    public static void setDebugBuild(boolean debugBuild) {
    }
}
