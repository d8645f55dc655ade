/*
 * Wraps the conversation_header_close_friend_view layout. Both inflate overloads build the view
 * tree and then hand the root to bind. bind looks up each required child by id and passes the
 * results to the private constructor, which stores them in final fields so callers reach every
 * view without further lookups. Whether a caller inflates a new tree or binds one that already
 * exists, control ends in bind. bind fails at once if any of the twenty ids is absent or the root
 * is not a ConstraintLayout.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for conversation_header_close_friend_view: the ConstraintLayout root and the views the header card looks up by id. */
public final class ConversationHeaderCloseFriendViewBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot. It is the same object bind received, after the
   * ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView frozenBg;
  /**
   * Declared as a plain View, so whatever widget carries frozen_mask is accepted, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View frozenMask;
  @NonNull
  public final FrameLayout contentLayer;
  @NonNull
  public final Banner banner;
  @NonNull
  public final DashPointView bannerIndicator;
  @NonNull
  public final ImageView expandArrow;
  @NonNull
  public final TextView togetherDaysText;
  @NonNull
  public final TextView intimacyText;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView taskStateText;
  @NonNull
  public final TextView taskDescText;
  @NonNull
  public final TextView toDoTaskButton;
  @NonNull
  public final ImageView patHeadAvatar;
  @NonNull
  public final ImageView patHeadIcon;
  @NonNull
  public final TextView patHeadText;
  @NonNull
  public final LinearLayout relationSpaceLayout;
  @NonNull
  public final TextView freezeDescText;
  @NonNull
  public final LinearLayout onlineBadge;
  @NonNull
  public final ImageView onlineIcon;
  @NonNull
  public final TextView onlineLabel;

  /**
   * Only bind calls this. Each find call takes its target type from the parameter it fills.
   * Swapping two arguments of different widget types therefore throws ClassCastException in bind,
   * while swapping two TextViews binds silently to the wrong fields.
   */
  private ConversationHeaderCloseFriendViewBinding(ConstraintLayout rootView, ImageView frozenBg, View frozenMask, FrameLayout contentLayer, Banner banner, DashPointView bannerIndicator, ImageView expandArrow, TextView togetherDaysText, TextView intimacyText, View divider, TextView taskStateText, TextView taskDescText, TextView toDoTaskButton, ImageView patHeadAvatar, ImageView patHeadIcon, TextView patHeadText, LinearLayout relationSpaceLayout, TextView freezeDescText, LinearLayout onlineBadge, ImageView onlineIcon, TextView onlineLabel) {
    this.rootView = rootView;
    this.frozenBg = frozenBg;
    this.frozenMask = frozenMask;
    this.contentLayer = contentLayer;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.expandArrow = expandArrow;
    this.togetherDaysText = togetherDaysText;
    this.intimacyText = intimacyText;
    this.divider = divider;
    this.taskStateText = taskStateText;
    this.taskDescText = taskDescText;
    this.toDoTaskButton = toDoTaskButton;
    this.patHeadAvatar = patHeadAvatar;
    this.patHeadIcon = patHeadIcon;
    this.patHeadText = patHeadText;
    this.relationSpaceLayout = relationSpaceLayout;
    this.freezeDescText = freezeDescText;
    this.onlineBadge = onlineBadge;
    this.onlineIcon = onlineIcon;
    this.onlineLabel = onlineLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderCloseFriendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // XML layout_width and layout_height are ignored until it is added somewhere with params of
    // its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderCloseFriendViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout root itself and not
    // the parent. The parent still shapes the layout params, and attaching happens below by hand.
    View root = inflater.inflate(R.layout.conversation_header_close_friend_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // line throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderCloseFriendViewBinding bind(@NonNull View rootView) {
    // The cast is evaluated before any lookup, so a root that is not a ConstraintLayout fails
    // first. The find calls then run left to right, so when several ids are absent the exception
    // names the first one in this order, frozen_bg before frozen_mask and so on.
    return new ConversationHeaderCloseFriendViewBinding((ConstraintLayout) rootView, find(rootView, R.id.frozen_bg), find(rootView, R.id.frozen_mask), find(rootView, R.id.content_layer), find(rootView, R.id.banner), find(rootView, R.id.banner_indicator), find(rootView, R.id.expand_arrow), find(rootView, R.id.together_days_text), find(rootView, R.id.intimacy_text), find(rootView, R.id.divider), find(rootView, R.id.task_state_text), find(rootView, R.id.task_desc_text), find(rootView, R.id.to_do_task_button), find(rootView, R.id.pat_head_avatar), find(rootView, R.id.pat_head_icon), find(rootView, R.id.pat_head_text), find(rootView, R.id.relation_space_layout), find(rootView, R.id.freeze_desc_text), find(rootView, R.id.online_badge), find(rootView, R.id.online_icon), find(rootView, R.id.online_label));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Null here means no view under rootView has this id. The generic result is type-checked only
    // where bind passes it into the constructor.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the int id into a name of the form package:id/entry, so an absent
      // banner is reported by name rather than as a bare number.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
