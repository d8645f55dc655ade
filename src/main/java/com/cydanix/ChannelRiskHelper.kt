package com.cydanix

import app.config2.ChannelConfig
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.ChannelSetting
import cyvanex.ConfigManager
import app.env.AppInfo
import app.env.ChannelUtil
import logging.Logger2
import app.session2.MemberSession
import java.util.Locale

/**
 * 渠道风险工具类
 */
object ChannelRiskHelper {

    @JvmField
    val TAG = ChannelRiskHelper::class.java.simpleName

    /**
     * 判断当前 codeTag 是否达到配置要求的 codeTag
     */
    fun isCodeTagEffective(appCodeTag: String?, settingCodeTag: String?): Boolean {
        // Missing tags on either side mean the setting never takes effect.
        if (appCodeTag.isNullOrEmpty() || settingCodeTag.isNullOrEmpty()) return false
        val currentPackage = AppInfo.requireContext().packageName
        val channels = ChannelConfig.getChannel()
        // Package names not listed fall back to the cydanix prefix.
        val prefix = when (currentPackage) {
            channels.tie -> "cydanix-"
            channels.topTop -> "tianu-"
            channels.foru -> "foru-"
            channels.cyrerex -> "cyrerex-"
            channels.maida -> "maida-"
            channels.tianpei -> "tianpei-"
            channels.dengban -> "dengban-"
            else -> "cydanix-"
        }
        // Prefix is stripped and the numbers between dots and underscores are compared one by one, e.g.
        // "cydanix-1.2.3" -> [1, 2, 3] against "cydanix-1.3.0" -> [1, 3, 0], so 1.2.3 < 1.3.0 is not effective.
        val currentVersion = parseCodeTag(appCodeTag, prefix)
        val limitVersion = parseCodeTag(settingCodeTag, prefix)
        // Unparsable or all-zero tags are treated as not effective.
        if (currentVersion == null || limitVersion == null) return false
        return compareCodeTags(currentVersion, limitVersion) >= 0
    }

    private fun parseCodeTag(tag: String, prefix: String): List<Int>? {
        val parts = tag.replace(prefix, "").split('.', '_').filter { it.isNotEmpty() }
            .map { it.toIntOrNull() ?: return null }
        return if (parts.all { it == 0 }) null else parts
    }

    private fun compareCodeTags(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * 获取渠道风控配置
     */
    fun getChannelRiskSetting(): ChannelSetting? {
        // Lower-cased so it matches the keys of channel_settings.
        val channel = ChannelUtil.getChannel().lowercase(Locale.getDefault())
        val moduleConfig = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val currentPackage = AppInfo.requireContext().packageName
        val channels = ChannelConfig.getChannel()
        // Each package reads its own market risk config; unknown packages use the default one.
        val marketRisk = when (currentPackage) {
            channels.topTop -> moduleConfig?.market_risk_config_tianu
            channels.foru -> moduleConfig?.market_risk_config_foru
            channels.cyrerex -> moduleConfig?.market_risk_config_cyrerex
            channels.maida -> moduleConfig?.market_risk_config_maida
            channels.tianpei -> moduleConfig?.market_risk_config_tianpei
            channels.dengban -> moduleConfig?.market_risk_config_dengban
            else -> moduleConfig?.market_risk_config
        }
        val setting = marketRisk?.channel_settings?.get(channel)
        Logger2.info(TAG, "getChannelRiskSetting:: channel:: $channel,codeTag::" + AppInfo.versionName + " channelSetting:: $setting")
        // The app's code tag is AppInfo.versionName (set by the Application); the setting is returned only when that tag
        // reaches the setting's code_tag, otherwise callers see null as if no config existed.
        return if (isCodeTagEffective(AppInfo.versionName, setting?.code_tag)) {
            Logger2.info(TAG, "getChannelRiskSetting: effect")
            setting
        } else {
            Logger2.info(TAG, "getChannelRiskSetting: cancel")
            null
        }
    }

    fun isYoungOrGardenUser(): Boolean {
        // A null is_young counts as false.
        return isGardenEnabled() || MemberSession.getStorage().member.is_young == true
    }

    fun isGardenEnabled(): Boolean {
        val setting = getChannelRiskSetting()
        // False whenever there is no effective channel setting or garden_enable is absent.
        return setting?.garden_enable?.let {it.switch } ?: false
    }
}
