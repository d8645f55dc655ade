/*
 * Gives the novice red-package withdraw dialog typed access to its animation view and two buttons.
 * Both inflate overloads end in bind, which resolves each view through find and passes them, with
 * the FrameLayout root, to the private constructor.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_novice_red_package_withdraw: the views its screen binds by id. */
public final class DialogNoviceRedPackageWithdrawBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final UiKitSVGAImageView svgaEffect;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnWithdraw;

  private DialogNoviceRedPackageWithdrawBinding(FrameLayout rootView, UiKitSVGAImageView svgaEffect, ImageView btnClose, TextView btnWithdraw) {
    this.rootView = rootView;
    this.svgaEffect = svgaEffect;
    this.btnClose = btnClose;
    this.btnWithdraw = btnWithdraw;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static DialogNoviceRedPackageWithdrawBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogNoviceRedPackageWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps bind working on the inflated root rather than
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_novice_red_package_withdraw, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogNoviceRedPackageWithdrawBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so svga_effect is checked first and the first missing
    // id throws. Each find call's T is inferred from the matching constructor parameter, so a view
    // of another class fails with ClassCastException.
    return new DialogNoviceRedPackageWithdrawBinding((FrameLayout) rootView, find(rootView, R.id.svga_effect), find(rootView, R.id.btn_close), find(rootView, R.id.btn_withdraw));
  }

  /**
   * Throws NullPointerException carrying the full resource name of id (one ending in id/btn_close,
   * for example) instead of returning null.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }
}
