package app.gift.panelkind

/**
 * value is not unique because several entries are empty strings, so value cannot identify an
 * entry. Compare entries themselves instead.
 */
enum class RoomType(var value: String) {
    VIDEO(""), //视频房
    AUDIO(""),
    SONG_AUDIO_TYPE(""), // 唱歌房
    SEVEN_BLIND_DATE_TYPE("RoomSevenBlind"), //七日语音盲约房
    SEVEN_SWEET_HEART("RoomSevenAngle"), //七日语音甜心房
    SEVEN_PEOPLE_TRAIN(""),
    AUDIO_BLIND_DATE_TYPE(""), //语音盲约房
    AUDIO_BLIND_SWEET_HEART(""), //语音甜心房
    AUDIO_SMALL_TEAM("SmallTeam"), //小队房
    AUDIO_MASK_ROOM("MaskRoom"), //面具房
    AUDIO_CP_MASK_ROOM("CPMaskRoom"), //cp面具房
    NORMAL_VIDEO_TYPE("VideoPublic"), //视频房
    PK("PK"), // PK房
    PRIVATE_VIDEO_TYPE("VideoPrivate"), //私密模式
    AUDIO_PRIVATE_TYPE("AudioBlindDate"), //私密模式
    CONVERSATION("Conversation"), //私聊
    SEVEN_HONEY_LOVE("honey_love"), // 甜心房
    OTHER("other"),
    PK_VIDEO_ROOM("PkVideoRoom"), //PK视频房间
    PK_AUDIO_ROOM("PkAudioRoom"), //PK音频房间
    MINE("mine"),
    LOVE_VIDEO_PRIVATE("LoveVideoPrivate"),
    LOVE_AUDIO_PRIVATE("LoveAudioPrivate");
}
