/*
 * Lists panel types, each with a string code that is mostly the lowercase constant name.
 * SINGLE_TEAM and CONVERSATION_CALL_GIFT use codes unlike their names.
 */
package app.gift.config

/**
 * 面板类型枚举
 */
enum class PanelType(var value: String) {
    /**
     * Value is a var, so assigning it changes that constant's code everywhere it is used.
     */
    AUDIO("audio"),
    AUDIO_SEVEN("audio_seven"),
    AUDIO_SEVEN_BLIND_DATE("audio_seven_blind_date"),
    HONEY_LOVE("honey_love"),
    VIDEO("video"),
    // 语音盲约
    AUDIO_BLIND_DATE("audio_blind_date"),

    // 私密视频
    PRIVATE_VIDEO("private_video"),

    // 会话
    CONVERSATION("conversation"),
    TEAM_CONVERSATION("team_conversation"),
    // 用户信息入口
    MEMBER("member"),

    SMALL_TEAM("small_team"),

    //互动小玩法场景
    INTERACT_SCENE("interact_scene"),

    // 单身派对关系
    SINGLE_TEAM("single_party_relation"),

    // 会话通话礼物
    CONVERSATION_CALL_GIFT("call_gift_test"),
    BOOST_GIFTS("boost_gifts"),

    // 个人中心的入口
    MINE("mine");
}
