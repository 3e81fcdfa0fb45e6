/*
 * Callbacks through which attribution results reach the game: the conversion data, a status code,
 * or a failure message.
 */
package os.sdk.usersource.usersourcesdk.lintener;

import java.util.Map;

/**
 * AppsFlyer 归因结果回调接口, implemented by the game and handed to AppsFlyerProxy.getsInstance
 */

public interface AppsFlyerReturnListener {

    void onAppsFlyerReturnSuccess(Map<String, String> conversionData);

    /**
     * @param status AppsFlyerReturnParams.int_af_status_organic or int_af_status_Non_organic
     */
    void onAppsFlyerReturnStatus(int status);

    void onAppsFlyerReturnFailure(String errorMessage);
}
