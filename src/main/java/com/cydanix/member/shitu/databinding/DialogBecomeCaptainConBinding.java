/*
 * Gives typed access to dialog_become_captain_con, whose ConstraintLayout root holds a close icon,
 * a confirm TextView and a RecyclerView of benefits. inflate creates the tree and calls bind. bind
 * checks all three ids through find and builds the instance, and getRoot returns the root for a
 * dialog to show.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_become_captain_con: the ConstraintLayout root and the views its code uses. */
public final class DialogBecomeCaptainConBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final TextView btnConfirm;
  @NonNull
  public final RecyclerView rvBenefits;

  private DialogBecomeCaptainConBinding(ConstraintLayout rootView, ImageView btnClose, TextView btnConfirm, RecyclerView rvBenefits) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rvBenefits = rvBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeCaptainConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeCaptainConBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the return value the inflated root. When attachToParent
    // is true, the root is added by hand instead, after the parent's layout params have been
    // applied.
    View root = inflater.inflate(R.layout.dialog_become_captain_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeCaptainConBinding bind(@NonNull View rootView) {
    // The cast is the first argument evaluated, so a root of any type other than ConstraintLayout
    // throws ClassCastException before any lookup.
    return new DialogBecomeCaptainConBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_close), find(rootView, R.id.btn_confirm), find(rootView, R.id.rv_benefits));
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
