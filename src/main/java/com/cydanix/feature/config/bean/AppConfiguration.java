/*
 * Collects every remote configuration section into one object, and a section missing from the
 * response stays null, while the single primitive boolean stays false. Section types used without
 * an import live in this package. A few sections are plain maps, lists, numbers or strings.
 * Callers read the public fields directly or through the few getters. Each getter returns its
 * field unchanged, so null checks fall to the caller.
 */
package com.cydanix.feature.config.bean;

import java.util.List;
import java.util.Map;

/**
 * The remote app configuration (config API, cached by ConfigManager): one field per section, named
 * as the server's JSON keys. Java, so that callers can use the fields and the getters alike.
 */
public class AppConfiguration {
    public AiFriendCfg ai_friend_cfg;
    public AiMomentTemplateSetting ai_moment_template_setting;
    public AppDomainBackup app_domain_backup;
    public AudioTrystTriadicConfig audio_tryst_triadic_config;
    public BlindBoxBaseConfig blind_box_base_config;
    public ComplianceTipsConfig compliance_tips_config;
    public BlindBoxGiftConfig cp_blind_box_base_config;
    /**
     * cp_blind_box_base_config and friend_blind_box_base_config share BlindBoxGiftConfig, so one
     * parsed shape serves both blind box sections.
     */
    public CpPkConfig cp_pk_config;
    public CpSpaceCfg cp_space_cfg;
    public FamilyAppConfig family_app_config;
    public BlindBoxGiftConfig friend_blind_box_base_config;
    public GardenOnlineRewardConfig garden_online_reward_config;
    public H5CommonConfigBean h5_common_cfg;
    /**
     * Typed Object, as is tt_widget_config, so the type gives callers no structure and the value
     * must be checked before any cast.
     */
    public Object hr_config;
    public InformationFlowRiskControl information_flow_risk_control_new;
    public JhFishingClientConfig jh_fishing_client_config;
    public JhGardenClientConfig jh_garden_client_config;
    public JhMessageConfig jh_message_config;
    public JhMiningClientConfig jh_mining_client_config;
    public JhRestaurantClientConfig jh_restaurant_client_config;
    public Map<String, String> jh_route_jump_setting;
    public JhWealthLevelUnlockRightsConfig jh_wealth_level_unlock_rights;
    public KtvConfigBean ktv_score;
    public LiveExceptionConfig live_exception_config;
    public LiveGameConfig live_game_config;
    public LivePlatformPublicity live_platform_publicity;
    public LiveRoomSettings live_room_setting;
    public LobbyGamesCfg lobby_games_cfg_jh;
    /**
     * Seven fields share MarketRiskConfig, one per key suffix; each is parsed on its own, so a
     * section missing for one suffix leaves only that field null.
     */
    public MarketRiskConfig market_risk_config;
    public MarketRiskConfig market_risk_config_cyrerex;
    public MarketRiskConfig market_risk_config_dengban;
    public MarketRiskConfig market_risk_config_foru;
    public MarketRiskConfig market_risk_config_maida;
    public MarketRiskConfig market_risk_config_tianpei;
    public MarketRiskConfig market_risk_config_tianu;
    public List<MomentLikeEmojiBean> moment_like_emoji;
    public NewFamilyConfig new_family_config;
    public OfficialCertificationAccount official_certification_account;
    public PrivateChatRule private_chat_rule;
    public PublicLiveBanner public_live_banner;
    public RecommendFunction recommend_function;
    public RedPacketRainCfg red_packet_rain_cfg;
    public RoomSceneTabTags room_scene_tag_tabs;
    /**
     * Boxed Integer, like wss_sensor_switch and live_input_max_length, so an absent value is null
     * rather than 0.
     */
    public Integer share_screen_switch;
    public SignMicRedPacketConfig sign_mic_red_packet_config;
    public SkillCfg skill_cfg;
    public SudConfig sud_config;
    public TabbarIconSwitchV2 tabbar_icon_switch_v2;
    public ThreeLiveRoomConfig three_live_room_config;
    public Tryst2ActivityConfig tryst2_activity_config;
    public CydaNixABSwitch tt_ab_switch;
    public TtEnableList tt_enable_list;
    public TtGiftConfig tt_gift_config;
    public TtGiftDownloadConfig tt_gift_download_config;
    public TtNetworkConfig tt_network_config;
    public Object tt_widget_config;
    public WebGameCfg web_game_cfg;
    public WeddingHallCfg wedding_hall_cfg;
    public LivePretendCpConfig live_pretend_cp_config;
    public WealthConfig wealth_config;
    /** The longest room chat message, in characters. */
    public Integer live_input_max_length;
    public WssRemoteSetting wss_remote_setting;
    public Integer wss_sensor_switch;
    public YunyingListConfig yunying_list_config;
    public TtResConfig tt_res_config;
    public JhGameVersionConfig jh_game_version_config_v3;
    public JHGardenApmConfig jh_garden_apm_config;
    public JhGardenNativeConfig jh_garden_native_config;
    public GamePlayerMatch game_player_match;
    public SpinePetConfig spine_pet_config;
    public UIAdapterCfgBean ui_adapter_cfg;
    public TechSwitchConfig tech_switch_config;
    public LogUploadSwitchConfigBean tt_log_upload_switch;
    /**
     * The only primitive field: an absent key leaves it false, which callers cannot tell apart
     * from an explicit false.
     */
    public boolean is_show_account_agreement;
    public String version;
    public JhRank jh_rank;
    public RoomPopSetting recommend_room_pop_setting;
    /**
     * The one camelCase name among snake_case fields, so it matches only a key spelled exactly
     * this way.
     */
    public GardenRedPacketWithdrawConfig gardenRedPacketWithdraw;

    /**
     * Shares the field's name, which Java allows because fields and methods live in separate
     * namespaces.
     */
    public boolean is_show_account_agreement() {
        return is_show_account_agreement;
    }

    /**
     * Returns the boxed value unchanged, so unboxing it into an int when the key was absent throws
     * NullPointerException.
     */
    public Integer getLive_input_max_length() {
        return live_input_max_length;
    }

    public H5CommonConfigBean getH5_common_cfg() {
        return h5_common_cfg;
    }

    public LivePlatformPublicity getLive_platform_publicity() {
        return live_platform_publicity;
    }

    public CydaNixABSwitch getTt_ab_switch() {
        return tt_ab_switch;
    }

    public TtResConfig getTt_res_config() {
        return tt_res_config;
    }
}
