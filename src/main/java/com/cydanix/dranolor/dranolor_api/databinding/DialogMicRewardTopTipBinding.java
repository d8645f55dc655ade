/*
 * Gives the mic-reward top tip layout typed access to its icon area, three text views and close
 * icon. Both inflate overloads end in bind, which looks the six views up by id in field order and
 * throws NullPointerException naming the first id not found. Otherwise the views and the
 * LinearLayout root go to the private constructor, whose final fields tie the binding to that one
 * tree.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_mic_reward_top_tip. */
public final class DialogMicRewardTopTipBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Container behind ivIcon; it is held as a FrameLayout, so the layout's icon_bg view must be one
   * or a subclass of one.
   */
  @NonNull public final FrameLayout iconBg;
  @NonNull public final ImageView ivIcon;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvSubtitle;
  @NonNull public final TextView tvAction;
  @NonNull public final ImageView ivClose;

  private DialogMicRewardTopTipBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout iconBg, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvAction, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvAction = tvAction;
    this.ivClose = ivClose;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static DialogMicRewardTopTipBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogMicRewardTopTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mic_reward_top_tip, parent, false);
    // The view is added here rather than by inflate so that the inflated root, not parent, reaches
    // bind; parent must not be null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogMicRewardTopTipBinding bind(@NonNull View rootView) {
    // The message repeats the R.id constant used for the lookup, so it names the absent view
    // (ending in id/icon_bg, for example), and the five later lookups are skipped.
    FrameLayout iconBg = ViewBindings.findChildViewById(rootView, R.id.icon_bg);
    if (iconBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_bg));
    ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
    if (ivIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_icon));
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
    if (tvSubtitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subtitle));
    TextView tvAction = ViewBindings.findChildViewById(rootView, R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action));
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    // rootView is cast here, so a root that is not a LinearLayout throws ClassCastException only
    // after all six children were found.
    return new DialogMicRewardTopTipBinding((LinearLayout) rootView, iconBg, ivIcon, tvTitle, tvSubtitle, tvAction, ivClose);
  }
}
