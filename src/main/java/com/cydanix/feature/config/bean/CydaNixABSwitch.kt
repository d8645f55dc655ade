/*
 * Holds a flat set of feature switches and settings as mutable properties on a BaseBean subclass,
 * with no logic of its own. Callers read each property directly. Most object and String settings
 * default to null, so readers must handle their absence. The Boolean and numeric settings start
 * from fixed defaults that hold until something overwrites them.
 */
package com.cydanix.feature.config.bean

import com.daltavia.core.common.bean.BaseBean

/**贴贴开关*/
class CydaNixABSwitch : BaseBean() {
    /**请求IM连接 ab*/
    var ab_im_init: ABImInit? = null

    /**tt上传网关日志配置*/
    var ab_ttlog: ABTTLogSwitch? = null

    var ab_widget: ABWidget? = null

    /**模拟器的配置*/
    var emulator: EmulatorBean = EmulatorBean()

    /**主播任务奖励链接*/
    var live_anchor_task_award_url: String? = null
        /**
         * Outside this class the property can only be read, and nothing in this class assigns it,
         * so it stays null unless it is set by means other than this setter.
         */
        private set

    /**存储空间检查配置*/
    var storageCheckCfg: StorageCheckBean? = null

    /**是否打开微信提现*/
    var ab_weixin_withdraw_switch = false

    /**私聊热门表情的父级id*/
    var private_chat_hot_emotion_parent_id: String? = null
        /**
         * Same read-only pattern as live_anchor_task_award_url.
         */
        private set

    var ab_app_store_config: ABAppStoreConfig? = null

    var ab_rtc_record: ABRtcRecord? = null

    /**抖音渠道配置*/
    var douyin_channel_config: ABDouYinChannel? = null

    /**ws 日志上报配置*/
    var ab_wss_record: ABWssRecord? = null

    /**弹窗排队开关*/
    var popup_switch: ABDialogQueue? = null

    /**KTV供应商*/
    var ktv_vendor: Int? = null

    /**直播间 Fragment 优化开关*/
    var enable_live_room_fragments_opt = true

    /**直播新状态机开关*/
    var ab_live_use_new_fsm = true

    var chat_3_config: Chat3ConfigBean? = null

    /**
     * This switch and chat_3_config are independent fields, so nothing here keeps chat_3_config
     * non-null when the switch is true.
     */
    var chat_3_switch = false

    /**坐骑配置*/
    var mount_cfg: MountConfig? = null

    var anxin_auth_config: AnxinAuthConfig? = null

    /**设置页主播认证*/
    var setting_host_certification: HostCertification? = null

    /**男用户红包配置*/
    var ab_male_red_package: ABMaleRedPackage? = null

    /**推荐策略 ab*/
    var ab_test_recommend_strategy: String? = null

    /**邀请使用 ulink 开关*/
    var invite_app_ulink_switch: Boolean? = false

    /**支付宝提现配置*/
    var ab_alipay_withdraw: ABAlipayWithdraw? = null

    /**TT SDK 获取 Android ID 开关*/
    var tt_sdk_get_android_id_switch = true

    /**反馈开关*/
    var ab_feed_back_switch: ABFeedbackSwitch? = null

    /**拍摄视频配置*/
    var ab_take_video: ABTakeVideo? = null

    /**同城开关 */
    var same_city_switch: Boolean? = false

    /**同城用户推荐开关 */
    var same_city_people_recommend_switch2 = false

    /**邀请联盟开关 */
    var invite_league_switch = true

    var league_assistant_switch = true

    var car_queue: ABCarQueue? = null

    var is_show_garden_bulter = false//管家开关
    var is_show_garden_invite_new = false
    var is_garden_invite_available = false// ab控制花园邀请

    /**首页家族广场 tab 开关*/
    var jh_home_family_square_tab_switch = false

    /**首页家族 tab 开关*/
    var jh_home_family_tab_switch = false

    /**
     * Unlike most neighbouring switches, this one defaults to true.
     */
    var use_large_image_preview = true

    /**
     * These flags are nullable Booleans even though they start non-null, so readers must treat
     * null as a third state.
     */
    var yun_xin_nim_switch: Boolean? = false

    /**
     * Defaults to true, while its nullable neighbours default to false.
     */
    var msg_audio_use_m4a: Boolean? = true

    var invite_friend_out_cydanix_switch: Boolean? = false

    /**私聊界面输入框hint文案*/
    var msg_input_edit_hint_text: String? = null
        private set

    var ab_gift_relation_blind_switch: ABGiftRelationBlindSwitch? = null

    /**支付横幅配置*/
    var pay_banner_config: PayBannerConfig? = null

    /** 游戏直播间隐藏礼物开关 */
    var live_game_hide_gift_for_tianjin_switch = false

    /** CP空间配置 */
    var ab_cp_space_switch: ABCpSwitch? = null
    /**
     * Kept separate from ab_cp_space_switch, and either one can be null on its own.
     */
    var ab_cp_space_dialog_native: ABCpSpaceNative? = null

    /** CP房间策略开关 */
    var enable_cp_room_strategy = false

    /** 直接跳转客服开关 */
    var enable_direct_jump_kefu = false

    /**
     * Same read-only pattern, but with a nullable object type and a null default.
     */
    var ab_best_host_switch: ABBestHostSwitch? = null
        private set

    /*中秋活动开关*/
    var mid_autumn_switch = false

    /*支付宝优惠提示 指定app*/
    var alipay_discount_tip_apps: AliPayDiscountTipAppSwitch? = null

    /*原生 KeyStore 开关*/
    var native_key_store_switch = false

    /*私信免打扰开关*/
    var msg_do_not_disturb_switch: Boolean = false

    /**麦位红包配置*/
    var ab_mic_red_packet: MicRedPacketConfig? = null

    /**Bitmap 监控配置*/
    var ab_swith_bitmap_watch: ABSwitchBitmapWatchConfig? = null

    /**相机引导配置*/
    var ab_camera_guidance: ABCameraGuidance? = null

    /** 主播结算配置 */
    var anchor_settlement_set: AnchorSettlementSet? = null

    /** 直播相册开关 */
    var ab_live_album_switch: ABLiveAlbumSwitch? = null
    /**
     * 2 * 60 * 1000 is computed as an Int and then widened to Long, giving 120000, which fits well
     * within Int range.
     */
    var ab_invite_join_room_card_invalid_time: Long = 2 * 60 * 1000
    var ab_emoji_interact: ABEmojiInteract? = null
    /** ab 私聊是否显示快捷回复 */
    var quick_reply: ABQuickChatSwitch? = null

    var ab_encouter_enter_switch = false

    /**应用风险配置 */
    var ab_app_risk_config: AppRiskConfig? = null
        private set

    /**直播 PK 配置 */
    var ab_live_pk: ABLivePK? = null
    /**
     * The switch and the list below are unrelated at the type level, so the list may be null even
     * when the switch is true.
     */
    var ab_ai_chat_switch: Boolean = false
    var ab_ai_enable_list: List<String>? = null

    var credit_score_label_visible = false
    var gray_activity_config: GrayActivityConfig? = null
    /**
     * Defaults to 0, so what happens without a configured value depends on how readers treat a
     * zero interval.
     */
    var recommend_room_list_auto_refresh_ms: Long = 0
    /**
     * Null and an empty list are distinct states here, and readers must check for null first.
     */
    var special_device_list_for_mp4: List<String>? = null
    /**
     * A non-null Int whose default of 3200 applies until it is replaced.
     */
    var score_to_money_proportion_jh: Int = 3200
}
