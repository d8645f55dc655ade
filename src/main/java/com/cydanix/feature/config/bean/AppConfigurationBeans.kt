/*
 * Declares the typed sections that AppConfiguration's fields point to. Each is a plain class of
 * mutable properties with no logic and no parent class. Every property is nullable and defaults to
 * null, except TabBarApp's two time bounds, which default to 0. An absent key therefore shows up
 * as null, and callers choose the fallback. Nesting such as DomainList inside AppDomains, or
 * ChannelSetting inside MarketRiskConfig, follows the nesting of the JSON.
 */
package com.cydanix.feature.config.bean

// The nested sections of the remote app configuration (see AppConfiguration), one class each.

class AiFriendCfg { var ignore_window: Long? = null }

class AiMomentTemplateSetting { var ai_generate_timeout: Long? = null }

/**
 * A switch plus an ordered list of backup domain strings; both stay null when absent, so callers
 * must decide themselves how a null switch counts.
 */
class DomainList {
    var switch: Boolean? = null
    var backups: List<String>? = null
}

/**
 * Six DomainList slots, one per domain kind, each parsed independently and null if its key is
 * missing.
 */
class AppDomains {
    var api_domain_list: DomainList? = null
    var web_domain_list: DomainList? = null
    var wss_domain_list: DomainList? = null
    var sensors_domain_list: DomainList? = null
    var img_res_domain_list: DomainList? = null
    var members_res_domain_list: DomainList? = null
}

/**
 * Carries only the domain_cyrerex domain set, with test_enter_show_list as a separate string list
 * beside it.
 */
class AppDomainBackup {
    var domain_cyrerex: AppDomains? = null
    var test_enter_show_list: List<String>? = null
}

class AudioTrystTriadicConfig {
    var request_bosom_friend_gift_id: Int? = null
    var request_friends_gift_id_jh: Int? = null
    var request_cp_gift_id_jh: Int? = null
    var ban_mic_default_time: Int? = null
}

class BlindBoxDelivery {
    var gift_id: Int? = null
    var icon_url: String? = null
}

/**
 * An ordered list of gift id and icon pairs; order and duplicates come straight from the JSON,
 * since the class holds no logic.
 */
class BlindBoxBaseConfig { var blind_box_continuous_delivery: List<BlindBoxDelivery>? = null }

class BlindBoxGiftConfig {
    var gift_id: Int? = null
    var banner_jump_url: String? = null
    var banner_text: String? = null
    var btn_text: String? = null
}

/** Wealth (noble) settings: the title of the room gift panel's VIP gift tab. */
class WealthConfig { var vip_gift_banner_name: String? = null }

class ComplianceTipsConfig { var real_name_auth_tips: String? = null }

class CpPkConfig { var fail_punishment_desc: String? = null }

class CpSpaceCfg { var dialog_cp_space_switch: Boolean? = null }

class FamilyLevelRes { var name_plate: String? = null }

class FamilyH5 {
    var family_week_rank: String? = null
    var family_day_rank: String? = null
    var family_asset: String? = null
}

/**
 * family_fighting_level_res is keyed by string, and a lookup with a key the server did not send
 * returns null.
 */
class FamilyAppConfig {
    var family_fighting_level_res: Map<String, FamilyLevelRes>? = null
    var family_h5: FamilyH5? = null
    var family_h5_can_jump: Boolean? = null
}

class GardenOnlineRewardConfig {
    var textArray: List<String>? = null
    var highlight_words: List<String>? = null
}

class InformationFlowRiskControl {
    var is_top_tips_show: Boolean? = null
    var is_bottom_tips_show: Boolean? = null
}

class LivePlatformPublicity {
    var content: String? = null
    var content2: String? = null
}

/**
 * A single nullable switch, reused by the four SwitchItem fields of ChannelSetting; null means no
 * value was sent.
 */
class SwitchItem { var switch: Boolean? = null }

/**
 * Settings for one channel, reached through MarketRiskConfig.channel_settings under its map key;
 * code_tag is a plain string carried beside the switches.
 */
class ChannelSetting {
    var code_tag: String? = null
    var garden_enable: SwitchItem? = null
    var wallet: SwitchItem? = null
    var conversation_count: ConversationCountSetting? = null
    /** A true switch closes the CP blind box tab of the room gift panel. */
    var gift_tab_cp_blind: SwitchItem? = null
    /** A true switch hides the game entries. */
    var game_enable: SwitchItem? = null
}

/** Conversation count limit of a channel: off unless switch is true; max_conversation_count defaults to 10. */
class ConversationCountSetting {
    var switch: Boolean? = null
    var max_conversation_count: Int? = null
}

/**
 * Maps a channel key to its ChannelSetting; a channel with no entry yields null, so callers need
 * their own fallback.
 */
class MarketRiskConfig { var channel_settings: Map<String, ChannelSetting>? = null }

class NewFamilyConfig {
    var family_update_bg_level_res: Map<String, String>? = null
    var family_bg_level_res: Map<String, String>? = null
}

class OfficialCertificationAccount {
    var encrypted_id: String? = null
    var img_url: String? = null
    var web_url: String? = null
}

class ChatObtainRule { var fun_open_android2: Boolean? = null }

class PrivateChatRule { var rule: ChatObtainRule? = null }

class PublicLiveBanner { var activity_banner_expand_switch: Boolean? = null }

class RecommendFunction {
    var c_popup: Boolean? = null
    var d_popup: Boolean? = null
}

class RedPacketRainCfg {
    var assisted_gold_val: Int? = null
    var assisted_count_down_in_sec: Long? = null
}

class RoomSceneTabTags { var new_switch2: Boolean? = null }

class SignMicRedPacketConfig {
    var ld_invite_dlg_integral: Int? = null
    /** Seconds a guest must sit on mic 3 before the owner is asked to invite her into the family. */
    var ld_invite_dlg_start_second: Int? = null
    var ld_invite_tomorrow_on_mic_reward_integral: Int? = null
}

class SkillCfg {
    var android_use_ttlog: Boolean? = null
    var android_show_local_log: Boolean? = null
    var is_switch_android: Boolean? = null
}

class SudConfig { var sud_switch: Boolean? = null }

class TabBarIcon {
    var tab_unique_tag: String? = null
    var normal_icon_url: String? = null
    var selected_icon_url: String? = null
    var icon_padding_dp: Int? = null
    var normal_text_color: String? = null
    var selected_text_color: String? = null
}

class TabBarApp {
    var app_id: String? = null
    /**
     * start_time and end_time are non-null Longs that default to 0, unlike the nullable fields
     * around them.
     */
    var start_time: Long = 0
    var end_time: Long = 0
    var tab_bar_icons: List<TabBarIcon>? = null
}

class TabbarIconSwitchV2 { var apps: List<TabBarApp>? = null }

class ThreeLiveRoomConfig {
    var find_guest_ope_countdown_time: Long? = null
    var three_live_room_step_guide_icon: String? = null
}

class Tryst2ActivityConfig { var cp_bell_add_scores: Int? = null }

class TtEnableList {
    var enableUseAsyncGiftPanel: Boolean? = null
    var enableStartService: Boolean? = null
    var enableNewWssMessageQueue: Boolean? = null
    var enableWssRoomIdCheck: Boolean? = null
    var enableWssRoomOpRetry: Boolean? = null
}

class GiftEffectPriorityConfig { var switch_on: Boolean? = null }

class TtGiftConfig {
    /** Member ids shown the gift effect test entry of the settings. */
    var effect_test_white_list: List<String>? = null
    var download_single_gift_timeout: Long? = null
    var gift_effect_priority_config: GiftEffectPriorityConfig? = null
}

class TtGiftDownloadConfig {
    var signal_download_limit_speed_min: Int? = null
    var download_thread_sleep_time_max: Int? = null
}

class TtDnsServer {
    var type: String? = null
    var server: String? = null
}

/**
 * dnsTimeout and dnsServerList sit beside the switch; each TtDnsServer pairs a type string with a
 * server string, in JSON order.
 */
class TtDnsConfig {
    var switch: Boolean? = null
    var dnsTimeout: Long? = null
    var dnsServerList: List<TtDnsServer>? = null
}

class TtNetworkConfig { var ttDnsConfig: TtDnsConfig? = null }

class WebGameCfg {
    var game_advice_desc: String? = null
    var copy_right_desc: String? = null
}

class WeddingHallCfg { var wedding_hall_feature_switch_jh: Int? = null }

/**
 * Pairs an app_id with its wss URL list; WssRemoteSetting keeps these in a list, so finding one
 * app's URLs means searching by app_id.
 */
class WssUrlItem {
    var app_id: String? = null
    var wss_urls: List<String>? = null
}

class WssRemoteSetting {
    var wss_url_list: List<WssUrlItem>? = null
    var use_msg_receiver: Int? = null
}

class YunyingListConfig { var show_list: List<String>? = null }

class GamePlayerMatch { var game_praise_gift_id: Int? = null }

class SpinePetConfig {
    var md5: String? = null
    var download_url: String? = null
}

/**
 * Two nullable flags, a nullable Int setting and a list of device strings; a null in any of them
 * means nothing was sent.
 */
class UIAdapterCfgBean {
    var use_pt_adapter: Boolean? = null
    var use_pt_as_dp: Boolean? = null
    var pick_image_use_legacy_version: Int? = null
    var useOldPickerDevices: List<String>? = null
}

/**
 * md5Single is a nullable Int, not a Boolean, so readers compare it against a number.
 */
class TechSwitchConfig { var md5Single: Int? = null }
