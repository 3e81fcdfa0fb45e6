/*
 * Keeps a single conversion-data map in a private SharedPreferences file that every method reopens
 * through sp: putHashMapData replaces the whole content, hasCacheData reports whether any key is
 * stored, and getCacheData reads everything back as strings.
 */
package os.sdk.usersource.usersourcesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import os.sdk.usersource.usersourcesdk.params.AppsFlyerReturnParams;

/**
 * The conversion data cache, kept in the SharedPreferences file AppsFlyerReturnParams.SP_FILENAME
 */

public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(AppsFlyerReturnParams.SP_FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * Saves the conversion data
     * @return whether it was written
     */
    public static boolean putHashMapData(Map<String, String> conversionData, Context context) {
        // clear() runs first so that no key of the earlier map survives; commit() writes
        // everything synchronously and returns false on a failed write.
        SharedPreferences.Editor editor = sp(context).edit().clear();
        for (Map.Entry<String, String> entry : conversionData.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        return editor.commit();
    }

    /**
     * Whether conversion data is cached
     */
    public static boolean hasCacheData(Context context) {
        return !sp(context).getAll().isEmpty();
    }

    /**
     * The cached conversion data
     */
    public static Map<String, String> getCacheData(Context context) {
        Map<String, String> cacheData = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : sp(context).getAll().entrySet()) {
            // Each value was stored with putString, so String.valueOf only retypes it; an empty
            // file gives an empty map.
            cacheData.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return cacheData;
    }
}
