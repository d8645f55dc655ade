/*
 * Maps names to layout ids in two styles. layoutId01 to layoutId70 hold fixed int literals, while
 * the named fields read the generated R.layout class and follow it when it is regenerated.
 * Everything is a static final with no behavior, read directly by callers.
 */
package app.ids;

public final class LayoutIds {
    /**
     * Suffixes 01 to 70 follow ascending value order, and each literal is distinct. A value
     * inserted between two existing ones would need later names shifted to keep that order.
     */
    public static final int layoutId01 = 2131493032;

    public static final int layoutId02 = 2131493078;

    public static final int layoutId03 = 2131493097;

    public static final int layoutId04 = 2131493107;

    public static final int layoutId05 = 2131493109;

    public static final int layoutId06 = 2131493111;

    public static final int layoutId07 = 2131493114;

    public static final int layoutId08 = 2131493115;

    /**
     * layoutId09 to layoutId30 are 22 consecutive values, 2131493239 through 2131493260
     * (2131493260 - 2131493239 + 1 = 22).
     */
    public static final int layoutId09 = 2131493239;

    public static final int layoutId10 = 2131493240;

    public static final int layoutId11 = 2131493241;

    public static final int layoutId12 = 2131493242;

    public static final int layoutId13 = 2131493243;

    public static final int layoutId14 = 2131493244;

    public static final int layoutId15 = 2131493245;

    public static final int layoutId16 = 2131493246;

    public static final int layoutId17 = 2131493247;

    public static final int layoutId18 = 2131493248;

    public static final int layoutId19 = 2131493249;

    public static final int layoutId20 = 2131493250;

    public static final int layoutId21 = 2131493251;

    public static final int layoutId22 = 2131493252;

    public static final int layoutId23 = 2131493253;

    public static final int layoutId24 = 2131493254;

    public static final int layoutId25 = 2131493255;

    public static final int layoutId26 = 2131493256;

    public static final int layoutId27 = 2131493257;

    public static final int layoutId28 = 2131493258;

    public static final int layoutId29 = 2131493259;

    public static final int layoutId30 = 2131493260;

    /**
     * This skips 2131493261 and 2131493262 after layoutId30.
     */
    public static final int layoutId31 = 2131493263;

    public static final int layoutId32 = 2131493318;

    public static final int layoutId33 = 2131493342;

    public static final int layoutId34 = 2131493347;

    public static final int layoutId35 = 2131493348;

    public static final int layoutId36 = 2131493503;

    public static final int layoutId37 = 2131493576;

    public static final int layoutId38 = 2131493611;

    public static final int layoutId39 = 2131493682;

    /**
     * layoutId40 to layoutId44 run unbroken from 2131493706 to 2131493710.
     */
    public static final int layoutId40 = 2131493706;

    public static final int layoutId41 = 2131493707;

    public static final int layoutId42 = 2131493708;

    public static final int layoutId43 = 2131493709;

    public static final int layoutId44 = 2131493710;

    public static final int layoutId45 = 2131493755;

    public static final int layoutId46 = 2131493756;

    /**
     * layoutId47 to layoutId56 are ten consecutive values, 2131493759 through 2131493768.
     */
    public static final int layoutId47 = 2131493759;

    public static final int layoutId48 = 2131493760;

    public static final int layoutId49 = 2131493761;

    public static final int layoutId50 = 2131493762;

    public static final int layoutId51 = 2131493763;

    public static final int layoutId52 = 2131493764;

    public static final int layoutId53 = 2131493765;

    public static final int layoutId54 = 2131493766;

    public static final int layoutId55 = 2131493767;

    public static final int layoutId56 = 2131493768;

    public static final int layoutId57 = 2131493770;

    public static final int layoutId58 = 2131493771;

    public static final int layoutId59 = 2131493774;

    public static final int layoutId60 = 2131493775;

    public static final int layoutId61 = 2131493776;

    public static final int layoutId62 = 2131493778;

    public static final int layoutId63 = 2131493779;

    public static final int layoutId64 = 2131493781;

    public static final int layoutId65 = 2131493782;

    /**
     * This jumps 876 above layoutId65 (2131494658 - 2131493782 = 876), the widest gap in the
     * numbered list.
     */
    public static final int layoutId66 = 2131494658;

    public static final int layoutId67 = 2131494659;

    public static final int layoutId68 = 2131494660;

    public static final int layoutId69 = 2131494729;

    /**
     * This is the largest literal, so a new higher value goes after it as layoutId71.
     */
    public static final int layoutId70 = 2131494796;

    /**
     * Named fields reference R.layout, so a renamed or deleted layout fails the build here instead
     * of surfacing at runtime. Field names mix camelCase and the resource's snake_case; search by
     * the R name on the right, not the field name.
     */
    public static final int pop_layout = com.mltech.cyrerex.R.layout.pop_layout;
    public static final int layout_anchored_tip = com.mltech.cyrerex.R.layout.layout_anchored_tip;
    public static final int fragmentInfoCardMineJh = com.mltech.cyrerex.R.layout.fragment_info_card_mine_jh;
    public static final int fragmentJhHonorTitle = com.mltech.cyrerex.R.layout.fragment_jh_honor_title;
    public static final int dialogPiggyBankUnlockPopup = com.mltech.cyrerex.R.layout.dialog_piggy_bank_unlock_popup;
    public static final int fragment_shitu_apply = com.mltech.cyrerex.R.layout.fragment_shitu_apply;
    public static final int itemShituShoutuList = com.mltech.cyrerex.R.layout.item_shitu_shoutu_list;
    public static final int fragment_member_shitu = com.mltech.cyrerex.R.layout.fragment_member_shitu;
    public static final int itemShituMySend = com.mltech.cyrerex.R.layout.item_shitu_my_send;
    public static final int itemShituTaskStudentAvatar = com.mltech.cyrerex.R.layout.item_shitu_task_student_avatar;
    public static final int item_dress_up_fishing_rod = com.mltech.cyrerex.R.layout.item_dress_up_fishing_rod;
    public static final int item_dress_up_cool_name = com.mltech.cyrerex.R.layout.item_dress_up_cool_name;
    public static final int itemMount = com.mltech.cyrerex.R.layout.item_mount;
    public static final int itemTogetherPlayTab = com.mltech.cyrerex.R.layout.item_together_play_tab;
    public static final int itemTopEnter = com.mltech.cyrerex.R.layout.item_top_enter;
    public static final int itemTogetherPlaySubTab = com.mltech.cyrerex.R.layout.item_together_play_sub_tab;
    public static final int ttWallTouristItem = com.mltech.cyrerex.R.layout.tt_wall_tourist_item;
    public static final int item_league_appointment = com.mltech.cyrerex.R.layout.item_league_appointment;
    public static final int item_league_manager_list = com.mltech.cyrerex.R.layout.item_league_manager_list;
    public static final int obtainWayItem = com.mltech.cyrerex.R.layout.obtain_way_item;
    public static final int item_pretend_cp_select_member = com.mltech.cyrerex.R.layout.item_pretend_cp_select_member;
    public static final int item_pretend_cp_select_target = com.mltech.cyrerex.R.layout.item_pretend_cp_select_target;
    public static final int item_sweet_text = com.mltech.cyrerex.R.layout.item_sweet_text;
    public static final int public_live_pretend_cp_love_value_view = com.mltech.cyrerex.R.layout.public_live_pretend_cp_love_value_view;
    public static final int public_live_pretend_cp_unlock_scene_view = com.mltech.cyrerex.R.layout.public_live_pretend_cp_unlock_scene_view;
    public static final int public_live_item_search_history = com.mltech.cyrerex.R.layout.public_live_item_search_history;
    public static final int public_live_item_music_play_list = com.mltech.cyrerex.R.layout.public_live_item_music_play_list;
    public static final int public_live_item_music_search_category_title = com.mltech.cyrerex.R.layout.public_live_item_music_search_category_title;
    public static final int public_live_item_music_search_list = com.mltech.cyrerex.R.layout.public_live_item_music_search_list;
    /**
     * This reads a different R field from public_live_item_music_search_list, so the two layouts
     * can differ.
     */
    public static final int public_live_item_music_search_list2 = com.mltech.cyrerex.R.layout.public_live_item_music_search_list2;
    public static final int qqmItem = com.mltech.cyrerex.R.layout.qqm_item;
    public static final int textItemLayout = com.mltech.cyrerex.R.layout.text_item_layout;
    public static final int imageItemLayout = com.mltech.cyrerex.R.layout.image_item_layout;
    public static final int nicknameItemLayout = com.mltech.cyrerex.R.layout.nickname_item_layout;
    public static final int tipItemLayout = com.mltech.cyrerex.R.layout.tip_item_layout;
    /**
     * This is a separate layout from tipItemLayout, not an alias of it.
     */
    public static final int tipItemLayout2 = com.mltech.cyrerex.R.layout.tip_item_layout2;
    public static final int followItemLayout = com.mltech.cyrerex.R.layout.follow_item_layout;
    public static final int followOperateItemLayout = com.mltech.cyrerex.R.layout.follow_operate_item_layout;
    public static final int joinRoomItemLayout = com.mltech.cyrerex.R.layout.join_room_item_layout;
    public static final int fleetInviteItemLayout = com.mltech.cyrerex.R.layout.fleet_invite_item_layout;
    public static final int hostMicRewardInviteItemLayout = com.mltech.cyrerex.R.layout.host_mic_reward_invite_item_layout;
    public static final int sendGiftItemLayout = com.mltech.cyrerex.R.layout.send_gift_item_layout;
    public static final int keepsakeGiftItemLayout = com.mltech.cyrerex.R.layout.keepsake_gift_item_layout;
    public static final int addFriendApplyItemLayout = com.mltech.cyrerex.R.layout.add_friend_apply_item_layout;
    public static final int attentionItemLayout = com.mltech.cyrerex.R.layout.attention_item_layout;
    public static final int peldeTiaAssistItemLayout = com.mltech.cyrerex.R.layout.pelde_tia_assist_item_layout;
    public static final int diceItemLayout = com.mltech.cyrerex.R.layout.dice_item_layout;
    public static final int gifItemLayout = com.mltech.cyrerex.R.layout.gif_item_layout;
    public static final int hintItemLayout = com.mltech.cyrerex.R.layout.hint_item_layout;
    public static final int inviteJoinItemLayout = com.mltech.cyrerex.R.layout.invite_join_item_layout;
    public static final int skillReleaseItemLayout = com.mltech.cyrerex.R.layout.skill_release_item_layout;
    public static final int addPlaymateItemLayout = com.mltech.cyrerex.R.layout.add_playmate_item_layout;
    public static final int titleItemLayout = com.mltech.cyrerex.R.layout.title_item_layout;
    public static final int fishingMemberItemLayout = com.mltech.cyrerex.R.layout.fishing_member_item_layout;
    public static final int memberItemLayout = com.mltech.cyrerex.R.layout.member_item_layout;
    public static final int publicLiveTypeCategoryItem = com.mltech.cyrerex.R.layout.public_live_type_category_item;
    public static final int subCategoryItem = com.mltech.cyrerex.R.layout.sub_category_item;
    public static final int tabItem = com.mltech.cyrerex.R.layout.tab_item;
    public static final int reasonItem = com.mltech.cyrerex.R.layout.reason_item;
    public static final int familyMemberItem = com.mltech.cyrerex.R.layout.family_member_item;
    public static final int family_member_manage_title_item = com.mltech.cyrerex.R.layout.family_member_manage_title_item;
    public static final int family_member_manage_item = com.mltech.cyrerex.R.layout.family_member_manage_item;
    public static final int publicLiveKtvEasyMic = com.mltech.cyrerex.R.layout.public_live_ktv_easy_mic;
    public static final int item_banner = com.mltech.cyrerex.R.layout.item_banner;
    public static final int mentor_live_progress_tip_popup = com.mltech.cyrerex.R.layout.mentor_live_progress_tip_popup;
    public static final int female_joined_family_bubble_popup = com.mltech.cyrerex.R.layout.female_joined_family_bubble_popup;
    public static final int female_mentor_live_progress_view = com.mltech.cyrerex.R.layout.female_mentor_live_progress_view;
    public static final int fleetTaskItem = com.mltech.cyrerex.R.layout.fleet_task_item;
    public static final int fleetGameSelectItem = com.mltech.cyrerex.R.layout.fleet_game_select_item;
    public static final int publicLiveDialogTeamConvene = com.mltech.cyrerex.R.layout.public_live_dialog_team_convene;
    public static final int publicLiveTaskInfoEnterView = com.mltech.cyrerex.R.layout.public_live_task_info_enter_view;
    public static final int itemPublicLiveRoomCoverTab = com.mltech.cyrerex.R.layout.item_public_live_room_cover_tab;
    public static final int publicLiveItemChangeRoomType = com.mltech.cyrerex.R.layout.public_live_item_change_room_type;
    public static final int public_live_dialog_hit_pig_result = com.mltech.cyrerex.R.layout.public_live_dialog_hit_pig_result;
    public static final int public_live_dialog_room_cover_picker = com.mltech.cyrerex.R.layout.public_live_dialog_room_cover_picker;
    public static final int public_live_dialog_red_package_result = com.mltech.cyrerex.R.layout.public_live_dialog_red_package_result;
    public static final int itemPublicLiveRoomCover = com.mltech.cyrerex.R.layout.item_public_live_room_cover;
    public static final int public_live_dialog_create_room = com.mltech.cyrerex.R.layout.public_live_dialog_create_room;
    public static final int fragment_family_shop_page = com.mltech.cyrerex.R.layout.fragment_family_shop_page;
    public static final int public_live_count_down_view = com.mltech.cyrerex.R.layout.public_live_count_down_view;
    public static final int public_live_dialog_set_password = com.mltech.cyrerex.R.layout.public_live_dialog_set_password;
    public static final int public_live_dialog_input_password_or_qm = com.mltech.cyrerex.R.layout.public_live_dialog_input_password_or_qm;
    public static final int itemFamilyRoomListTt = com.mltech.cyrerex.R.layout.item_family_room_list_tt;
    public static final int publicLiveDialogMember = com.mltech.cyrerex.R.layout.public_live_dialog_member;
    public static final int publicLiveSkillBuffSelfStateView = com.mltech.cyrerex.R.layout.public_live_skill_buff_self_state_view;
    public static final int public_live_dialog_double_game_common = com.mltech.cyrerex.R.layout.public_live_dialog_double_game_common;
    public static final int public_live_dialog_shared_music = com.mltech.cyrerex.R.layout.public_live_dialog_shared_music;
    public static final int fragmentFamilySquare = com.mltech.cyrerex.R.layout.fragment_family_square;
    public static final int publicLiveInputView = com.mltech.cyrerex.R.layout.public_live_input_view;
    public static final int fragmentNewFamilyInfo = com.mltech.cyrerex.R.layout.fragment_new_family_info;
    public static final int itemSixRoomListTt = com.mltech.cyrerex.R.layout.item_six_room_list_tt;
    public static final int cpRoomBg = com.mltech.cyrerex.R.layout.cp_room_bg;
    public static final int threePersonDialogMember = com.mltech.cyrerex.R.layout.three_person_dialog_member;
    public static final int public_live_count_down_progress_bar_view = com.mltech.cyrerex.R.layout.public_live_count_down_progress_bar_view;
    public static final int public_live_dialog_conversation = com.mltech.cyrerex.R.layout.public_live_dialog_conversation;
    public static final int public_live_cp_pk_info_view = com.mltech.cyrerex.R.layout.public_live_cp_pk_info_view;
    public static final int publicLiveShareScreenMembersContainer = com.mltech.cyrerex.R.layout.public_live_share_screen_members_container;
    public static final int itemRvShakePeopleWaitingList = com.mltech.cyrerex.R.layout.item_rv_shake_people_waiting_list;
    public static final int fragment_family_shop = com.mltech.cyrerex.R.layout.fragment_family_shop;
    public static final int publicLiveSingleBtnDialog = com.mltech.cyrerex.R.layout.public_live_single_btn_dialog;
    public static final int public_live_dialog_hit_pig_leave = com.mltech.cyrerex.R.layout.public_live_dialog_hit_pig_leave;
    public static final int fragmentPublicLive = com.mltech.cyrerex.R.layout.fragment_public_live;
    public static final int public_live_dialog_cp_gift_count_down = com.mltech.cyrerex.R.layout.public_live_dialog_cp_gift_count_down;
    public static final int public_live_dialog_input = com.mltech.cyrerex.R.layout.public_live_dialog_input;
    public static final int cyrerexGardenDialog = com.mltech.cyrerex.R.layout.cyrerex_garden_dialog;
    public static final int cyrerexGardenFullScreenGame = com.mltech.cyrerex.R.layout.cyrerex_garden_full_screen_game;
    public static final int item_home_top_tab = com.mltech.cyrerex.R.layout.item_home_top_tab;
    public static final int layoutIdSubTab = com.mltech.cyrerex.R.layout.layout_id_sub_tab;
    public static final int item_home_tab_top_party_login = com.mltech.cyrerex.R.layout.item_home_tab_top_party_login;
    public static final int popup_female_red_packet_bubble = com.mltech.cyrerex.R.layout.popup_female_red_packet_bubble;
    public static final int itemMomentTopicList = com.mltech.cyrerex.R.layout.item_moment_topic_list;
    public static final int itemMomentSubTab = com.mltech.cyrerex.R.layout.item_moment_sub_tab;
    /**
     * This is the last field. New named layouts can go anywhere in this block because named fields
     * follow no value order.
     */
    public static final int itemMomentRecomMembers = com.mltech.cyrerex.R.layout.item_moment_recom_members;
}
