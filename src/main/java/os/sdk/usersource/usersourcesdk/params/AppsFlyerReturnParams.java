/*
 * Holds the keys, status codes and event names that AppsFlyerProxy uses to read conversion data,
 * report status to its listener and name per-game events.
 */
package os.sdk.usersource.usersourcesdk.params;

/**
 * THis Class is AppsFlyer Return Params
 * 与AppsFlyer相关参数
 */

public class AppsFlyerReturnParams {

    public static final String str_af_status = "af_status";
    public static final String str_af_status_organic= "Organic";
    public static final String str_af_status_Non_organic= "Non-organic";
    public static final int int_af_status_takeNull = -1;
    /**
     * AppsFlyerProxy sends 0 for a live "Organic" status and 1 for "Non-organic" or any cached
     * result.
     */
    public static final int int_af_status_organic = 0;
    public static final int int_af_status_Non_organic = 1;

    /**
     * Not final, and read by the proxy's switch on each callback, so a change affects only events
     * sent afterwards; it defaults to quizMania.
     */
    public static GameName gameName = GameName.quizMania;

    public static final String SP_FILENAME= "af_sp";

    // quizmania
    public static final String quizMania_af_succ = "quizmania_af_succ";
    public static final String quizMania_af_fail= "quizmania_af_fail";
    // quizmaster
    public static final String quizMaster_af_succ = "quizmaster_af_succ";
    public static final String quizMaster_af_fail= "quizmaster_af_fail";
    // wordtasty
    public static final String wordTasty_af_succ = "wordtasty_af_succ";
    public static final String wordTasty_af_fail= "wordtasty_af_fail";
    // wordswipe
    public static final String wordSwipe_af_succ = "wordswipe_af_succ";
    public static final String wordSwipe_af_fail= "wordswipe_af_fail";


}
