/*
 * Connects the children of the public_live_view_friend_blind_time layout to typed fields: a
 * background view, two avatars, an animated self avatar, relation and intimacy images, and a
 * progress bar with its text. inflate builds the layout and passes its root to bind, which casts
 * it to ConstraintLayout and calls the constructor. The constructor looks up each id through find
 * in field order. A missing id throws a NullPointerException that names it, so every returned
 * binding has all twelve child fields set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_view_friend_blind_time. */
public final class PublicLiveViewFriendBlindTimeBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * Declared as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull public final View bgView;
  @NonNull public final ImageView ivKeepsakeBg;
  @NonNull public final ImageView ivAvatarLeft;
  @NonNull public final ImageView ivAvatarRight;
  @NonNull public final UiKitSVGAImageView svgaSelfAvatar;
  @NonNull public final ImageView ivKeepsakeConnect;
  @NonNull public final ImageView ivRelationTag;
  @NonNull public final ImageView ivIntimacyIcon;
  @NonNull public final TextView tvLevel;
  @NonNull public final ConstraintLayout clProgress;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView tvProgress;

  /**
   * Runs find once per field in declaration order. An exception from any lookup stops construction
   * before the later ids are searched.
   */
  private PublicLiveViewFriendBlindTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    bgView = find(rootView, R.id.bg_view);
    ivKeepsakeBg = find(rootView, R.id.iv_keepsake_bg);
    ivAvatarLeft = find(rootView, R.id.iv_avatar_left);
    ivAvatarRight = find(rootView, R.id.iv_avatar_right);
    svgaSelfAvatar = find(rootView, R.id.svga_self_avatar);
    ivKeepsakeConnect = find(rootView, R.id.iv_keepsake_connect);
    ivRelationTag = find(rootView, R.id.iv_relation_tag);
    ivIntimacyIcon = find(rootView, R.id.iv_intimacy_icon);
    tvLevel = find(rootView, R.id.tv_level);
    clProgress = find(rootView, R.id.cl_progress);
    progressBar = find(rootView, R.id.progress_bar);
    tvProgress = find(rootView, R.id.tv_progress);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * Returns the match as whatever type the caller's field declares. A view of a different class
   * under an id fails with ClassCastException at the assignment, while a missing id fails here.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  /**
   * Inflating with attach set to false returns the root itself, and adding it to parent afterwards
   * attaches it. Passing true with a null parent fails at addView.
   */
  @NonNull public static PublicLiveViewFriendBlindTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_view_friend_blind_time, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; any other class fails at this cast before the children are
   * searched.
   */
  @NonNull public static PublicLiveViewFriendBlindTimeBinding bind(@NonNull View rootView) {
    return new PublicLiveViewFriendBlindTimeBinding((ConstraintLayout) rootView);
  }
}
