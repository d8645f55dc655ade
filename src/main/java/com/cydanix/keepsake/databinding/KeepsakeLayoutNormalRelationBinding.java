/*
 * Binds the keepsake_layout_normal_relation layout, a FrameLayout card. It holds a background, an
 * effect image, a UiKitSVGAImageView animation and texts for nickname, relation and days. inflate
 * builds the tree and calls bind, which finds six children by id and throws if any is missing. The
 * private constructor then stores them in public final fields. KeepsakeLayoutBindBinding.bind also
 * binds this card from its layoutNormalRelation include.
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

/** The views of layout keepsake_layout_normal_relation. */
public final class KeepsakeLayoutNormalRelationBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivBg;
  @NonNull public final ImageView ivEffect;
  @NonNull public final UiKitSVGAImageView effectAnim;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvRelation;
  @NonNull public final TextView tvDays;

  private KeepsakeLayoutNormalRelationBinding(@NonNull FrameLayout rootView, ImageView ivBg, ImageView ivEffect, UiKitSVGAImageView effectAnim, TextView tvNickname, TextView tvRelation, TextView tvDays) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivEffect = ivEffect;
    this.effectAnim = effectAnim;
    this.tvNickname = tvNickname;
    this.tvRelation = tvRelation;
    this.tvDays = tvDays;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static KeepsakeLayoutNormalRelationBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflates unattached, then adds the root to parent if asked; attachToParent true needs a
   * non-null parent.
   */
  @NonNull public static KeepsakeLayoutNormalRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keepsake_layout_normal_relation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static KeepsakeLayoutNormalRelationBinding bind(@NonNull View rootView) {
    ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
    ImageView ivEffect = ViewBindings.findChildViewById(rootView, R.id.ivEffect);
    // findChildViewById is generic, so a view with this id that is not a UiKitSVGAImageView throws
    // ClassCastException on this assignment.
    UiKitSVGAImageView effectAnim = ViewBindings.findChildViewById(rootView, R.id.effectAnim);
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
    TextView tvRelation = ViewBindings.findChildViewById(rootView, R.id.tvRelation);
    TextView tvDays = ViewBindings.findChildViewById(rootView, R.id.tvDays);
    // All six views are required; a null throws NullPointerException naming this layout before the
    // constructor runs.
    if (ivBg == null || ivEffect == null || effectAnim == null || tvNickname == null || tvRelation == null || tvDays == null) {
      throw new NullPointerException("Missing required view in keepsake_layout_normal_relation");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new KeepsakeLayoutNormalRelationBinding((FrameLayout) rootView, ivBg, ivEffect, effectAnim, tvNickname, tvRelation, tvDays);
  }
}
