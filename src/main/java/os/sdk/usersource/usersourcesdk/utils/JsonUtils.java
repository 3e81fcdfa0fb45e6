/*
 * Serialises a string map to JSON text through org.json's JSONObject, one string property per
 * entry.
 */
package os.sdk.usersource.usersourcesdk.utils;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns the conversion data into one JSON object string
 */

public class JsonUtils {

    public static String hashMapToJson(Map<String, String> conversionData) {
        return new JSONObject(conversionData).toString();
    }
}
