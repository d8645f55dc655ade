/*
 * Turns the dialog_first_charge_guide layout into one object that holds its root LinearLayout and
 * five child views. Both inflate overloads end in bind. bind resolves every child by id through
 * find and stops at the first one that is absent, so a constructed instance never holds a null
 * field. Callers either inflate a new tree or bind one inflated elsewhere, then use getRoot and
 * the public fields.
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

/** Binding for dialog_first_charge_guide: the views its screen binds by id. */
public final class DialogFirstChargeGuideBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given root to LinearLayout as its first argument,
   * so a root of any other type throws ClassCastException before any lookup runs.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvRule;
  @NonNull
  public final TextView tvCharge;

  private DialogFirstChargeGuideBinding(LinearLayout rootView, ImageView ivClose, TextView tvTitle, TextView tvDesc, TextView tvRule, TextView tvCharge) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvCharge = tvCharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false even when attaching, so parent only lends its layout parameters
    // here and attachment happens below. This keeps the returned view the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_first_charge_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeGuideBinding bind(@NonNull View rootView) {
    return new DialogFirstChargeGuideBinding((LinearLayout) rootView, find(rootView, R.id.iv_close), find(rootView, R.id.tv_title), find(rootView, R.id.tv_desc), find(rootView, R.id.tv_rule), find(rootView, R.id.tv_charge));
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
