/*
 * Binds item_shitu_baishi_list: a ConstraintLayout root with two ImageViews, two LinearLayouts and
 * five TextViews. The fields are declared in alphabetical order, and bind passes its finds in that
 * same order to the constructor. Both inflate overloads end in bind, which throws on the first id
 * not found, so every field of a built instance is non-null.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_shitu_baishi_list: the ConstraintLayout root and the views its code uses. */
public final class ItemShituBaishiListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivWealthLevel;
  @NonNull
  public final LinearLayout layoutPlaying;
  @NonNull
  public final LinearLayout layoutWealth;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvApplied;
  @NonNull
  public final TextView tvApply;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvWealthLevel;

  /**
   * Parameters are positional and many share a type. Swapping tvApplied and tvApply here or in
   * bind would still compile but bind each field to the other view.
   */
  private ItemShituBaishiListBinding(ConstraintLayout rootView, ImageView ivAvatar, ImageView ivWealthLevel, LinearLayout layoutPlaying, LinearLayout layoutWealth, TextView tvAge, TextView tvApplied, TextView tvApply, TextView tvNickname, TextView tvWealthLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutPlaying = layoutPlaying;
    this.layoutWealth = layoutWealth;
    this.tvAge = tvAge;
    this.tvApplied = tvApplied;
    this.tvApply = tvApply;
    this.tvNickname = tvNickname;
    this.tvWealthLevel = tvWealthLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShituBaishiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root parentless, so the item's layout_ attributes are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShituBaishiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the item root matching LayoutParams.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shitu_baishi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShituBaishiListBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the root is a ConstraintLayout. The nine finds run left to
    // right, and the first absent id throws.
    return new ItemShituBaishiListBinding((ConstraintLayout) rootView, find(rootView, R.id.iv_avatar), find(rootView, R.id.iv_wealth_level), find(rootView, R.id.layout_playing), find(rootView, R.id.layout_wealth), find(rootView, R.id.tv_age), find(rootView, R.id.tv_applied), find(rootView, R.id.tv_apply), find(rootView, R.id.tv_nickname), find(rootView, R.id.tv_wealth_level));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
