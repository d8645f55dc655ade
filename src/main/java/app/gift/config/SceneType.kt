/*
 * Lists the scenes a gift panel can open in, each with a string code that usually repeats the
 * constant's name. AudioRoom's code is PublicAudio instead.
 */
package app.gift.config

/**
 * 场景类型枚举
 */
enum class SceneType(var value: String?) {
    // 语音房
    AudioRoom("PublicAudio"),

    // 语音一对一约会场景
    AudioTrystDouble("AudioTrystDouble"),
    // 语音三人场景
    AudioTrystTriadic("AudioTrystTriadic"),
    // 语音三人钓鱼玩法
    AudioTrystTriadicFishing("AudioTrystTriadicFishing"),
    // 语音派对钓鱼玩法
    PublicAudioFishing("PublicAudioFishing"),
    // 语音派对挖矿玩法
    PublicAudioMining("PublicAudioMining"),

    /**
     * Value is a nullable var, so an assignment changes this code app-wide.
     */
    Tryst2Activity("Tryst2Activity"),

    ActivityTryst2CP("ActivityTryst2CP"),

    // 语音9人约聊
    AudioMakeFriends9("AudioMakeFriends9"),

    // 家族宴会厅
    FamilyRestaurant("FamilyRestaurant"),

    // 语音抢歌
    AudioGrabSong("AudioGrabSong"),

    // 联盟大厅
    LeagueHall("LeagueHall"),
    // 联盟婚礼
    LeagueWedding("LeagueWedding"),
    // 联盟大厅奔现
    LeagueHallMeet("LeagueHallMeet"),
    // 部落大厅
    TribeHall("TribeHall"),

    // CP甜蜜屋
    CPSweetHouse("CPSweetHouse"),

    // KTV派对
    KTVParty("KTVParty"),

    // 资料编辑
    MemberEdit("MemberEdit"),

    // 聊天
    Chat("chat"),
    /**
     * Test and Chat use lowercase codes and SHOP's is Shop, so match these by value, not name.
     */
    Test("test"),
    SHOP("Shop"),
    UN_KNOW("");
}
