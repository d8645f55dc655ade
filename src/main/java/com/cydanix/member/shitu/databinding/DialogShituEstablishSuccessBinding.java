/*
 * Keeps typed references to the root LinearLayout and seven child views of
 * dialog_shitu_establish_success. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each child through find and hands the results to the private constructor, so
 * a returned instance never holds a missing child view.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_shitu_establish_success: the LinearLayout root and the views its code uses. */
public final class DialogShituEstablishSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvBenefitTitle;
  @NonNull
  public final RecyclerView rvBenefits;
  @NonNull
  public final TextView tvGoTask;
  @NonNull
  public final TextView btnDismiss;

  private DialogShituEstablishSuccessBinding(LinearLayout rootView, ImageView ivClose, TextView tvTitle, TextView tvContent, TextView tvBenefitTitle, RecyclerView rvBenefits, TextView tvGoTask, TextView btnDismiss) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvBenefitTitle = tvBenefitTitle;
    this.rvBenefits = rvBenefits;
    this.tvGoTask = tvGoTask;
    this.btnDismiss = btnDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShituEstablishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShituEstablishSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent, while a non-null parent still supplies LayoutParams. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_shitu_establish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShituEstablishSuccessBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the root is a LinearLayout. Arguments are
    // evaluated left to right, so the first missing id in this order is the one reported.
    return new DialogShituEstablishSuccessBinding((LinearLayout) rootView, find(rootView, R.id.iv_close), find(rootView, R.id.tv_title), find(rootView, R.id.tv_content), find(rootView, R.id.tv_benefit_title), find(rootView, R.id.rv_benefits), find(rootView, R.id.tv_go_task), find(rootView, R.id.btn_dismiss));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches under rootView. T comes from the caller's parameter type, so a view of another
    // class fails with ClassCastException at the call site.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
