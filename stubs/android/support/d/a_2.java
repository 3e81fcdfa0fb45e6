/*
 * Stand-in for the support library's multidex installer, under the obfuscated name the app calls.
 * Runtimes that load every dex file themselves leave it nothing to do.
 */
package android.support.d;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }
}
