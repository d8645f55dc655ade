/*
 * Binds msg_view_item_conversation_list, a FrameLayout root holding a SwipeMenuLayout and many
 * TextViews, ImageViews, FrameLayouts and UI kit views that callers read as fields. inflate builds
 * the tree, and bind resolves every id through find in a single constructor call, so one missing
 * or wrongly typed view aborts the whole binding. The ids come in a msg-prefixed group and an
 * unprefixed group, for example msg_tv_time and tv_time, and bind requires both groups. The swipe
 * layout is stored under three field names that all hold the same object.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;
import com.cydanix.msg.msg_api.view.SwipeMenuLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/** Binding for msg_view_item_conversation_list: the FrameLayout root and the views its holder looks up by id. */
public final class MsgViewItemConversationListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * The only swipe layout looked up. It is found under msg_swipe_layout and copied into
   * swipeLayout and swipeMenuLayout by the constructor, so this binding does no swipe_layout
   * lookup.
   */
  @NonNull
  public final SwipeMenuLayout msgSwipeLayout;
  /** The same swipe layout, under the names the swipe menu listeners use. */
  @NonNull
  public final SwipeMenuLayout swipeLayout;
  /**
   * Same reference as msgSwipeLayout, so state set through any of the three names is seen through
   * the others.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;
  @NonNull
  public final FrameLayout msgLayoutContent;
  @NonNull
  public final ImageView msgIvSelect;
  /**
   * Typed as UiKitAvatarView, as is avatarView, so both msg_iv_avatar and avatar_view must be that
   * class in the layout.
   */
  @NonNull
  public final UiKitAvatarView msgIvAvatar;
  @NonNull
  public final ImageView msgIvNewMember;
  @NonNull
  public final ImageView msgIvTop;
  @NonNull
  public final TextView msgTvNickname;
  @NonNull
  public final TextView msgTvFamilyTag;
  @NonNull
  public final TextView tvItemIntimacy;
  /**
   * Declared as TextView, so the layout's iv_encounter view must be a TextView or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView ivEncounter;
  @NonNull
  public final ImageView msgIvSourceTag;
  @NonNull
  public final ImageView msgIvMarked;
  @NonNull
  public final ImageView msgIvCarryAward;
  @NonNull
  public final ImageView msgIvSmallTeam;
  @NonNull
  public final TextView msgTvPreview;
  @NonNull
  public final TextView msgTvTime;
  @NonNull
  public final TextView msgTvUnread;
  @NonNull
  public final ImageView msgIvNoDisturb;
  @NonNull
  public final FrameLayout msgLayoutBadge;
  @NonNull
  public final FrameLayout msgLayoutInRoom;
  @NonNull
  public final TextView msgTvInRoom;
  @NonNull
  public final TextView msgTvDistance;
  /**
   * Typed as plain View, so any view class under msg_view_distance_divider passes the cast in
   * bind.
   */
  @NonNull
  public final View msgViewDistanceDivider;
  @NonNull
  public final FrameLayout msgLayoutCheckInStreak;
  @NonNull
  public final ImageView msgIvCheckInFire;
  @NonNull
  public final TextView msgTvCheckInDays;
  @NonNull
  public final TextView msgTvCheckInUnit;
  /**
   * First field of the unprefixed group. Its ids are looked up after msg_tv_check_in_unit.
   */
  @NonNull
  public final FrameLayout contentLayout;
  @NonNull
  public final UiKitAvatarView avatarView;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final ImageView ivMengNew;
  @NonNull
  public final ImageView ivSmallTeamRank;
  @NonNull
  public final ImageView ivCarryAward;
  @NonNull
  public final TextView tvMsgPreview;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvUnreadCount;
  @NonNull
  public final TextView tvMuteUnreadCount;
  @NonNull
  public final ImageView noDisturbView;
  @NonNull
  public final FrameLayout liveStatusLayout;
  /**
   * Must be a UiKitSVGAImageView or a subclass in the layout; a plain ImageView under
   * svga_live_status fails the cast in bind.
   */
  @NonNull
  public final UiKitSVGAImageView svgaLiveStatus;
  @NonNull
  public final TextView tvLiveStatus;
  /**
   * Typed as StateLinearLayout, so current_state_layout must be that class, and a plain
   * LinearLayout would not pass the cast in bind.
   */
  @NonNull
  public final StateLinearLayout currentStateLayout;
  @NonNull
  public final ImageView ivCurrentStateIcon;
  @NonNull
  public final TextView tvCurrentStateName;
  @NonNull
  public final ImageView ivDistance;
  @NonNull
  public final TextView tvDistance;
  /**
   * The six msg_btn fields come in pairs, each action followed by its _confirm counterpart, and
   * all six ids are required.
   */
  @NonNull
  public final TextView msgBtnTop;
  @NonNull
  public final TextView msgBtnTopConfirm;
  @NonNull
  public final TextView msgBtnRead;
  @NonNull
  public final TextView msgBtnReadConfirm;
  @NonNull
  public final TextView msgBtnDelete;
  @NonNull
  public final TextView msgBtnDeleteConfirm;
  /**
   * These are the last ids resolved in bind. If only they are missing, every earlier lookup has
   * already run before the exception.
   */
  @NonNull
  public final TextView swipeConfirmFirst;
  @NonNull
  public final TextView swipeConfirmSecond;
  @NonNull
  public final TextView swipeConfirmThird;

  /**
   * Takes one SwipeMenuLayout and no separate arguments for swipeLayout or swipeMenuLayout. The
   * parameter order must match the find calls in bind exactly: many neighbouring parameters share
   * a type, so a swap would still compile but wire the wrong view.
   */
  private MsgViewItemConversationListBinding(FrameLayout rootView, SwipeMenuLayout msgSwipeLayout, FrameLayout msgLayoutContent, ImageView msgIvSelect, UiKitAvatarView msgIvAvatar, ImageView msgIvNewMember, ImageView msgIvTop, TextView msgTvNickname, TextView msgTvFamilyTag, TextView tvItemIntimacy, TextView ivEncounter, ImageView msgIvSourceTag, ImageView msgIvMarked, ImageView msgIvCarryAward, ImageView msgIvSmallTeam, TextView msgTvPreview, TextView msgTvTime, TextView msgTvUnread, ImageView msgIvNoDisturb, FrameLayout msgLayoutBadge, FrameLayout msgLayoutInRoom, TextView msgTvInRoom, TextView msgTvDistance, View msgViewDistanceDivider, FrameLayout msgLayoutCheckInStreak, ImageView msgIvCheckInFire, TextView msgTvCheckInDays, TextView msgTvCheckInUnit, FrameLayout contentLayout, UiKitAvatarView avatarView, TextView tvNickname, ImageView ivMengNew, ImageView ivSmallTeamRank, ImageView ivCarryAward, TextView tvMsgPreview, TextView tvTime, TextView tvUnreadCount, TextView tvMuteUnreadCount, ImageView noDisturbView, FrameLayout liveStatusLayout, UiKitSVGAImageView svgaLiveStatus, TextView tvLiveStatus, StateLinearLayout currentStateLayout, ImageView ivCurrentStateIcon, TextView tvCurrentStateName, ImageView ivDistance, TextView tvDistance, TextView msgBtnTop, TextView msgBtnTopConfirm, TextView msgBtnRead, TextView msgBtnReadConfirm, TextView msgBtnDelete, TextView msgBtnDeleteConfirm, TextView swipeConfirmFirst, TextView swipeConfirmSecond, TextView swipeConfirmThird) {
    this.rootView = rootView;
    this.msgSwipeLayout = msgSwipeLayout;
    this.swipeLayout = msgSwipeLayout;
    this.swipeMenuLayout = msgSwipeLayout;
    this.msgLayoutContent = msgLayoutContent;
    this.msgIvSelect = msgIvSelect;
    this.msgIvAvatar = msgIvAvatar;
    this.msgIvNewMember = msgIvNewMember;
    this.msgIvTop = msgIvTop;
    this.msgTvNickname = msgTvNickname;
    this.msgTvFamilyTag = msgTvFamilyTag;
    this.tvItemIntimacy = tvItemIntimacy;
    this.ivEncounter = ivEncounter;
    this.msgIvSourceTag = msgIvSourceTag;
    this.msgIvMarked = msgIvMarked;
    this.msgIvCarryAward = msgIvCarryAward;
    this.msgIvSmallTeam = msgIvSmallTeam;
    this.msgTvPreview = msgTvPreview;
    this.msgTvTime = msgTvTime;
    this.msgTvUnread = msgTvUnread;
    this.msgIvNoDisturb = msgIvNoDisturb;
    this.msgLayoutBadge = msgLayoutBadge;
    this.msgLayoutInRoom = msgLayoutInRoom;
    this.msgTvInRoom = msgTvInRoom;
    this.msgTvDistance = msgTvDistance;
    this.msgViewDistanceDivider = msgViewDistanceDivider;
    this.msgLayoutCheckInStreak = msgLayoutCheckInStreak;
    this.msgIvCheckInFire = msgIvCheckInFire;
    this.msgTvCheckInDays = msgTvCheckInDays;
    this.msgTvCheckInUnit = msgTvCheckInUnit;
    this.contentLayout = contentLayout;
    this.avatarView = avatarView;
    this.tvNickname = tvNickname;
    this.ivMengNew = ivMengNew;
    this.ivSmallTeamRank = ivSmallTeamRank;
    this.ivCarryAward = ivCarryAward;
    this.tvMsgPreview = tvMsgPreview;
    this.tvTime = tvTime;
    this.tvUnreadCount = tvUnreadCount;
    this.tvMuteUnreadCount = tvMuteUnreadCount;
    this.noDisturbView = noDisturbView;
    this.liveStatusLayout = liveStatusLayout;
    this.svgaLiveStatus = svgaLiveStatus;
    this.tvLiveStatus = tvLiveStatus;
    this.currentStateLayout = currentStateLayout;
    this.ivCurrentStateIcon = ivCurrentStateIcon;
    this.tvCurrentStateName = tvCurrentStateName;
    this.ivDistance = ivDistance;
    this.tvDistance = tvDistance;
    this.msgBtnTop = msgBtnTop;
    this.msgBtnTopConfirm = msgBtnTopConfirm;
    this.msgBtnRead = msgBtnRead;
    this.msgBtnReadConfirm = msgBtnReadConfirm;
    this.msgBtnDelete = msgBtnDelete;
    this.msgBtnDeleteConfirm = msgBtnDeleteConfirm;
    this.swipeConfirmFirst = swipeConfirmFirst;
    this.swipeConfirmSecond = swipeConfirmSecond;
    this.swipeConfirmThird = swipeConfirmThird;
  }

  /**
   * Returns the FrameLayout cast in bind, the same view that was inflated or passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
   * left detached.
   */
  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemConversationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. parent only supplies layout params here, and attaching is done by
    // the next step.
    View root = inflater.inflate(R.layout.msg_view_item_conversation_list, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // For this layout bind does many lookups, and all of them must succeed before an instance is
    // returned.
    return bind(root);
  }

  /**
   * Usable on a root inflated elsewhere, provided it is a FrameLayout containing every id below.
   */
  @NonNull
  public static MsgViewItemConversationListBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right, so the exception names the first missing id in this order,
    // starting with msg_swipe_layout. Each find result is cast to the constructor's parameter type
    // here, which is where a wrong view class shows up as a ClassCastException.
    return new MsgViewItemConversationListBinding((FrameLayout) rootView, find(rootView, R.id.msg_swipe_layout), find(rootView, R.id.msg_layout_content), find(rootView, R.id.msg_iv_select), find(rootView, R.id.msg_iv_avatar), find(rootView, R.id.msg_iv_new_member), find(rootView, R.id.msg_iv_top), find(rootView, R.id.msg_tv_nickname), find(rootView, R.id.msg_tv_family_tag), find(rootView, R.id.tv_item_intimacy), find(rootView, R.id.iv_encounter), find(rootView, R.id.msg_iv_source_tag), find(rootView, R.id.msg_iv_marked), find(rootView, R.id.msg_iv_carry_award), find(rootView, R.id.msg_iv_small_team), find(rootView, R.id.msg_tv_preview), find(rootView, R.id.msg_tv_time), find(rootView, R.id.msg_tv_unread), find(rootView, R.id.msg_iv_no_disturb), find(rootView, R.id.msg_layout_badge), find(rootView, R.id.msg_layout_in_room), find(rootView, R.id.msg_tv_in_room), find(rootView, R.id.msg_tv_distance), find(rootView, R.id.msg_view_distance_divider), find(rootView, R.id.msg_layout_check_in_streak), find(rootView, R.id.msg_iv_check_in_fire), find(rootView, R.id.msg_tv_check_in_days), find(rootView, R.id.msg_tv_check_in_unit), find(rootView, R.id.content_layout), find(rootView, R.id.avatar_view), find(rootView, R.id.tv_nickname), find(rootView, R.id.iv_meng_new), find(rootView, R.id.iv_small_team_rank), find(rootView, R.id.iv_carry_award), find(rootView, R.id.tv_msg_preview), find(rootView, R.id.tv_time), find(rootView, R.id.tv_unread_count), find(rootView, R.id.tv_mute_unread_count), find(rootView, R.id.no_disturb_view), find(rootView, R.id.live_status_layout), find(rootView, R.id.svga_live_status), find(rootView, R.id.tv_live_status), find(rootView, R.id.current_state_layout), find(rootView, R.id.iv_current_state_icon), find(rootView, R.id.tv_current_state_name), find(rootView, R.id.iv_distance), find(rootView, R.id.tv_distance), find(rootView, R.id.msg_btn_top), find(rootView, R.id.msg_btn_top_confirm), find(rootView, R.id.msg_btn_read), find(rootView, R.id.msg_btn_read_confirm), find(rootView, R.id.msg_btn_delete), find(rootView, R.id.msg_btn_delete_confirm), find(rootView, R.id.swipe_confirm_first), find(rootView, R.id.swipe_confirm_second), find(rootView, R.id.swipe_confirm_third));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Returns null when none of rootView's children or their descendants has the id; rootView
    // itself is not matched.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the int id into its resource name, so the message shows the id's
      // name rather than a number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
