/*
 * Binds the dialog_become_cp_big layout to typed view fields. inflate creates the view tree,
 * optionally attaches it, and passes its root to bind. bind looks up fifteen child views by id and
 * keeps them in final fields beside the LinearLayout root. Because find throws when any id is
 * absent, a bound instance always has every field set, and a layout edit that drops or renames an
 * id fails at bind time.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.keepsake.R;
import spine.SpinePetView;

/** Binding for dialog_become_cp_big: the views its screen binds by id. */
public final class DialogBecomeCpBigBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivRelationBg;
  @NonNull
  public final TextView tvCpTitle;
  @NonNull
  public final TextView tvNormalTitle;
  @NonNull
  public final ImageView ivCpDecor;
  @NonNull
  public final ImageView ivNormalDecor;
  @NonNull
  public final ImageView ivMemberAvatar;
  @NonNull
  public final TextView tvMemberNickname;
  @NonNull
  public final ImageView ivTargetAvatar;
  @NonNull
  public final TextView tvTargetNickname;
  @NonNull
  public final ImageView ivGift;
  @NonNull
  public final ImageView cpSpineBg;
  @NonNull
  public final FrameLayout cpSpineFrame;
  /**
   * The element at spine_view must be a SpinePetView, or the cast that bind makes for this
   * argument throws ClassCastException.
   */
  @NonNull
  public final SpinePetView spineView;
  @NonNull
  public final TextView btnNormalSpace;
  @NonNull
  public final TextView btnCpSpace;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private DialogBecomeCpBigBinding(LinearLayout rootView, ImageView ivRelationBg, TextView tvCpTitle, TextView tvNormalTitle, ImageView ivCpDecor, ImageView ivNormalDecor, ImageView ivMemberAvatar, TextView tvMemberNickname, ImageView ivTargetAvatar, TextView tvTargetNickname, ImageView ivGift, ImageView cpSpineBg, FrameLayout cpSpineFrame, SpinePetView spineView, TextView btnNormalSpace, TextView btnCpSpace) {
    this.rootView = rootView;
    this.ivRelationBg = ivRelationBg;
    this.tvCpTitle = tvCpTitle;
    this.tvNormalTitle = tvNormalTitle;
    this.ivCpDecor = ivCpDecor;
    this.ivNormalDecor = ivNormalDecor;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberNickname = tvMemberNickname;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvTargetNickname = tvTargetNickname;
    this.ivGift = ivGift;
    this.cpSpineBg = cpSpineBg;
    this.cpSpineFrame = cpSpineFrame;
    this.spineView = spineView;
    this.btnNormalSpace = btnNormalSpace;
    this.btnCpSpace = btnCpSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeCpBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_width and layout_height are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeCpBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so root is the layout's own root view rather
    // than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_become_cp_big, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeCpBigBinding bind(@NonNull View rootView) {
    // The root cast must match the layout's root type, and the argument order must match the
    // constructor's parameter order.
    return new DialogBecomeCpBigBinding((LinearLayout) rootView, find(rootView, R.id.iv_relation_bg), find(rootView, R.id.tv_cp_title), find(rootView, R.id.tv_normal_title), find(rootView, R.id.iv_cp_decor), find(rootView, R.id.iv_normal_decor), find(rootView, R.id.iv_member_avatar), find(rootView, R.id.tv_member_nickname), find(rootView, R.id.iv_target_avatar), find(rootView, R.id.tv_target_nickname), find(rootView, R.id.iv_gift), find(rootView, R.id.cp_spine_bg), find(rootView, R.id.cp_spine_frame), find(rootView, R.id.spine_view), find(rootView, R.id.btn_normal_space), find(rootView, R.id.btn_cp_space));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches only the children of rootView and their subtrees, never rootView itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
