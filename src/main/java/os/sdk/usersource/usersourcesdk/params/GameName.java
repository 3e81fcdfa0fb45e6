package os.sdk.usersource.usersourcesdk.params;

/**
 * This Enum is Game name involved in this project.
 * 此枚举是本项目涉及的游戏
 */

public enum  GameName {
    /**
     * Each constant needs a case in both AppsFlyerProxy switches, or no event is sent for it.
     */
    quizMania,
    quizMaster,
    wordTasty,
    wordSwipe
}
