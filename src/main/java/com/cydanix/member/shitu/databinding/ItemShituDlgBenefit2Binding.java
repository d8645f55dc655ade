/*
 * Binds item_shitu_dlg_benefit2, a LinearLayout root with one looked-up TextView, tvContent.
 * Callers either inflate it or bind an existing root. Either way the constructor receives a
 * tvContent already checked against null.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_shitu_dlg_benefit2: the LinearLayout root and the views its code uses. */
public final class ItemShituDlgBenefit2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvContent;

  private ItemShituDlgBenefit2Binding(LinearLayout rootView, TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShituDlgBenefit2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShituDlgBenefit2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the item itself. addView below attaches it
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.item_shitu_dlg_benefit2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShituDlgBenefit2Binding bind(@NonNull View rootView) {
    // Throws ClassCastException for a non-LinearLayout root, or NullPointerException through find
    // if tv_content is missing.
    return new ItemShituDlgBenefit2Binding((LinearLayout) rootView, find(rootView, R.id.tv_content));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches under rootView. T is taken from the caller's parameter type, so a view of another
    // class fails at the call site.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
