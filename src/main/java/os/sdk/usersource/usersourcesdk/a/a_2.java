package os.sdk.usersource.usersourcesdk.a;

import android.util.Log;

/**
 * The SDK's debug log
 */

public class a_2 {

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
