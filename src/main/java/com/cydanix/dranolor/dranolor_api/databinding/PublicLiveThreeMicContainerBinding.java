/*
 * Binds a merge layout whose children go straight into a caller-supplied ViewGroup, then exposes
 * its seat, relation, guide and effect views as typed final fields. inflate adds the layout's
 * children to parent and binds parent itself, while bind only casts and calls the constructor. The
 * constructor fills every field through find, group by group. find throws a NullPointerException
 * naming the first id it cannot locate, so construction either yields a binding with every field
 * non-null or fails.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMaleRedPackageProgressView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicAvatarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

/**
 * Binding for public_live_three_mic_container, a {@code <merge>} layout: the views are inflated into the
 * PublicLiveThreeMicContainer passed as parent, which is also the root.
 */
public final class PublicLiveThreeMicContainerBinding implements ViewBinding {
  /**
   * Held as the general ViewGroup because a merge layout has no root element of its own; the root
   * is whatever container the children were merged into.
   */
  @NonNull
  private final ViewGroup rootView;
  /**
   * Each of these LinearLayouts is assigned once from find, whose type parameter is inferred from
   * this declared type. A view found under one of these ids but of another class therefore fails
   * with ClassCastException at the assignment.
   */
  @NonNull public final LinearLayout blackRoomRelationLayout, femaleCountDownLayout, femaleEmptyLayout,
      femaleFindGuestLayout, femaleGiftLayout, femaleInfoLayout, femaleNameLayout, femaleRewardLayout, femaleTagLayout,
      firstGuestNameLayout, laVqRightClick, layFemaleGameInfo, layFemaleGameInfo4v4, layoutGuestReward,
      layoutGuestRewardPoints, leaderGameInfoLayout, leftRelationLayout, leftRelationLayoutBlack, maleCountDownLayout,
      maleEmptyLayout, maleFindGuestLayout, maleGiftLayout, maleInfoLayout, maleNameLayout, maleTagLayout, micInfoLayout,
      normalRelationLayout, relationLinkLayout, rightRelationLayout, secondGuestNameLayout;
  /**
   * FrameLayout children; they are final, so they can only be set in the constructor, and find
   * leaves none of them null.
   */
  @NonNull public final FrameLayout avatarContainer, femaleAvatarContainer, guestMic, guestMicBg, leftGrid,
      maleAvatarContainer, rightGrid;
  /**
   * Typed as plain View, so a widget of any class carrying these ids satisfies the lookup; callers
   * needing a specific subclass must cast it themselves.
   */
  @NonNull public final View femaleGuestSettingsButton, femaleMicSeatCover, femaleSpeakingWave, guestsRelationView,
      leftRelationPlaceholder, maleGuestSettingsButton, maleSpeakingWave, rightRelationPlaceholder;
  /**
   * The ImageView children include plain and Black-suffixed variants of the left relation views.
   * Both variants are looked up, so the layout must contain both sets of ids.
   */
  @NonNull public final ImageView blackRoomRelationDecor, callIcon, defaultDecorBg, femaleBadgeView,
      femaleConnectRoleIcon, femaleConnectRoleTag, femaleEmptyIcon, femaleHeartView, femaleLevelView, femaleRoleIcon,
      femaleRoleTag, femaleSeatBg, firstAvatarBg, firstFishingIcon, firstMentorView, firstRoleIcon,
      ivBlackRoomRelationAvatar, ivBlackRoomRelationBadge, ivBlackRoomRelationBtnBg, ivConnectLine, ivFemaleCrown,
      ivFemaleEmptyAvatar, ivFemaleFrame, ivFemaleGameArrow, ivFemaleGameArrow4v4, ivFemaleMedal, ivFemaleMicStatus,
      ivGuestsAddRelation, ivLeftAvatar, ivLeftAvatarBlack, ivLeftRelation, ivLeftRelationBlack, ivLeftStep,
      ivLeftStepBlack, ivMaleEmptyAvatar, ivMaleFrame, ivMaleGameArrow, ivMaleMicStatus, ivNormalRelationAvatar,
      ivNormalRelationBadge, ivNormalRelationBtnBg, leaderGameIcon, leftRelationBg, leftRelationBgBlack,
      leftRelationIcon, maleBadgeView, maleConnectFishingIcon, maleEmptyIcon, maleFishingIcon, maleLevelView, maleSeatBg,
      normalRelationDecor, relationDecorBg, rightRelationIcon, secondAvatarBg, secondFishingIcon, secondMentorView,
      secondRoleIcon, smallMicConnectBg, smallMicGroupBg, stepGuideIcon;
  /**
   * The TextView children include several paired or 4v4-suffixed forms, and each form needs its
   * own id in the layout because every field is required.
   */
  @NonNull public final TextView callText, femaleConnectNickname, femaleFindGuestCountdown, femaleNickname,
      firstCountdownView, firstGuestNickname, firstScoreText, fourthGuestNickname, leaderGameNickname, leaderNickname,
      leaderSubTags, leftRelationLabel, lockRoomText, maleConnectNickname, maleFindGuestCountdown, maleNickname,
      rightRelationLabel, secondCountdownView, secondGuestNickname, secondScoreText, thirdGuestNickname,
      transferFamilyText, tvBlackRoomRelationBadge, tvBlackRoomRelationName, tvFemaleDesc, tvFemaleDescExtra,
      tvFemaleFindGuest, tvFemaleGameNickname, tvFemaleGameNickname4v4, tvFemaleGameTags, tvFemaleGameTags4v4,
      tvFemaleScoreBadge, tvGuestReward, tvLeftRelationName, tvLeftRelationNameBlack, tvLeftStep,
      tvLeftStepBlack, tvLockRoom, tvMaleDesc, tvMaleDescExtra, tvMaleFindGuest, tvMaleGameNickname, tvMaleGameTags,
      tvMaleGameTags4v4, tvMaleScoreBadge, tvNormalRelationBadge, tvNormalRelationName, tvOnMicGuideDesc,
      tvOnMicGuideTitle;
  /**
   * Views of the uikit UiKitSVGAImageView class; this binding checks only their presence and
   * class.
   */
  @NonNull public final UiKitSVGAImageView femaleAvatarHeartSvga, maleAvatarHeartSvga, redPacketGuideSvga,
      shotToLeftSvga, shotToRightSvga, svgaOnMicGuide, svgaRedPacketGuide, threePersonMicHeartSvga, uivCharmsEfect2,
      uivKFClickEffect;
  /**
   * Custom avatar views, looked up like any other view; their class is enforced only by the cast
   * at assignment.
   */
  @NonNull public final PublicLiveMicAvatarView femaleAvatar, leaderAvatar, maleAvatar, micFemale, micMale, micOwner;
  /**
   * Custom mic item views; mic4 to mic6 and smallMic1 to smallMic6 are separate required ids, so
   * removing any one of them from the layout makes binding fail.
   */
  @NonNull public final PublicLiveMicItemView mic4, mic5, mic6, smallMic1, smallMic2, smallMic3, smallMic4, smallMic5,
      smallMic6;
  /**
   * A single custom progress view, required like every other field.
   */
  @NonNull public final PublicLiveMaleRedPackageProgressView maleRedPackageProgress;
  /**
   * Three custom views with ids fl_intimacy1 to fl_intimacy3, each required.
   */
  @NonNull public final PublicLiveIntimacyConnectView flIntimacy1, flIntimacy2, flIntimacy3;

  /**
   * Runs every lookup eagerly, in the order written below. The first find that returns no view
   * throws, so the statements after it never run and the partly built object is never returned.
   * Reordering the statements changes which id is reported when several are missing.
   */
  private PublicLiveThreeMicContainerBinding(ViewGroup rootView) {
    this.rootView = rootView;
    // Lookups follow the field declaration groups: LinearLayouts first, then FrameLayouts, plain
    // Views, ImageViews, TextViews, SVGA views and custom views. For example, if both
    // female_count_down_layout and call_text were missing, the exception would name
    // female_count_down_layout.
    blackRoomRelationLayout = find(rootView, R.id.black_room_relation_layout);
    femaleCountDownLayout = find(rootView, R.id.female_count_down_layout);
    femaleEmptyLayout = find(rootView, R.id.female_empty_layout);
    femaleFindGuestLayout = find(rootView, R.id.female_find_guest_layout);
    femaleGiftLayout = find(rootView, R.id.female_gift_layout);
    femaleInfoLayout = find(rootView, R.id.female_info_layout);
    femaleNameLayout = find(rootView, R.id.female_name_layout);
    femaleRewardLayout = find(rootView, R.id.female_reward_layout);
    femaleTagLayout = find(rootView, R.id.female_tag_layout);
    firstGuestNameLayout = find(rootView, R.id.first_guest_name_layout);
    laVqRightClick = find(rootView, R.id.la_vq_right_click);
    layFemaleGameInfo = find(rootView, R.id.lay_female_game_info);
    layFemaleGameInfo4v4 = find(rootView, R.id.lay_female_game_info4v4);
    layoutGuestReward = find(rootView, R.id.layout_guest_reward);
    layoutGuestRewardPoints = find(rootView, R.id.layout_guest_reward_points);
    leaderGameInfoLayout = find(rootView, R.id.leader_game_info_layout);
    leftRelationLayout = find(rootView, R.id.left_relation_layout);
    leftRelationLayoutBlack = find(rootView, R.id.left_relation_layout_black);
    maleCountDownLayout = find(rootView, R.id.male_count_down_layout);
    maleEmptyLayout = find(rootView, R.id.male_empty_layout);
    maleFindGuestLayout = find(rootView, R.id.male_find_guest_layout);
    maleGiftLayout = find(rootView, R.id.male_gift_layout);
    maleInfoLayout = find(rootView, R.id.male_info_layout);
    maleNameLayout = find(rootView, R.id.male_name_layout);
    maleTagLayout = find(rootView, R.id.male_tag_layout);
    micInfoLayout = find(rootView, R.id.mic_info_layout);
    normalRelationLayout = find(rootView, R.id.normal_relation_layout);
    relationLinkLayout = find(rootView, R.id.relation_link_layout);
    rightRelationLayout = find(rootView, R.id.right_relation_layout);
    secondGuestNameLayout = find(rootView, R.id.second_guest_name_layout);
    avatarContainer = find(rootView, R.id.avatar_container);
    femaleAvatarContainer = find(rootView, R.id.female_avatar_container);
    guestMic = find(rootView, R.id.guest_mic);
    guestMicBg = find(rootView, R.id.guest_mic_bg);
    leftGrid = find(rootView, R.id.left_grid);
    maleAvatarContainer = find(rootView, R.id.male_avatar_container);
    rightGrid = find(rootView, R.id.right_grid);
    // These lookups target plain View, so only a missing id can make them fail, never a class
    // mismatch.
    femaleGuestSettingsButton = find(rootView, R.id.female_guest_settings_button);
    femaleMicSeatCover = find(rootView, R.id.female_mic_seat_cover);
    femaleSpeakingWave = find(rootView, R.id.female_speaking_wave);
    guestsRelationView = find(rootView, R.id.guests_relation_view);
    leftRelationPlaceholder = find(rootView, R.id.left_relation_placeholder);
    maleGuestSettingsButton = find(rootView, R.id.male_guest_settings_button);
    maleSpeakingWave = find(rootView, R.id.male_speaking_wave);
    rightRelationPlaceholder = find(rootView, R.id.right_relation_placeholder);
    // Here the inferred type parameter is ImageView. A view under one of these ids that is not an
    // ImageView throws ClassCastException at the assignment, instead of the NullPointerException
    // used for missing ids.
    blackRoomRelationDecor = find(rootView, R.id.black_room_relation_decor);
    callIcon = find(rootView, R.id.call_icon);
    defaultDecorBg = find(rootView, R.id.default_decor_bg);
    femaleBadgeView = find(rootView, R.id.female_badge_view);
    femaleConnectRoleIcon = find(rootView, R.id.female_connect_role_icon);
    femaleConnectRoleTag = find(rootView, R.id.female_connect_role_tag);
    femaleEmptyIcon = find(rootView, R.id.female_empty_icon);
    femaleHeartView = find(rootView, R.id.female_heart_view);
    femaleLevelView = find(rootView, R.id.female_level_view);
    femaleRoleIcon = find(rootView, R.id.female_role_icon);
    femaleRoleTag = find(rootView, R.id.female_role_tag);
    femaleSeatBg = find(rootView, R.id.female_seat_bg);
    firstAvatarBg = find(rootView, R.id.first_avatar_bg);
    firstFishingIcon = find(rootView, R.id.first_fishing_icon);
    firstMentorView = find(rootView, R.id.first_mentor_view);
    firstRoleIcon = find(rootView, R.id.first_role_icon);
    ivBlackRoomRelationAvatar = find(rootView, R.id.iv_black_room_relation_avatar);
    ivBlackRoomRelationBadge = find(rootView, R.id.iv_black_room_relation_badge);
    ivBlackRoomRelationBtnBg = find(rootView, R.id.iv_black_room_relation_btn_bg);
    ivConnectLine = find(rootView, R.id.iv_connect_line);
    ivFemaleCrown = find(rootView, R.id.iv_female_crown);
    ivFemaleEmptyAvatar = find(rootView, R.id.iv_female_empty_avatar);
    ivFemaleFrame = find(rootView, R.id.iv_female_frame);
    ivFemaleGameArrow = find(rootView, R.id.iv_female_game_arrow);
    ivFemaleGameArrow4v4 = find(rootView, R.id.iv_female_game_arrow4v4);
    ivFemaleMedal = find(rootView, R.id.iv_female_medal);
    ivFemaleMicStatus = find(rootView, R.id.iv_female_mic_status);
    ivGuestsAddRelation = find(rootView, R.id.iv_guests_add_relation);
    ivLeftAvatar = find(rootView, R.id.iv_left_avatar);
    ivLeftAvatarBlack = find(rootView, R.id.iv_left_avatar_black);
    ivLeftRelation = find(rootView, R.id.iv_left_relation);
    ivLeftRelationBlack = find(rootView, R.id.iv_left_relation_black);
    ivLeftStep = find(rootView, R.id.iv_left_step);
    ivLeftStepBlack = find(rootView, R.id.iv_left_step_black);
    ivMaleEmptyAvatar = find(rootView, R.id.iv_male_empty_avatar);
    ivMaleFrame = find(rootView, R.id.iv_male_frame);
    ivMaleGameArrow = find(rootView, R.id.iv_male_game_arrow);
    ivMaleMicStatus = find(rootView, R.id.iv_male_mic_status);
    ivNormalRelationAvatar = find(rootView, R.id.iv_normal_relation_avatar);
    ivNormalRelationBadge = find(rootView, R.id.iv_normal_relation_badge);
    ivNormalRelationBtnBg = find(rootView, R.id.iv_normal_relation_btn_bg);
    leaderGameIcon = find(rootView, R.id.leader_game_icon);
    leftRelationBg = find(rootView, R.id.left_relation_bg);
    leftRelationBgBlack = find(rootView, R.id.left_relation_bg_black);
    leftRelationIcon = find(rootView, R.id.left_relation_icon);
    maleBadgeView = find(rootView, R.id.male_badge_view);
    maleConnectFishingIcon = find(rootView, R.id.male_connect_fishing_icon);
    maleEmptyIcon = find(rootView, R.id.male_empty_icon);
    maleFishingIcon = find(rootView, R.id.male_fishing_icon);
    maleLevelView = find(rootView, R.id.male_level_view);
    maleSeatBg = find(rootView, R.id.male_seat_bg);
    normalRelationDecor = find(rootView, R.id.normal_relation_decor);
    relationDecorBg = find(rootView, R.id.relation_decor_bg);
    rightRelationIcon = find(rootView, R.id.right_relation_icon);
    secondAvatarBg = find(rootView, R.id.second_avatar_bg);
    secondFishingIcon = find(rootView, R.id.second_fishing_icon);
    secondMentorView = find(rootView, R.id.second_mentor_view);
    secondRoleIcon = find(rootView, R.id.second_role_icon);
    smallMicConnectBg = find(rootView, R.id.small_mic_connect_bg);
    smallMicGroupBg = find(rootView, R.id.small_mic_group_bg);
    stepGuideIcon = find(rootView, R.id.step_guide_icon);
    // TextView lookups; a Button or EditText under these ids also satisfies the assignment, since
    // both extend TextView.
    callText = find(rootView, R.id.call_text);
    femaleConnectNickname = find(rootView, R.id.female_connect_nickname);
    femaleFindGuestCountdown = find(rootView, R.id.female_find_guest_countdown);
    femaleNickname = find(rootView, R.id.female_nickname);
    firstCountdownView = find(rootView, R.id.first_countdown_view);
    firstGuestNickname = find(rootView, R.id.first_guest_nickname);
    firstScoreText = find(rootView, R.id.first_score_text);
    fourthGuestNickname = find(rootView, R.id.fourth_guest_nickname);
    leaderGameNickname = find(rootView, R.id.leader_game_nickname);
    leaderNickname = find(rootView, R.id.leader_nickname);
    leaderSubTags = find(rootView, R.id.leader_sub_tags);
    leftRelationLabel = find(rootView, R.id.left_relation_label);
    lockRoomText = find(rootView, R.id.lock_room_text);
    maleConnectNickname = find(rootView, R.id.male_connect_nickname);
    maleFindGuestCountdown = find(rootView, R.id.male_find_guest_countdown);
    maleNickname = find(rootView, R.id.male_nickname);
    rightRelationLabel = find(rootView, R.id.right_relation_label);
    secondCountdownView = find(rootView, R.id.second_countdown_view);
    secondGuestNickname = find(rootView, R.id.second_guest_nickname);
    secondScoreText = find(rootView, R.id.second_score_text);
    thirdGuestNickname = find(rootView, R.id.third_guest_nickname);
    transferFamilyText = find(rootView, R.id.transfer_family_text);
    tvBlackRoomRelationBadge = find(rootView, R.id.tv_black_room_relation_badge);
    tvBlackRoomRelationName = find(rootView, R.id.tv_black_room_relation_name);
    tvFemaleDesc = find(rootView, R.id.tv_female_desc);
    tvFemaleDescExtra = find(rootView, R.id.tv_female_desc_extra);
    tvFemaleFindGuest = find(rootView, R.id.tv_female_find_guest);
    tvFemaleGameNickname = find(rootView, R.id.tv_female_game_nickname);
    tvFemaleGameNickname4v4 = find(rootView, R.id.tv_female_game_nickname4v4);
    tvFemaleGameTags = find(rootView, R.id.tv_female_game_tags);
    tvFemaleGameTags4v4 = find(rootView, R.id.tv_female_game_tags4v4);
    tvFemaleScoreBadge = find(rootView, R.id.tv_female_score_badge);
    tvGuestReward = find(rootView, R.id.tv_guest_reward);
    tvLeftRelationName = find(rootView, R.id.tv_left_relation_name);
    tvLeftRelationNameBlack = find(rootView, R.id.tv_left_relation_name_black);
    tvLeftStep = find(rootView, R.id.tv_left_step);
    tvLeftStepBlack = find(rootView, R.id.tv_left_step_black);
    tvLockRoom = find(rootView, R.id.tv_lock_room);
    tvMaleDesc = find(rootView, R.id.tv_male_desc);
    tvMaleDescExtra = find(rootView, R.id.tv_male_desc_extra);
    tvMaleFindGuest = find(rootView, R.id.tv_male_find_guest);
    tvMaleGameNickname = find(rootView, R.id.tv_male_game_nickname);
    tvMaleGameTags = find(rootView, R.id.tv_male_game_tags);
    tvMaleGameTags4v4 = find(rootView, R.id.tv_male_game_tags4v4);
    tvMaleScoreBadge = find(rootView, R.id.tv_male_score_badge);
    tvNormalRelationBadge = find(rootView, R.id.tv_normal_relation_badge);
    tvNormalRelationName = find(rootView, R.id.tv_normal_relation_name);
    tvOnMicGuideDesc = find(rootView, R.id.tv_on_mic_guide_desc);
    tvOnMicGuideTitle = find(rootView, R.id.tv_on_mic_guide_title);
    // Any view of the SVGA class or a subclass of it is accepted under these ids.
    femaleAvatarHeartSvga = find(rootView, R.id.female_avatar_heart_svga);
    maleAvatarHeartSvga = find(rootView, R.id.male_avatar_heart_svga);
    redPacketGuideSvga = find(rootView, R.id.red_packet_guide_svga);
    shotToLeftSvga = find(rootView, R.id.shot_to_left_svga);
    shotToRightSvga = find(rootView, R.id.shot_to_right_svga);
    svgaOnMicGuide = find(rootView, R.id.svga_on_mic_guide);
    svgaRedPacketGuide = find(rootView, R.id.svga_red_packet_guide);
    threePersonMicHeartSvga = find(rootView, R.id.three_person_mic_heart_svga);
    uivCharmsEfect2 = find(rootView, R.id.uiv_charms_efect2);
    uivKFClickEffect = find(rootView, R.id.uiv_k_f_click_effect);
    // The custom avatar views come next, then the mic item views, the progress view and the
    // intimacy views, all through the same find helper.
    femaleAvatar = find(rootView, R.id.female_avatar);
    leaderAvatar = find(rootView, R.id.leader_avatar);
    maleAvatar = find(rootView, R.id.male_avatar);
    micFemale = find(rootView, R.id.mic_female);
    micMale = find(rootView, R.id.mic_male);
    micOwner = find(rootView, R.id.mic_owner);
    mic4 = find(rootView, R.id.mic4);
    mic5 = find(rootView, R.id.mic5);
    mic6 = find(rootView, R.id.mic6);
    smallMic1 = find(rootView, R.id.small_mic1);
    smallMic2 = find(rootView, R.id.small_mic2);
    smallMic3 = find(rootView, R.id.small_mic3);
    smallMic4 = find(rootView, R.id.small_mic4);
    smallMic5 = find(rootView, R.id.small_mic5);
    smallMic6 = find(rootView, R.id.small_mic6);
    maleRedPackageProgress = find(rootView, R.id.male_red_package_progress);
    // The last lookups; reaching the end of the constructor means every listed id was found with a
    // compatible class.
    flIntimacy1 = find(rootView, R.id.fl_intimacy1);
    flIntimacy2 = find(rootView, R.id.fl_intimacy2);
    flIntimacy3 = find(rootView, R.id.fl_intimacy3);
  }

  /**
   * Returns the container the layout was merged into, not a view created by this binding.
   */
  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveThreeMicContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which LayoutInflater requires for a merge root.
    // The returned view is parent itself, so it is ignored and parent is bound. Calling this twice
    // on one parent adds the children a second time.
    inflater.inflate(R.layout.public_live_three_mic_container, parent);
    return bind(parent);
  }

  /**
   * Accepts any view but casts it to ViewGroup, so a non-ViewGroup throws ClassCastException. It
   * must be the container already holding the merged children, or find throws on the first id.
   */
  @NonNull
  public static PublicLiveThreeMicContainerBinding bind(@NonNull View rootView) {
    return new PublicLiveThreeMicContainerBinding((ViewGroup) rootView);
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The type parameter comes from the caller's assignment target, so one helper serves every
    // field type; the unchecked cast takes effect where the result is assigned.
    T view = ViewBindings.findChildViewById(rootView, id);
    // getResourceName turns the int id into a name of the form package:type/entry, so a missing
    // mic4 is reported by its id name rather than a bare number.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
