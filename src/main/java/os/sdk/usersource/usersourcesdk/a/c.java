package os.sdk.usersource.usersourcesdk.a;

import org.json.JSONObject;

import java.util.Map;

/**
 * Turns the conversion data into one JSON object string
 */

public class c {

    public static String a(Map<String, String> conversionData) {
        return new JSONObject(conversionData).toString();
    }
}
