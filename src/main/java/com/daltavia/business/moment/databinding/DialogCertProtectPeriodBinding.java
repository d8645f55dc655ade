/*
 * Wraps an inflated dialog_cert_protect_period layout. bind looks up the three child views by id,
 * rejects a layout that lacks any of them, and keeps them in public fields beside the LinearLayout
 * root that getRoot returns. Both inflate overloads end in bind.
 */
package com.daltavia.business.moment.databinding;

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

import com.mltech.cyrerex.R;

/** The views of layout dialog_cert_protect_period. */
public final class DialogCertProtectPeriodBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvDays;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnConfirm;

  private DialogCertProtectPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDays, @NonNull ImageView btnClose, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvDays = tvDays;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCertProtectPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root takes no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCertProtectPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps root as the value returned, whereas
    // inflating attached would return the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cert_protect_period, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogCertProtectPeriodBinding bind(@NonNull View rootView) {
    TextView tvDays = ViewBindings.findChildViewById(rootView, R.id.tvDays);
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
    TextView btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
    if (tvDays == null || btnClose == null || btnConfirm == null) {
      throw new NullPointerException("Missing required view in dialog_cert_protect_period");
    }
    // The root must be a LinearLayout, or the cast throws.
    return new DialogCertProtectPeriodBinding((LinearLayout) rootView, tvDays, btnClose, btnConfirm);
  }
}
