/*
 * Binds a room-settings screen: a title bar, a room cover row with a divider, and four setting
 * rows (background, table decoration, mute chat, hide id), all under a LinearLayout root. Each
 * setting row has a ConstraintLayout container, a level text and a LinearLayout lock. The first
 * two rows also show a name and an arrow, and the last two a switch. inflate ends in bind, which
 * resolves all 21 children in a fixed order inside a labeled block and throws with the resource
 * name of the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitSwitchButton;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_public_live_own_room_setting. */
public final class FragmentPublicLiveOwnRoomSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final ConstraintLayout layoutRoomCover;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewRoomCoverDivider;

  /**
   * First of four setting rows. Its container, name, level, arrow and lock are separate fields, so
   * each can be changed on its own.
   */
  @NonNull
  public final ConstraintLayout layoutBackground;

  @NonNull
  public final TextView tvBackgroundName;

  @NonNull
  public final TextView tvBackgroundLevel;

  @NonNull
  public final ImageView ivBackgroundArrow;

  /**
   * Locks are LinearLayouts while rows are ConstraintLayouts. bind's lookups are typed to match,
   * so changing a view's class in the layout means changing its field type too, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutBackgroundLock;

  @NonNull
  public final ConstraintLayout layoutTableDecoration;

  @NonNull
  public final TextView tvTableDecorationName;

  @NonNull
  public final TextView tvTableDecorationLevel;

  @NonNull
  public final ImageView ivTableDecorationArrow;

  @NonNull
  public final LinearLayout layoutTableDecorationLock;

  @NonNull
  public final ConstraintLayout layoutMuteChat;

  /**
   * Held as the custom UiKitSwitchButton type, so its own methods are reachable without a cast;
   * switchHideId is bound the same way.
   */
  @NonNull
  public final UiKitSwitchButton switchMuteChat;

  @NonNull
  public final TextView tvMuteChatLevel;

  @NonNull
  public final LinearLayout layoutMuteChatLock;

  @NonNull
  public final ConstraintLayout layoutHideId;

  @NonNull
  public final UiKitSwitchButton switchHideId;

  @NonNull
  public final TextView tvHideLevel;

  @NonNull
  public final LinearLayout layoutHideLock;

  /**
   * Takes 22 views in field order. bind passes them by position, so two swapped arguments of the
   * same type would compile and bind the wrong views.
   */
  private FragmentPublicLiveOwnRoomSettingBinding(@NonNull LinearLayout rootView, @NonNull MemberTitleBar titleBar, @NonNull ConstraintLayout layoutRoomCover, @NonNull View viewRoomCoverDivider, @NonNull ConstraintLayout layoutBackground, @NonNull TextView tvBackgroundName, @NonNull TextView tvBackgroundLevel, @NonNull ImageView ivBackgroundArrow, @NonNull LinearLayout layoutBackgroundLock, @NonNull ConstraintLayout layoutTableDecoration, @NonNull TextView tvTableDecorationName, @NonNull TextView tvTableDecorationLevel, @NonNull ImageView ivTableDecorationArrow, @NonNull LinearLayout layoutTableDecorationLock, @NonNull ConstraintLayout layoutMuteChat, @NonNull UiKitSwitchButton switchMuteChat, @NonNull TextView tvMuteChatLevel, @NonNull LinearLayout layoutMuteChatLock, @NonNull ConstraintLayout layoutHideId, @NonNull UiKitSwitchButton switchHideId, @NonNull TextView tvHideLevel, @NonNull LinearLayout layoutHideLock) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutRoomCover = layoutRoomCover;
    this.viewRoomCoverDivider = viewRoomCoverDivider;
    this.layoutBackground = layoutBackground;
    this.tvBackgroundName = tvBackgroundName;
    this.tvBackgroundLevel = tvBackgroundLevel;
    this.ivBackgroundArrow = ivBackgroundArrow;
    this.layoutBackgroundLock = layoutBackgroundLock;
    this.layoutTableDecoration = layoutTableDecoration;
    this.tvTableDecorationName = tvTableDecorationName;
    this.tvTableDecorationLevel = tvTableDecorationLevel;
    this.ivTableDecorationArrow = ivTableDecorationArrow;
    this.layoutTableDecorationLock = layoutTableDecorationLock;
    this.layoutMuteChat = layoutMuteChat;
    this.switchMuteChat = switchMuteChat;
    this.tvMuteChatLevel = tvMuteChatLevel;
    this.layoutMuteChatLock = layoutMuteChatLock;
    this.layoutHideId = layoutHideId;
    this.switchHideId = switchHideId;
    this.tvHideLevel = tvHideLevel;
    this.layoutHideLock = layoutHideLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicLiveOwnRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets default layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicLiveOwnRoomSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given; parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_public_live_own_room_setting, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, or addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicLiveOwnRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view that was not found. For example, if
    // tv_background_level is absent, id holds R.id.tv_background_level when the break skips every
    // later lookup. The error then names that resource.
    missingId: {
      id = R.id.title_bar;
      // ViewBindings.findChildViewById searches only the root's children and their subtrees, not
      // the root itself, and returns null when nothing matches or the root is not a ViewGroup.
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.layout_room_cover;
      ConstraintLayout layoutRoomCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoomCover == null) {
        break missingId;
      }
      id = R.id.view_room_cover_divider;
      View viewRoomCoverDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomCoverDivider == null) {
        break missingId;
      }
      id = R.id.layout_background;
      ConstraintLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      id = R.id.tv_background_name;
      TextView tvBackgroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundName == null) {
        break missingId;
      }
      id = R.id.tv_background_level;
      TextView tvBackgroundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundLevel == null) {
        break missingId;
      }
      id = R.id.iv_background_arrow;
      ImageView ivBackgroundArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundArrow == null) {
        break missingId;
      }
      id = R.id.layout_background_lock;
      LinearLayout layoutBackgroundLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundLock == null) {
        break missingId;
      }
      id = R.id.layout_table_decoration;
      ConstraintLayout layoutTableDecoration = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableDecoration == null) {
        break missingId;
      }
      id = R.id.tv_table_decoration_name;
      TextView tvTableDecorationName = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDecorationName == null) {
        break missingId;
      }
      id = R.id.tv_table_decoration_level;
      TextView tvTableDecorationLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDecorationLevel == null) {
        break missingId;
      }
      id = R.id.iv_table_decoration_arrow;
      ImageView ivTableDecorationArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTableDecorationArrow == null) {
        break missingId;
      }
      id = R.id.layout_table_decoration_lock;
      LinearLayout layoutTableDecorationLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutTableDecorationLock == null) {
        break missingId;
      }
      id = R.id.layout_mute_chat;
      ConstraintLayout layoutMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutMuteChat == null) {
        break missingId;
      }
      id = R.id.switch_mute_chat;
      UiKitSwitchButton switchMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (switchMuteChat == null) {
        break missingId;
      }
      id = R.id.tv_mute_chat_level;
      TextView tvMuteChatLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvMuteChatLevel == null) {
        break missingId;
      }
      id = R.id.layout_mute_chat_lock;
      LinearLayout layoutMuteChatLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutMuteChatLock == null) {
        break missingId;
      }
      id = R.id.layout_hide_id;
      ConstraintLayout layoutHideId = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideId == null) {
        break missingId;
      }
      id = R.id.switch_hide_id;
      UiKitSwitchButton switchHideId = ViewBindings.findChildViewById(rootView, id);
      if (switchHideId == null) {
        break missingId;
      }
      id = R.id.tv_hide_level;
      TextView tvHideLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHideLevel == null) {
        break missingId;
      }
      id = R.id.layout_hide_lock;
      LinearLayout layoutHideLock = ViewBindings.findChildViewById(rootView, id);
      if (layoutHideLock == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout top element; any other class throws
      // ClassCastException even though all 21 children were found.
      return new FragmentPublicLiveOwnRoomSettingBinding((LinearLayout) rootView, titleBar, layoutRoomCover, viewRoomCoverDivider, layoutBackground, tvBackgroundName, tvBackgroundLevel, ivBackgroundArrow, layoutBackgroundLock, layoutTableDecoration, tvTableDecorationName, tvTableDecorationLevel, ivTableDecorationArrow, layoutTableDecorationLock, layoutMuteChat, switchMuteChat, tvMuteChatLevel, layoutMuteChatLock, layoutHideId, switchHideId, tvHideLevel, layoutHideLock);
    }
    // getResourceName gives the full package:type/entry name of id, so the message points straight
    // at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
