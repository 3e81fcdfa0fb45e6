/*
 * Forwards SDK debug messages to Android's Log.d unchanged.
 */
package os.sdk.usersource.usersourcesdk.utils;

import android.util.Log;

/**
 * The SDK's debug log
 */

public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
