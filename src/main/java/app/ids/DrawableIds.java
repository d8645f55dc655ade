/*
 * Maps names to drawable ids in two styles. Numbered fields hold fixed int literals, while named
 * fields read the generated R.drawable class, so only the named ones follow R when it is
 * regenerated. All fields are static finals with no behavior; callers read them directly, and
 * nothing here checks that a literal still matches a drawable.
 */
package app.ids;

public final class DrawableIds {
    /**
     * Suffixes 01 to 78 follow ascending value order and every literal is distinct. Keeping that
     * order means renaming later fields if a new value falls between two existing ones.
     */
    public static final int drawableId01 = 2131231093;

    /**
     * This is exactly one above drawableId01 (2131231093 + 1 = 2131231094). The run breaks at
     * drawableId03, which jumps to 2131231162.
     */
    public static final int drawableId02 = 2131231094;

    public static final int drawableId03 = 2131231162;

    public static final int drawableId04 = 2131231163;

    /**
     * drawableId05 to drawableId07 are consecutive (2131231679 to 2131231681), and drawableId08
     * skips 2131231682 to land on 2131231683.
     */
    public static final int drawableId05 = 2131231679;

    public static final int drawableId06 = 2131231680;

    public static final int drawableId07 = 2131231681;

    public static final int drawableId08 = 2131231683;

    public static final int drawableId09 = 2131231684;

    public static final int drawableId10 = 2131231685;

    public static final int drawableId11 = 2131231705;

    public static final int drawableId12 = 2131231716;

    public static final int drawableId13 = 2131231718;

    public static final int drawableId14 = 2131231719;

    public static final int drawableId15 = 2131231721;

    public static final int drawableId16 = 2131231723;

    public static final int drawableId17 = 2131231724;

    /**
     * drawableId18 to drawableId22 form an unbroken run from 2131231726 to 2131231730.
     */
    public static final int drawableId18 = 2131231726;

    public static final int drawableId19 = 2131231727;

    public static final int drawableId20 = 2131231728;

    public static final int drawableId21 = 2131231729;

    public static final int drawableId22 = 2131231730;

    public static final int drawableId23 = 2131231733;

    public static final int drawableId24 = 2131231755;

    public static final int drawableId25 = 2131231756;

    public static final int drawableId26 = 2131231757;

    public static final int drawableId27 = 2131231758;

    public static final int drawableId28 = 2131231759;

    public static final int drawableId29 = 2131231760;

    public static final int drawableId30 = 2131231767;

    public static final int drawableId31 = 2131231770;

    public static final int drawableId32 = 2131231771;

    public static final int drawableId33 = 2131231789;

    public static final int drawableId34 = 2131231790;

    public static final int drawableId35 = 2131231797;

    /**
     * This jumps 698 above drawableId35 (2131232495 - 2131231797 = 698), the widest gap in the
     * lower half of the list.
     */
    public static final int drawableId36 = 2131232495;

    public static final int drawableId37 = 2131232496;

    public static final int drawableId38 = 2131232883;

    public static final int drawableId39 = 2131232885;

    public static final int drawableId40 = 2131232960;

    public static final int drawableId41 = 2131232961;

    public static final int drawableId42 = 2131232962;

    public static final int drawableId43 = 2131232963;

    public static final int drawableId44 = 2131232964;

    public static final int drawableId45 = 2131232967;

    public static final int drawableId46 = 2131232968;

    public static final int drawableId47 = 2131233033;

    public static final int drawableId48 = 2131233034;

    public static final int drawableId49 = 2131233041;

    public static final int drawableId50 = 2131233042;

    public static final int drawableId51 = 2131233046;

    public static final int drawableId52 = 2131233047;

    public static final int drawableId53 = 2131233128;

    public static final int drawableId54 = 2131233129;

    public static final int drawableId55 = 2131233131;

    public static final int drawableId56 = 2131233132;

    public static final int drawableId57 = 2131233134;

    /**
     * drawableId58 to drawableId66 run from 2131233135 to 2131233143 with no gaps. drawableId67
     * then skips 2131233144 and lands on 2131233145.
     */
    public static final int drawableId58 = 2131233135;

    public static final int drawableId59 = 2131233136;

    public static final int drawableId60 = 2131233137;

    public static final int drawableId61 = 2131233138;

    public static final int drawableId62 = 2131233139;

    public static final int drawableId63 = 2131233140;

    public static final int drawableId64 = 2131233141;

    public static final int drawableId65 = 2131233142;

    public static final int drawableId66 = 2131233143;

    public static final int drawableId67 = 2131233145;

    public static final int drawableId68 = 2131233146;

    public static final int drawableId69 = 2131233147;

    public static final int drawableId70 = 2131233148;

    public static final int drawableId71 = 2131233149;

    public static final int drawableId72 = 2131233150;

    public static final int drawableId73 = 2131233534;

    /**
     * drawableId74 to drawableId76 are three consecutive values, 2131235273 to 2131235275.
     */
    public static final int drawableId74 = 2131235273;

    public static final int drawableId75 = 2131235274;

    public static final int drawableId76 = 2131235275;

    public static final int drawableId77 = 2131235337;

    /**
     * This is the largest literal and the last numbered field, so a new numbered field with a
     * higher value goes after it as drawableId79.
     */
    public static final int drawableId78 = 2131235467;

    /**
     * Named fields reference R.drawable, so a renamed or deleted drawable fails the build here,
     * which a literal never does. DEFAULT_AVATAR and defaultAvatar further down read the same R
     * field and therefore always hold the same value.
     */
    public static final int DEFAULT_AVATAR = com.mltech.cyrerex.R.drawable.default_avatar;
    public static final int dress_up_mall_placeholder = com.mltech.cyrerex.R.drawable.dress_up_mall_placeholder;
    /**
     * Each _selected field here has its _normal partner directly after it; keep new pairs adjacent
     * the same way.
     */
    public static final int bg_fishing_rod_selected = com.mltech.cyrerex.R.drawable.bg_fishing_rod_selected;
    public static final int bg_fishing_rod_normal = com.mltech.cyrerex.R.drawable.bg_fishing_rod_normal;
    public static final int bg_cool_name_selected = com.mltech.cyrerex.R.drawable.bg_cool_name_selected;
    public static final int bg_cool_name_normal = com.mltech.cyrerex.R.drawable.bg_cool_name_normal;
    public static final int selectedBackground = com.mltech.cyrerex.R.drawable.selected_background;
    public static final int codeButtonBackground = com.mltech.cyrerex.R.drawable.code_button_background;
    /**
     * Fishing and ThreeMic variants come in matched pairs from here down to the room tag icons:
     * top background, panel, title, subtitle, casual tag, city tag, room tag background and room
     * tag icon. icTagCasual and icCityTag have no per-variant copy.
     */
    public static final int bgTopFishing = com.mltech.cyrerex.R.drawable.bg_top_fishing;
    public static final int bgTopThreeMic = com.mltech.cyrerex.R.drawable.bg_top_three_mic;
    public static final int bgPanelFishing = com.mltech.cyrerex.R.drawable.bg_panel_fishing;
    public static final int bgPanelThreeMic = com.mltech.cyrerex.R.drawable.bg_panel_three_mic;
    public static final int icSexZero = com.mltech.cyrerex.R.drawable.ic_sex_zero;
    public static final int icSexOther = com.mltech.cyrerex.R.drawable.ic_sex_other;
    public static final int icTitleFishing = com.mltech.cyrerex.R.drawable.ic_title_fishing;
    public static final int icTitleThreeMic = com.mltech.cyrerex.R.drawable.ic_title_three_mic;
    public static final int icSubtitleFishing = com.mltech.cyrerex.R.drawable.ic_subtitle_fishing;
    public static final int icSubtitleThreeMic = com.mltech.cyrerex.R.drawable.ic_subtitle_three_mic;
    public static final int bgTagCasualFishing = com.mltech.cyrerex.R.drawable.bg_tag_casual_fishing;
    public static final int bgTagCasualThreeMic = com.mltech.cyrerex.R.drawable.bg_tag_casual_three_mic;
    public static final int bgCityTagFishing = com.mltech.cyrerex.R.drawable.bg_city_tag_fishing;
    public static final int bgCityTagThreeMic = com.mltech.cyrerex.R.drawable.bg_city_tag_three_mic;
    public static final int icTagCasual = com.mltech.cyrerex.R.drawable.ic_tag_casual;
    public static final int icCityTag = com.mltech.cyrerex.R.drawable.ic_city_tag;
    public static final int bgRoomTagFishing = com.mltech.cyrerex.R.drawable.bg_room_tag_fishing;
    public static final int bgRoomTagThreeMic = com.mltech.cyrerex.R.drawable.bg_room_tag_three_mic;
    public static final int icRoomTagFishing = com.mltech.cyrerex.R.drawable.ic_room_tag_fishing;
    public static final int icRoomTagThreeMic = com.mltech.cyrerex.R.drawable.ic_room_tag_three_mic;
    public static final int tabSelectedBackground = com.mltech.cyrerex.R.drawable.tab_selected_background;
    public static final int drawableIdStatusIdle = com.mltech.cyrerex.R.drawable.drawable_id_status_idle;
    public static final int drawableIdBgIdle = com.mltech.cyrerex.R.drawable.drawable_id_bg_idle;
    public static final int drawableCpStatus = com.mltech.cyrerex.R.drawable.drawable_cp_status;
    public static final int drawableIdBgCp = com.mltech.cyrerex.R.drawable.drawable_id_bg_cp;
    /**
     * Female and male variants are paired for the avatar border and the sex icon, each pair
     * reading two distinct R fields.
     */
    public static final int drawableIdAvatarBorderFemale = com.mltech.cyrerex.R.drawable.drawable_id_avatar_border_female;
    public static final int drawableIdAvatarBorderMale = com.mltech.cyrerex.R.drawable.drawable_id_avatar_border_male;
    public static final int drawableIdSexFemale = com.mltech.cyrerex.R.drawable.drawable_id_sex_female;
    public static final int drawableIdSexMale = com.mltech.cyrerex.R.drawable.drawable_id_sex_male;
    public static final int drawableIdDefaultAvatar = com.mltech.cyrerex.R.drawable.drawable_id_default_avatar;
    public static final int drawableIdEmptyPartnerAvatar = com.mltech.cyrerex.R.drawable.drawable_id_empty_partner_avatar;
    /**
     * Only fleet tags 1 and 2 have their own background and icon fields. Any other tag number has
     * only drawableIdFleetTagDefault in this class.
     */
    public static final int drawableIdFleetBgTag1 = com.mltech.cyrerex.R.drawable.drawable_id_fleet_bg_tag1;
    public static final int drawableIdFleetIconTag1 = com.mltech.cyrerex.R.drawable.drawable_id_fleet_icon_tag1;
    public static final int drawableIdFleetBgTag2 = com.mltech.cyrerex.R.drawable.drawable_id_fleet_bg_tag2;
    public static final int drawableIdFleetIconTag2 = com.mltech.cyrerex.R.drawable.drawable_id_fleet_icon_tag2;
    public static final int drawableIdFleetTagDefault = com.mltech.cyrerex.R.drawable.drawable_id_fleet_tag_default;
    public static final int drawableIdAvatarBorder = com.mltech.cyrerex.R.drawable.drawable_id_avatar_border;
    /**
     * Five empty-seat fields cover indices 0 through 4. An index of 5 or more has no matching
     * field here.
     */
    public static final int drawableIdEmptySeat0 = com.mltech.cyrerex.R.drawable.drawable_id_empty_seat0;
    public static final int drawableIdEmptySeat1 = com.mltech.cyrerex.R.drawable.drawable_id_empty_seat1;
    public static final int drawableIdEmptySeat2 = com.mltech.cyrerex.R.drawable.drawable_id_empty_seat2;
    public static final int drawableIdEmptySeat3 = com.mltech.cyrerex.R.drawable.drawable_id_empty_seat3;
    public static final int drawableIdEmptySeat4 = com.mltech.cyrerex.R.drawable.drawable_id_empty_seat4;
    /**
     * This and avatar_placeholder further down both read R.drawable.avatar_placeholder, so they
     * always hold the same value.
     */
    public static final int avatarPlaceholder = com.mltech.cyrerex.R.drawable.avatar_placeholder;
    /**
     * Four tag icons, indexed 0 to 3 by name.
     */
    public static final int tagIcon0 = com.mltech.cyrerex.R.drawable.tag_icon0;
    public static final int tagIcon1 = com.mltech.cyrerex.R.drawable.tag_icon1;
    public static final int tagIcon2 = com.mltech.cyrerex.R.drawable.tag_icon2;
    public static final int tagIcon3 = com.mltech.cyrerex.R.drawable.tag_icon3;
    public static final int ic_fishing_ticket = com.mltech.cyrerex.R.drawable.ic_fishing_ticket;
    public static final int ic_red_packet = com.mltech.cyrerex.R.drawable.ic_red_packet;
    public static final int bg_fishing_action = com.mltech.cyrerex.R.drawable.bg_fishing_action;
    public static final int bg_withdraw_action = com.mltech.cyrerex.R.drawable.bg_withdraw_action;
    public static final int ic_gold_coin = com.mltech.cyrerex.R.drawable.ic_gold_coin;
    public static final int avatar_placeholder = com.mltech.cyrerex.R.drawable.avatar_placeholder;
    public static final int bgActionEnabled = com.mltech.cyrerex.R.drawable.bg_action_enabled;
    public static final int bgActionDisabled = com.mltech.cyrerex.R.drawable.bg_action_disabled;
    public static final int iconCoin = com.mltech.cyrerex.R.drawable.icon_coin;
    public static final int iconMic = com.mltech.cyrerex.R.drawable.icon_mic;
    public static final int iconFriendCrystal = com.mltech.cyrerex.R.drawable.icon_friend_crystal;
    public static final int iconSign = com.mltech.cyrerex.R.drawable.icon_sign;
    public static final int iconCpCrystal = com.mltech.cyrerex.R.drawable.icon_cp_crystal;
    public static final int iconGardenUpgrade = com.mltech.cyrerex.R.drawable.icon_garden_upgrade;
    public static final int bg_select_member_style1 = com.mltech.cyrerex.R.drawable.bg_select_member_style1;
    public static final int bg_select_member_style2 = com.mltech.cyrerex.R.drawable.bg_select_member_style2;
    /**
     * The mic button has three background fields: default, on and off.
     */
    public static final int micButtonDefaultBg = com.mltech.cyrerex.R.drawable.mic_button_default_bg;
    public static final int carryAwardUsedOut = com.mltech.cyrerex.R.drawable.carry_award_used_out;
    public static final int carryAwardUnused = com.mltech.cyrerex.R.drawable.carry_award_unused;
    public static final int micButtonOnBg = com.mltech.cyrerex.R.drawable.mic_button_on_bg;
    public static final int micButtonOffBg = com.mltech.cyrerex.R.drawable.mic_button_off_bg;
    /**
     * Only the first three ranks have a background field of their own.
     */
    public static final int rankBgFirst = com.mltech.cyrerex.R.drawable.rank_bg_first;
    public static final int rankBgSecond = com.mltech.cyrerex.R.drawable.rank_bg_second;
    public static final int rankBgThird = com.mltech.cyrerex.R.drawable.rank_bg_third;
    public static final int fishingNewbieBg = com.mltech.cyrerex.R.drawable.fishing_newbie_bg;
    public static final int categorySelectedBackground = com.mltech.cyrerex.R.drawable.category_selected_background;
    public static final int categoryNormalBackground = com.mltech.cyrerex.R.drawable.category_normal_background;
    public static final int reasonIconSelected = com.mltech.cyrerex.R.drawable.reason_icon_selected;
    public static final int reasonIconUnselected = com.mltech.cyrerex.R.drawable.reason_icon_unselected;
    public static final int familyCurrentActiveText = com.mltech.cyrerex.R.drawable.family_current_active_text;
    public static final int familyActiveText = com.mltech.cyrerex.R.drawable.family_active_text;
    /**
     * Only roles 4, 6, 17 and 18 have their own icon field. Every other role number has only
     * ic_family_role_default.
     */
    public static final int ic_family_role_4 = com.mltech.cyrerex.R.drawable.ic_family_role_4;
    public static final int ic_family_role_6 = com.mltech.cyrerex.R.drawable.ic_family_role_6;
    public static final int ic_family_role_17 = com.mltech.cyrerex.R.drawable.ic_family_role_17;
    public static final int ic_family_role_18 = com.mltech.cyrerex.R.drawable.ic_family_role_18;
    public static final int ic_family_role_default = com.mltech.cyrerex.R.drawable.ic_family_role_default;
    public static final int bg_status_online = com.mltech.cyrerex.R.drawable.bg_status_online;
    public static final int bg_status_offline = com.mltech.cyrerex.R.drawable.bg_status_offline;
    /**
     * orange_num_0 to orange_num_9 give one field per decimal digit, and orange_num_plus adds a
     * separate plus sign. The pink_ set below repeats the same eleven names against its own R
     * fields.
     */
    public static final int orange_num_0 = com.mltech.cyrerex.R.drawable.orange_num_0;
    public static final int orange_num_1 = com.mltech.cyrerex.R.drawable.orange_num_1;
    public static final int orange_num_2 = com.mltech.cyrerex.R.drawable.orange_num_2;
    public static final int orange_num_3 = com.mltech.cyrerex.R.drawable.orange_num_3;
    public static final int orange_num_4 = com.mltech.cyrerex.R.drawable.orange_num_4;
    public static final int orange_num_5 = com.mltech.cyrerex.R.drawable.orange_num_5;
    public static final int orange_num_6 = com.mltech.cyrerex.R.drawable.orange_num_6;
    public static final int orange_num_7 = com.mltech.cyrerex.R.drawable.orange_num_7;
    public static final int orange_num_8 = com.mltech.cyrerex.R.drawable.orange_num_8;
    public static final int orange_num_9 = com.mltech.cyrerex.R.drawable.orange_num_9;
    public static final int orange_num_plus = com.mltech.cyrerex.R.drawable.orange_num_plus;
    public static final int pink_num_0 = com.mltech.cyrerex.R.drawable.pink_num_0;
    public static final int pink_num_1 = com.mltech.cyrerex.R.drawable.pink_num_1;
    public static final int pink_num_2 = com.mltech.cyrerex.R.drawable.pink_num_2;
    public static final int pink_num_3 = com.mltech.cyrerex.R.drawable.pink_num_3;
    public static final int pink_num_4 = com.mltech.cyrerex.R.drawable.pink_num_4;
    public static final int pink_num_5 = com.mltech.cyrerex.R.drawable.pink_num_5;
    public static final int pink_num_6 = com.mltech.cyrerex.R.drawable.pink_num_6;
    public static final int pink_num_7 = com.mltech.cyrerex.R.drawable.pink_num_7;
    public static final int pink_num_8 = com.mltech.cyrerex.R.drawable.pink_num_8;
    public static final int pink_num_9 = com.mltech.cyrerex.R.drawable.pink_num_9;
    public static final int pink_num_plus = com.mltech.cyrerex.R.drawable.pink_num_plus;
    public static final int iconSelected = com.mltech.cyrerex.R.drawable.icon_selected;
    public static final int iconUnselected = com.mltech.cyrerex.R.drawable.icon_unselected;
    /**
     * The reward icon has two fields here: a default one and one for the other case.
     */
    public static final int sign_reward_default = com.mltech.cyrerex.R.drawable.sign_reward_default;
    public static final int sign_reward_other = com.mltech.cyrerex.R.drawable.sign_reward_other;
    public static final int drawableIdSelected = com.mltech.cyrerex.R.drawable.drawable_id_selected;
    public static final int drawableIdUnselected = com.mltech.cyrerex.R.drawable.drawable_id_unselected;
    public static final int female_avatar_placeholder = com.mltech.cyrerex.R.drawable.female_avatar_placeholder;
    public static final int male_avatar_placeholder = com.mltech.cyrerex.R.drawable.male_avatar_placeholder;
    /**
     * This reads the same R field as DEFAULT_AVATAR above.
     */
    public static final int defaultAvatar = com.mltech.cyrerex.R.drawable.default_avatar;
    public static final int emptyPlaceholder = com.mltech.cyrerex.R.drawable.empty_placeholder;
    public static final int tabSelectedBg = com.mltech.cyrerex.R.drawable.tab_selected_bg;
    public static final int tabUnselectedBg = com.mltech.cyrerex.R.drawable.tab_unselected_bg;
    /**
     * This male/female pair reads different R fields from drawableIdSexMale and
     * drawableIdSexFemale, so the two pairs can diverge.
     */
    public static final int ic_gender_male = com.mltech.cyrerex.R.drawable.ic_gender_male;
    public static final int ic_gender_female = com.mltech.cyrerex.R.drawable.ic_gender_female;
}
