/*
 * Simulates a wealth level promotion on demand. trigger first makes sure the current app
 * configuration carries wealth level unlock rights, then hands a hardcoded WEALTH_LV_UP_PUSH
 * message to DranoLorIMManager.dispatchJson. A bundled default rights config, parsed from JSON, is
 * injected only when that field is null. Neither method keeps state of its own: both act on
 * whatever configuration ConfigManager returns, preferring the live module config over the active
 * one. ensureRightsConfig can also be called on its own.
 */
package app.dranolor.debug

import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.feature.config.bean.JhWealthLevelUnlockRightsConfig
import com.cydanix.dranolor.dranolor_api.DranoLorIMManager
import app.env.ToastUtils
import app.kit.JsonUtils
import cyvanex.ConfigManager
import logging.Logger2

/**
 * 调试入口：触发一次「财富等级晋升」推送（WEALTH_LV_UP_PUSH）。
 */
object WealthLevelPush {

    /**
     * Log tag shared by every Logger2 call in this object, so output from ensureRightsConfig and
     * trigger can be filtered together.
     */
    private const val TAG = "WealthLvUpPushDebug"

    /**
     * 注入本地默认权益配置（仅当前未配置时；已有则保留线上下发版本）。
     */
    fun ensureRightsConfig() {
        // The live module config is tried first; the active config is only a fallback when the
        // live one is null.
        val live: AppConfiguration? = ConfigManager.getModuleConfigLive().get()
        val cfg = live ?: ConfigManager.getActiveConfig().get()
        // When neither source has a config yet, the method shows a toast and returns without
        // injecting anything. trigger does not check for this, so it still dispatches the push.
        if (cfg == null) {
            ToastUtils.showToast("setting 尚未就绪，稍后再试")
            return
        }
        // A non-null rights config is left untouched, so the bundled default never overwrites one
        // that is already there. A second call after a successful injection also returns here.
        if (cfg.jh_wealth_level_unlock_rights != null) {
            Logger2.log(TAG, "ensureRightsConfig :: 已有线上配置，不注入")
            return
        }
        // DEFAULT_RIGHTS_CONFIG_JSON is declared further down, but as a property of the object it
        // is set during object initialisation, before any method can run. The JSON holds level
        // bands, rods, nameplates and privileges for JsonUtils to map onto
        // JhWealthLevelUnlockRightsConfig.
        val demoConfig = JsonUtils.fromJson(DEFAULT_RIGHTS_CONFIG_JSON, JhWealthLevelUnlockRightsConfig::class.java)
        // The parsed default is assigned onto the same config instance fetched above, not onto a
        // new one.
        cfg.jh_wealth_level_unlock_rights = demoConfig
        Logger2.log(TAG, "ensureRightsConfig :: 已注入本地兜底配置")
    }

    /**
     * 触发一次晋升推送（"WEALTH_LV_UP_PUSH"）。
     */
    fun trigger() {
        // Runs before the dispatch so that, when settings are ready, the rights config is already
        // in place by the time the push is handled.
        ensureRightsConfig()
        // Fixed payload: msgType selects the push kind, and wealth_lv_info carries the display
        // text plus wealth_class 2 and wealth_lv 50.
        val pushJson = """{"msgType":"WEALTH_LV_UP_PUSH","wealth_lv_info":{"content":"恭喜你！财富等级已升至尊贵的LV.10","wealth_class":2,"wealth_lv":50}}"""
        Logger2.log(TAG, "trigger :: push = $pushJson")
        // The message goes through the same dispatchJson entry point used for incoming JSON
        // messages, with no network round trip.
        DranoLorIMManager.dispatchJson(pushJson)
    }

    /**
     * 本地兜底权益配置。
     */
    private val DEFAULT_RIGHTS_CONFIG_JSON = """
        {
          "level_bands": [
            {"wealth_class": 0,  "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_1.png"},
            {"wealth_class": 10, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_2.png"},
            {"wealth_class": 20, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_3.png"},
            {"wealth_class": 30, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_4.png"},
            {"wealth_class": 40, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_5.png"},
            {"wealth_class": 50, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_6.png"},
            {"wealth_class": 60, "url": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_wealth_level_7.png"}
          ],
          "rods": [
            {"rod_id": 6406, "name": "启航杆", "wealth_lv": 999, "desc": "攻击加成 +3%", "icon": ""},
            {"rod_id": 6407, "name": "赤焰竿", "wealth_lv": 1, "desc": "", "icon": ""},
            {"rod_id": 0, "name": "流霞竿", "wealth_lv": 2, "desc": "攻击加成 +3%", "icon": ""},
            {"rod_id": 0, "name": "龙吟竿", "wealth_lv": 3, "desc": "攻击加成 +5%", "icon": ""},
            {"rod_id": 0, "name": "青岚竿", "wealth_lv": 4, "desc": "攻击加成 +7%", "icon": ""},
            {"rod_id": 0, "name": "碧澜竿", "wealth_lv": 5, "desc": "攻击加成 +9%", "icon": ""},
            {"rod_id": 0, "name": "星海竿", "wealth_lv": 6, "desc": "攻击加成 +11%", "icon": ""},
            {"rod_id": 0, "name": "紫霄竿", "wealth_lv": 7, "desc": "攻击加成 +13%", "icon": ""},
            {"rod_id": 0, "name": "云梦竿", "wealth_lv": 8, "desc": "攻击加成 +15%", "icon": ""}
          ],
          "nameplate": [
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 0,  "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_1.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 10, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_2.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 20, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_3.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 30, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_4.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 40, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_5.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 50, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_6.png"},
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 60, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_7.png"}
          ],
          "privileges": [
            {"id": 1, "name": "等级铭牌", "desc": "", "level": 0,  "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/public_live_assets_level_{wealth_class}.png"},
            {"id": 2, "name": "进房公告", "desc": "", "level": 20, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_2.png"},
            {"id": 3, "name": "特权礼物", "desc": "", "level": 20, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_3.png"},
            {"id": 4, "name": "定制称号", "desc": "", "level": 40, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_4.png"},
            {"id": 5, "name": "定制花环", "desc": "", "level": 50, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_5.png"},
            {"id": 6, "name": "定制坐骑", "desc": "", "level": 60, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_6.png"},
            {"id": 7, "name": "防T",     "desc": "", "level": 50, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_7.png"},
            {"id": 8, "name": "防禁言",   "desc": "", "level": 50, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_8.png"},
            {"id": 9, "name": "解封机会", "desc": "", "level": 50, "icon": "https://img.vendor.example/webview/src/img/app/wealth_level/gift_9.png"}
          ]
        }
    """.trimIndent()
}
