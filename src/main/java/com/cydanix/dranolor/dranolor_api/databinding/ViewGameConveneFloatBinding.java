/*
 * Holds typed references to the eleven child views of the view_game_convene_float layout, among
 * them an avatar, three texts, a join text and a close icon. inflate creates the layout and hands
 * it to bind. bind looks up each child by id in turn and fails on the first one missing, so a
 * built binding has every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for view_game_convene_float. */
public final class ViewGameConveneFloatBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind requires the view it is given to be a FrameLayout.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivBg;
  @NonNull public final UiKitAvatarView avatar;
  @NonNull public final ImageView ivWreath;
  @NonNull public final ImageView ivTypeBg;
  @NonNull public final ImageView ivTypeIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubtitle;
  @NonNull public final TextView tvCountdown;
  /**
   * Typed as a TextView, so the btn_join view in the layout has to be a TextView or a subclass of
   * it for the assignment in bind to succeed.
   */
  @NonNull public final TextView btnJoin;
  @NonNull public final ImageView ivClose;

  private ViewGameConveneFloatBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg, @NonNull UiKitAvatarView avatar, @NonNull ImageView ivWreath, @NonNull ImageView ivTypeBg, @NonNull ImageView ivTypeIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvCountdown, @NonNull TextView btnJoin, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.avatar = avatar;
    this.ivWreath = ivWreath;
    this.ivTypeBg = ivTypeBg;
    this.ivTypeIcon = ivTypeIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvCountdown = tvCountdown;
    this.btnJoin = btnJoin;
    this.ivClose = ivClose;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Short form for a detached view: there is no parent and nothing is attached, so the caller adds
   * getRoot to a container later.
   */
  @NonNull public static ViewGameConveneFloatBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ViewGameConveneFloatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only sizes the layout
    // params. addView below attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.view_game_convene_float, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ViewGameConveneFloatBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first absent id throws a NullPointerException naming
    // that id's resource. For example, a layout without iv_wreath fails at the third check, after
    // ivBg and avatar were found.
    ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.iv_bg);
    if (ivBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_bg));
    UiKitAvatarView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
    if (avatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
    ImageView ivWreath = ViewBindings.findChildViewById(rootView, R.id.iv_wreath);
    if (ivWreath == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_wreath));
    ImageView ivTypeBg = ViewBindings.findChildViewById(rootView, R.id.iv_type_bg);
    if (ivTypeBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_type_bg));
    ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_type_icon);
    if (ivTypeIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_type_icon));
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
    if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subtitle));
    TextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
    if (tvCountdown == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_countdown));
    TextView btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
    if (btnJoin == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_join));
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    // All ten children have been found by this point, so the cast of the root to FrameLayout is
    // the last step that can fail.
    return new ViewGameConveneFloatBinding((FrameLayout) rootView, ivBg, avatar, ivWreath, ivTypeBg, ivTypeIcon, tvTitle, tvSubtitle, tvCountdown, btnJoin, ivClose);
  }
}
