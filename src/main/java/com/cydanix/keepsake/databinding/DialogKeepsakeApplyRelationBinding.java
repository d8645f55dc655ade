/*
 * Binds the dialog_keepsake_apply_relation layout, the largest dialog binding here with eleven
 * children: ivRelationBg, title and subtitle texts, two avatar ImageViews with nickname TextViews,
 * a gift ImageView with its name, and tvAgree and tvReject. Every path ends in bind, which
 * resolves the eleven ids in a fixed order and throws on the first missing one. Callers can
 * therefore use every field without null checks.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.keepsake.R;

/** Binding for dialog_keepsake_apply_relation: the views its screen binds by id. */
public final class DialogKeepsakeApplyRelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivRelationBg;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubTitle;
  @NonNull
  public final ImageView ivMemberAvatar;
  @NonNull
  public final TextView tvMemberNickname;
  @NonNull
  public final ImageView ivTargetAvatar;
  @NonNull
  public final TextView tvTargetNickname;
  @NonNull
  public final ImageView ivGiftIcon;
  @NonNull
  public final TextView tvGiftName;
  @NonNull
  public final TextView tvAgree;
  @NonNull
  public final TextView tvReject;

  /**
   * The argument order must match the order of the find calls in bind. ImageView and TextView
   * parameters both repeat, so swapping two of the same type would still compile.
   */
  private DialogKeepsakeApplyRelationBinding(LinearLayout rootView, ImageView ivRelationBg, TextView tvTitle, TextView tvSubTitle, ImageView ivMemberAvatar, TextView tvMemberNickname, ImageView ivTargetAvatar, TextView tvTargetNickname, ImageView ivGiftIcon, TextView tvGiftName, TextView tvAgree, TextView tvReject) {
    this.rootView = rootView;
    this.ivRelationBg = ivRelationBg;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberNickname = tvMemberNickname;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvTargetNickname = tvTargetNickname;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvAgree = tvAgree;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepsakeApplyRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepsakeApplyRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is always the dialog root and
    // can go straight to bind.
    View root = inflater.inflate(R.layout.dialog_keepsake_apply_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepsakeApplyRelationBinding bind(@NonNull View rootView) {
    // Eleven lookups run in argument order after the LinearLayout cast. For example, if
    // tv_gift_name is absent, the eight earlier lookups succeed, the ninth throws, and tv_agree
    // and tv_reject are never searched.
    return new DialogKeepsakeApplyRelationBinding((LinearLayout) rootView, find(rootView, R.id.iv_relation_bg), find(rootView, R.id.tv_title), find(rootView, R.id.tv_sub_title), find(rootView, R.id.iv_member_avatar), find(rootView, R.id.tv_member_nickname), find(rootView, R.id.iv_target_avatar), find(rootView, R.id.tv_target_nickname), find(rootView, R.id.iv_gift_icon), find(rootView, R.id.tv_gift_name), find(rootView, R.id.tv_agree), find(rootView, R.id.tv_reject));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its resource name, so the message names the
      // entry, for instance ending in id/tv_agree, instead of showing an integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
