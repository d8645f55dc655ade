/*
 * Holds the fixed WebSocket URL sets, one per channel, that ChannelConfig.getWssConfig picks by
 * package name when ServerSetting.wss is null; tie also serves as the fallback for unknown
 * packages.
 */
package app.config2

/**
 * TopTop and ForU use one address for both testUrl and touristTestUrl, while the others keep
 * separate ones; Tie's tourist address is on a different domain from its production and test
 * hosts.
 */
object WssConfigs {

    /** Tie——默认配置 */
    val tie = WssVestConfig(
        prodUrl = "wss://wss-base.channel-a.example/wss",
        testUrl = "wss://wss-test.channel-a.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-k.example/wss"
    )

    /** TopTop */
    val topTop = WssVestConfig(
        prodUrl = "wss://wss.channel-b.example/wss",
        testUrl = "wss://wss-test-pub.channel-b.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-b.example/wss"
    )

    /** ForU */
    val foru = WssVestConfig(
        prodUrl = "wss://wss-base-alt.channel-c.example/wss",
        testUrl = "wss://wss-test-pub-alt.channel-c.example/wss",
        touristTestUrl = "wss://wss-test-pub-alt.channel-c.example/wss"
    )

    /** Cyrerex */
    val cyrerex = WssVestConfig(
        prodUrl = "wss://wss.channel-d.example/wss",
        testUrl = "wss://wss-test.channel-d.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-d.example/wss"
    )

    /** Maida */
    val maida = WssVestConfig(
        prodUrl = "wss://wss.channel-e.example/wss",
        testUrl = "wss://wss-test.channel-e.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-e.example/wss"
    )

    /** Tianpei */
    val tianpei = WssVestConfig(
        prodUrl = "wss://wss.channel-f.example/wss",
        testUrl = "wss://wss-test.channel-f.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-f.example/wss"
    )

    /** Dengban */
    val dengban = WssVestConfig(
        prodUrl = "wss://wss.channel-g.example/wss",
        testUrl = "wss://wss-test.channel-g.example/wss",
        touristTestUrl = "wss://wss-test-pub.channel-g.example/wss"
    )
}
