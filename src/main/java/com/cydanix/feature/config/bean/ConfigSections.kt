/*
 * Declares smaller config sections, each a BaseBean subclass of mutable properties named after
 * their JSON keys. Many are empty and hold nothing beyond BaseBean. Others carry nullable
 * switches, urls or lists. A few give non-null defaults. MicRedPacketConfig and ABFeedbackSwitch
 * add helpers that turn a nullable switch into a plain Boolean.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

// Sections of the tt_ab_switch and other config beans. Sections whose keys no code reads stay empty.

class ReasonBean : BaseBean() {
    var reason: String? = null
    var selected: Boolean = false
}
/**
 * Empty classes like this one have no properties, so none of their JSON keys land in a field.
 */
class EmulatorBean : BaseBean()
class PretendCpSceneBean : BaseBean()
class PayBannerConfig : BaseBean() {
    var img_url: String? = null
    var jump_url: String? = null
}
class GrayActivityConfig : BaseBean()
class Chat3ConfigBean : BaseBean()
class AppRiskConfig : BaseBean()
/**
 * One nullable flag per key suffix, each null when absent.
 */
class AnxinAuthConfig : BaseBean() {
    var tt_enable: Boolean? = null
    var foru_enable: Boolean? = null
    var tianu_enable: Boolean? = null
    var cyrerex_enable: Boolean? = null
    var maida_enable: Boolean? = null
    var tianpei_enable: Boolean? = null
    var dengban_enable: Boolean? = null
}
class AliPayDiscountTipAppSwitch : BaseBean()
class ABWidget : BaseBean()
class ABTakeVideo : BaseBean()
class ABSwitchBitmapWatchConfig : BaseBean() {
    /**
     * Non-null with defaults, so a fresh instance starts switched off with an empty
     * code_tag_range.
     */
    var is_switch_on: Boolean = false
    /** The code tags the experiment covers: [min, max], e.g. "cyrerex-3.1.100". */
    var code_tag_range: List<String> = emptyList()
    var max_detect_scale: Float = 2f
    /**
     * Defaults to 10 * 1024 * 1024 = 10485760; the two intervals below default to 10000 and 60000.
     */
    var max_detect_size: Int = 10 * 1024 * 1024
    var min_detect_interval: Long = 10_000L
    var report_interval: Long = 60_000L
}
class ABRtcRecord : BaseBean()
class ABQuickChatSwitch : BaseBean()
class ABLivePK : BaseBean()
class ABImInit : BaseBean()
class ABGiftRelationBlindSwitch : BaseBean()
class ABDouYinChannel : BaseBean()
class ABDialogQueue : BaseBean()
class ABCpSpaceNative : BaseBean()
class ABCameraGuidance : BaseBean()
class ABBestHostSwitch : BaseBean()

class SimInfoLazyTimeThreshold : BaseBean() {
    /**
     * Both thresholds default to 0 rather than null.
     */
    var expire_chat_day: Long = 0
    var fetch_gap_minute: Long = 0
}

class StorageCheckBean : BaseBean() {
    var check_switch: Boolean = false
    var downloadGiftMinStorageSize: Long = 0
}

class MountConfig : BaseBean() {
    var show_self_dress_up: Boolean? = null
}

class MicRedPacketConfig : BaseBean() {
    var group_member_switch_on: Boolean? = null
    var female_switch_on: Boolean? = null

    /**
     * Maps null to false, so only an explicit true turns the switch on; the female switch follows
     * the same rule.
     */
    fun is_group_member_switch_on(): Boolean = group_member_switch_on == true
    fun is_female_switch_on(): Boolean = female_switch_on == true
}

class GameInfoBean : BaseBean() {
    var game_id: String? = null
    var game_name: String? = null
    var game_icon: String? = null
    /**
     * game_type defaults to 0, while the three other *_game_id fields stay nullable strings.
     */
    var game_type: Int = 0
    /** The room modes whose play-ways panel lists the game. */
    var show_room_mode: List<Int>? = null
    /** The lowest app version that runs the game. */
    var game_support_version: String? = null
    var mesh_game_id: String? = null
    var zego_game_id: String? = null
    var tt_game_id: String? = null
}

class AnchorSettlementSet : BaseBean() {
    var family_task_reward_url: String? = null
}

class ABWssRecord : BaseBean() {
    var is_switch_on: Boolean? = null
    var report_interval: Long? = null
    var record_keep_time: Long? = null
    var last_id_number_array: List<Int>? = null
}

class ABTTLogSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
    var check_interval: Long? = null
}

class ABMaleRedPackage : BaseBean() {
    var rules_text: String? = null
}

class ABLiveAlbumSwitch : BaseBean() {
    var is_switch: Boolean? = null
}

class ABFeedbackSwitch : BaseBean() {
    var is_switch_on_android: Boolean? = null

    /**
     * Returns true only when is_switch_on_android is exactly true; null and false both give false.
     */
    fun is_switch_on_android(): Boolean = is_switch_on_android == true
}

class ABEmojiInteract : BaseBean() {
    var is_switch_on: Boolean? = null
}

class ABCarQueue : BaseBean() {
    var is_switch_on: Boolean? = null
}

class ABAlipayWithdraw : BaseBean() {
    var is_switch_on: Boolean? = null
}

class ABCpSwitch : BaseBean() {
    var is_switch_on: Boolean? = null
    var week_checkin_url: String? = null
    var dialog_achievement_notification_url: String? = null
}

/**
 * One nullable URL per key suffix; a suffix without a URL in the JSON leaves that field null.
 */
class ABAppStoreConfig : BaseBean() {
    var cydanix_url: String? = null
    var tianu_url: String? = null
    var foru_url: String? = null
    var cyrerex_url: String? = null
    var maida_url: String? = null
    var tianpei_url: String? = null
    var dengban_url: String? = null
}
