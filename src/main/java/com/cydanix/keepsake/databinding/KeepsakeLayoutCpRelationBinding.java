/*
 * Binds the keepsake_layout_cp_relation layout, a FrameLayout card. It holds background and heart
 * images, two UiKitSVGAImageView effect views beside plain effect images, both nicknames, a friend
 * grade, a level icon and a days count. inflate builds the tree and calls bind, which finds all
 * eleven children by id and throws if any is absent. bind then passes the views to the private
 * constructor, which stores them as public final fields. KeepsakeLayoutBindBinding also binds this
 * card as an include through this class's bind, so the same required ids hold there.
 */
package com.cydanix.keepsake.databinding;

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
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.mltech.cyrerex.R;

/** The views of layout keepsake_layout_cp_relation. */
public final class KeepsakeLayoutCpRelationBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivCpBg;
  @NonNull public final ImageView ivHeartBg;
  /**
   * Typed as UiKitSVGAImageView, as is effectAnim. findChildViewById is generic, so a view under
   * this id of another type throws ClassCastException at its assignment in bind.
   */
  @NonNull public final UiKitSVGAImageView effectBg;
  @NonNull public final ImageView ivEffect;
  @NonNull public final UiKitSVGAImageView effectAnim;
  @NonNull public final TextView tvSelfNickname;
  @NonNull public final TextView tvFriendNickname;
  @NonNull public final ImageView ivFriendCpAdd;
  @NonNull public final TextView tvFriendGrade;
  @NonNull public final ImageView ivLevel;
  @NonNull public final TextView tvDays;

  private KeepsakeLayoutCpRelationBinding(@NonNull FrameLayout rootView, ImageView ivCpBg, ImageView ivHeartBg, UiKitSVGAImageView effectBg, ImageView ivEffect, UiKitSVGAImageView effectAnim, TextView tvSelfNickname, TextView tvFriendNickname, ImageView ivFriendCpAdd, TextView tvFriendGrade, ImageView ivLevel, TextView tvDays) {
    this.rootView = rootView;
    this.ivCpBg = ivCpBg;
    this.ivHeartBg = ivHeartBg;
    this.effectBg = effectBg;
    this.ivEffect = ivEffect;
    this.effectAnim = effectAnim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvFriendNickname = tvFriendNickname;
    this.ivFriendCpAdd = ivFriendCpAdd;
    this.tvFriendGrade = tvFriendGrade;
    this.ivLevel = ivLevel;
    this.tvDays = tvDays;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static KeepsakeLayoutCpRelationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflates unattached, then adds the root to parent if asked; parent must be non-null when
   * attachToParent is true.
   */
  @NonNull public static KeepsakeLayoutCpRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keepsake_layout_cp_relation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Also called by KeepsakeLayoutBindBinding.bind with the root of its layoutCpRelation include.
   */
  @NonNull public static KeepsakeLayoutCpRelationBinding bind(@NonNull View rootView) {
    ImageView ivCpBg = ViewBindings.findChildViewById(rootView, R.id.ivCpBg);
    ImageView ivHeartBg = ViewBindings.findChildViewById(rootView, R.id.ivHeartBg);
    UiKitSVGAImageView effectBg = ViewBindings.findChildViewById(rootView, R.id.effectBg);
    ImageView ivEffect = ViewBindings.findChildViewById(rootView, R.id.ivEffect);
    UiKitSVGAImageView effectAnim = ViewBindings.findChildViewById(rootView, R.id.effectAnim);
    TextView tvSelfNickname = ViewBindings.findChildViewById(rootView, R.id.tvSelfNickname);
    TextView tvFriendNickname = ViewBindings.findChildViewById(rootView, R.id.tvFriendNickname);
    ImageView ivFriendCpAdd = ViewBindings.findChildViewById(rootView, R.id.ivFriendCpAdd);
    TextView tvFriendGrade = ViewBindings.findChildViewById(rootView, R.id.tvFriendGrade);
    ImageView ivLevel = ViewBindings.findChildViewById(rootView, R.id.ivLevel);
    TextView tvDays = ViewBindings.findChildViewById(rootView, R.id.tvDays);
    // All eleven views are required. The first null among them throws NullPointerException naming
    // this layout, so no partly filled binding is returned.
    if (ivCpBg == null || ivHeartBg == null || effectBg == null || ivEffect == null || effectAnim == null || tvSelfNickname == null || tvFriendNickname == null || ivFriendCpAdd == null || tvFriendGrade == null || ivLevel == null || tvDays == null) {
      throw new NullPointerException("Missing required view in keepsake_layout_cp_relation");
    }
    // The root is cast to FrameLayout; any other root type throws ClassCastException.
    return new KeepsakeLayoutCpRelationBinding((FrameLayout) rootView, ivCpBg, ivHeartBg, effectBg, ivEffect, effectAnim, tvSelfNickname, tvFriendNickname, ivFriendCpAdd, tvFriendGrade, ivLevel, tvDays);
  }
}
