/*
 * Holds the dialog_first_charge_success layout's LinearLayout root and two bound children, an
 * ImageView and a TextView. inflate builds the tree and hands its root to bind, which resolves
 * each child by id and throws on the first one that is absent.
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

/** Binding for dialog_first_charge_success: the views its screen binds by id. */
public final class DialogFirstChargeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final TextView tvConfirm;

  private DialogFirstChargeSuccessBinding(LinearLayout rootView, ImageView ivBg, TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout parameters from a parent and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_charge_success, parent, false);
    // A true attachToParent needs a non-null parent; with null, this call throws
    // NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstChargeSuccessBinding bind(@NonNull View rootView) {
    // Arguments evaluate left to right, so the root cast is checked first and iv_bg is looked up
    // before tv_confirm; the first missing id is the one reported.
    return new DialogFirstChargeSuccessBinding((LinearLayout) rootView, find(rootView, R.id.iv_bg), find(rootView, R.id.tv_confirm));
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
