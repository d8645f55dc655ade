/*
 * Resolves per-channel settings (STS, API base, host configs, H5 hosts, market page, callback
 * name, WebSocket addresses) by comparing the running app's package name against the fields of one
 * PackageNames instance. Each getter runs its own when over the package name and caches nothing,
 * so getters can be called in any order. An unmatched package falls back to Tie's values.
 * getStsUrl, getApiBaseUrl and getWssConfig first use non-null values from ServerSetting;
 * getApiBaseUrl also checks a stored test domain. The other getters always use the per-package
 * table. Adding a channel means adding a branch to every when here and matching entries in the
 * config holders.
 */
package app.config2

import app.config.ServerSetting
import app.env.AppInfo
import prefs.PrefsHolder

/**
 * ChannelConfig（渠道配置管理）
 * - 按当前应用包名返回对应渠道的配置，**完全避免返回 null**
 * - 渠道列表：Tie, TopTop, ForU, Cyrerex, Maida, Tianpei, Dengban
 * - 未匹配到任何渠道时回退 Tie
 */
object ChannelConfig {
    /** The API domain the test domain page (TestDomainActivity) keeps for the next start. */
    const val TEST_API_DOMAIN = "test_api_domain"

    // ====================== 对外暴露：按渠道返回的配置 ======================
    /**
     * 获取当前渠道的 StsConfig 配置
     * @return StsConfig 渠道对应配置，永不返回 null，默认回退 Tie
     */
    fun getStsConfig(): StsConfig {
        // Branches are tested top to bottom, so if two PackageNames fields held the same string,
        // the earlier channel would win; the else keeps the result non-null for unknown packages.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> StsConfigs.tie
            packageNames.topTop -> StsConfigs.topTop
            packageNames.foru -> StsConfigs.foru
            packageNames.cyrerex -> StsConfigs.cyrerex
            packageNames.maida -> StsConfigs.maida
            packageNames.tianpei -> StsConfigs.tianpei
            packageNames.dengban -> StsConfigs.dengban
            else -> StsConfigs.tie
        }
    }

    /**
     * 获取 STS 接口地址
     * @return String 渠道对应 URL，永不返回 null，默认回退 Tie
     */
    fun getStsUrl(): String {
        ServerSetting.api?.let { return it.trimEnd('/') + "/v1/aliyun/sts" }
        // Every channel appends the same /v1/aliyun/sts path to its own API host, and the else
        // repeats Tie's URL.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "https://api.channel-a.example/v1/aliyun/sts"
            packageNames.topTop -> "https://api.channel-b.example/v1/aliyun/sts"
            packageNames.foru -> "https://api-alt.channel-c.example/v1/aliyun/sts"
            packageNames.cyrerex -> "https://api.channel-d.example/v1/aliyun/sts"
            packageNames.maida -> "https://api.channel-e.example/v1/aliyun/sts"
            packageNames.tianpei -> "https://api.channel-f.example/v1/aliyun/sts"
            packageNames.dengban -> "https://api.channel-g.example/v1/aliyun/sts"
            else -> "https://api.channel-a.example/v1/aliyun/sts"
        }
    }

    /**
     * 获取各渠道包名
     */
    fun getPackageNames(): PackageNames {
        return packageNames
    }

    /**
     * getPackageNames, getChannel and getInstance all return the same private instance, so any of
     * them gives identical results.
     */
    fun getChannel(): PackageNames = packageNames

    fun getInstance(): PackageNames = packageNames

    /**
     * Maps the package to a fixed code string; Tie, ForU and any unmatched package get the same
     * value, so this code alone does not tell those three apart.
     */
    fun getAppCode(): String {
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "423267"
            packageNames.topTop -> "614867"
            packageNames.foru -> "423267"
            packageNames.cyrerex -> "1031593"
            packageNames.maida -> "1013994"
            packageNames.tianpei -> "1031586"
            packageNames.dengban -> "1031592"
            else -> "423267"
        }
    }

    /**
     * 获取接口基础地址（API 根路径）
     */
    fun getApiBaseUrl(): String {
        // Precedence is ServerSetting.api, then the TEST_API_DOMAIN preference, then the package
        // table; whichever comes first is returned as stored, without the slash trimming that
        // getStsUrl does.
        ServerSetting.api?.let { return it }
        // Reached only when ServerSetting.api is null; a non-null stored domain then applies
        // whatever the channel, and a null falls through to the table.
        PrefsHolder.instance().getString(TEST_API_DOMAIN)?.let { return it }
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "https://api.channel-a.example/"
            packageNames.topTop -> "https://api.channel-b.example/"
            packageNames.foru -> "https://api-alt.channel-c.example"
            packageNames.cyrerex -> "https://api.channel-d.example/"
            packageNames.maida -> "https://api.channel-e.example/"
            packageNames.tianpei -> "https://api.channel-f.example/"
            packageNames.dengban -> "https://api.channel-g.example/"
            else -> "https://api.channel-a.example/"
        }
    }

    /**
     * 获取当前渠道完整的 HostConfig 配置
     * @return HostConfig 当前渠道配置，永不返回 null，默认回退 Tie
     */
    fun getHostConfig(): HostConfig {
        // Same package-to-channel dispatch as getStsConfig, returning the matching HostConfigs
        // entry; no ServerSetting override applies here.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> HostConfigs.tie
            packageNames.topTop -> HostConfigs.topTop
            packageNames.foru -> HostConfigs.foru
            packageNames.cyrerex -> HostConfigs.cyrerex
            packageNames.maida -> HostConfigs.maida
            packageNames.tianpei -> HostConfigs.tianpei
            packageNames.dengban -> HostConfigs.dengban
            else -> HostConfigs.tie
        }
    }

    /**
     * 获取渠道基础域名
     */
    fun getDomain(): String {
        // Tie has no branch of its own and is served by the else; TopTop's domain is the channel-h
        // one, not the channel-b host used by its API, market and WebSocket URLs.
        return when (AppInfo.requireContext().packageName) {
            packageNames.topTop -> "channel-h.example"
            packageNames.foru -> "channel-c.example"
            packageNames.cyrerex -> "channel-d.example"
            packageNames.maida -> "channel-e.example"
            packageNames.tianpei -> "channel-f.example"
            packageNames.dengban -> "channel-g.example"
            else -> "channel-a.example"
        }
    }

    /**
     * 获取渠道名称
     */
    fun getChannelName(): String {
        // Display names per channel; unknown packages get Tie's name.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "贴贴"
            packageNames.topTop -> "甜U玩伴"
            packageNames.foru -> "ForU"
            packageNames.cyrerex -> "即回"
            packageNames.maida -> "麦搭"
            packageNames.tianpei -> "甜配"
            packageNames.dengban -> "灯伴"
            else -> "贴贴"
        }
    }

    /**
     * 获取渠道 H5 域名列表
     * @return List<String> 渠道对应域名，永不返回 null
     */
    fun getHosts(): List<String> {
        // Each domain lists its hosts as staging, test, then production. TopTop, Cyrerex and Maida
        // each cover two domains. Cyrerex, Maida, Tianpei and Dengban also list their bare domains.
        return when (AppInfo.requireContext().packageName) {
            // The else branch repeats this list, so unknown packages get Tie's three hosts.
            packageNames.tie -> listOf("h5-staging.channel-a.example", "h5-test.channel-a.example", "h5.channel-a.example")
            packageNames.topTop -> listOf(
                "h5-staging.channel-h.example", "h5-test.channel-h.example", "h5.channel-h.example",
                "h5-staging.channel-b.example", "h5-test.channel-b.example", "h5.channel-b.example"
            )
            packageNames.foru -> listOf("h5-staging.channel-c.example", "h5-test.channel-c.example", "h5.channel-c.example")
            packageNames.cyrerex -> listOf(
                "channel-d.example",
                "channel-i.example",
                "h5-staging.channel-d.example", "h5-test.channel-d.example", "h5.channel-d.example",
                "h5-staging.channel-i.example", "h5-test.channel-i.example", "h5.channel-i.example"
            )
            packageNames.maida -> listOf(
                "channel-e.example",
                "channel-j.example",
                "h5-staging.channel-e.example", "h5-test.channel-e.example", "h5.channel-e.example",
                "h5-staging.channel-j.example", "h5-test.channel-j.example", "h5.channel-j.example"
            )
            packageNames.tianpei -> listOf(
                "channel-f.example",
                "h5-staging.channel-f.example", "h5-test.channel-f.example", "h5.channel-f.example"
            )
            packageNames.dengban -> listOf(
                "channel-g.example",
                "h5-staging.channel-g.example", "h5-test.channel-g.example", "h5.channel-g.example"
            )
            else -> listOf("h5-staging.channel-a.example", "h5-test.channel-a.example", "h5.channel-a.example")
        }
    }

    /**
     * 获取市场页地址
     * @return String 渠道对应市场页 URL，永不返回 null
     */
    fun getMarketUrl(): String {
        // ForU is the only channel whose market host carries the -alt prefix, matching its -alt
        // API host.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "https://market.channel-a.example/"
            packageNames.topTop -> "https://market.channel-b.example/"
            packageNames.foru -> "https://market-alt.channel-c.example/"
            packageNames.cyrerex -> "https://market.channel-d.example/"
            packageNames.maida -> "https://market.channel-e.example/"
            packageNames.tianpei -> "https://market.channel-f.example/"
            packageNames.dengban -> "https://market.channel-g.example/"
            else -> "https://market.channel-a.example/"
        }
    }

    /**
     * 获取回调名
     * @return String 渠道对应回调名，永不返回 null，默认回退 Tie
     */
    fun getCallbackName(): String {
        // Each channel has its own callback name, and the fallback reuses Tie's, so an unmatched
        // package shares Tie's callback.
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> "zfb_callback_tt"
            packageNames.topTop -> "zfb_callback_tianu"
            packageNames.foru -> "zfb_callback_foru"
            packageNames.cyrerex -> "zfb_callback_cyrerex"
            packageNames.maida -> "zfb_callback_maida"
            packageNames.tianpei -> "zfb_callback_tianpei"
            packageNames.dengban -> "zfb_callback_dengban"
            else -> "zfb_callback_tt"
        }
    }

    /**
     * 获取 WebSocket 长连接地址配置
     * @return WssVestConfig 渠道对应 WS 地址，永不返回 null，默认回退 Tie
     */
    fun getWssConfig(): WssVestConfig {
        // A non-null ServerSetting.wss fills all three slots, so getUrl returns that address
        // whether or not the test flag is set, and touristTestUrl is the same address too.
        ServerSetting.wss?.let { return WssVestConfig(it, it, it) }
        return when (AppInfo.requireContext().packageName) {
            packageNames.tie -> WssConfigs.tie
            packageNames.topTop -> WssConfigs.topTop
            packageNames.foru -> WssConfigs.foru
            packageNames.cyrerex -> WssConfigs.cyrerex
            packageNames.maida -> WssConfigs.maida
            packageNames.tianpei -> WssConfigs.tianpei
            packageNames.dengban -> WssConfigs.dengban
            else -> WssConfigs.tie
        }
    }

    /**
     * Every when block in this object compares against this single instance.
     */
    private val packageNames: PackageNames = DefaultPackageNames
}
