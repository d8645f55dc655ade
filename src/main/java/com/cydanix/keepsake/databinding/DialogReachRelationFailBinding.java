/*
 * Binds the dialog_reach_relation_fail layout's five children: a title TextView, two avatar
 * ImageViews, and content and confirm TextViews. Construction always goes through bind, which
 * casts the root to LinearLayout and fetches each child by id in declaration order, throwing at
 * the first one missing.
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

/** Binding for dialog_reach_relation_fail: the views its screen binds by id. */
public final class DialogReachRelationFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView ivMemberAvatar;
  @NonNull
  public final ImageView ivTargetAvatar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvConfirm;

  /**
   * The two ImageView parameters sit between TextViews, and swapping ivMemberAvatar and
   * ivTargetAvatar here would compile and silently exchange the avatars.
   */
  private DialogReachRelationFailBinding(LinearLayout rootView, TextView tvTitle, ImageView ivMemberAvatar, ImageView ivTargetAvatar, TextView tvContent, TextView tvConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivMemberAvatar = ivMemberAvatar;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvContent = tvContent;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReachRelationFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent-derived layout parameters; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReachRelationFailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reach_relation_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReachRelationFailBinding bind(@NonNull View rootView) {
    // The lookup order is tv_title, iv_member_avatar, iv_target_avatar, tv_content, tv_confirm.
    // With iv_target_avatar absent, the message names it and the last two ids are never searched.
    return new DialogReachRelationFailBinding((LinearLayout) rootView, find(rootView, R.id.tv_title), find(rootView, R.id.iv_member_avatar), find(rootView, R.id.iv_target_avatar), find(rootView, R.id.tv_content), find(rootView, R.id.tv_confirm));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName is called only on this failure path, so a successful bind does no name
      // lookup.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
