/*
 * Binds item_apply_master_benefit, a LinearLayout root with the ImageView ivIcon and the TextView
 * tvContent. Callers create it through inflate or through bind on an existing root. Both paths end
 * in the private constructor with lookups already checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_apply_master_benefit: the LinearLayout root and the views its code uses. */
public final class ItemApplyMasterBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvContent;

  private ItemApplyMasterBenefitBinding(LinearLayout rootView, ImageView ivIcon, TextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyMasterBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root keeps no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyMasterBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the item view itself. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_apply_master_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyMasterBenefitBinding bind(@NonNull View rootView) {
    return new ItemApplyMasterBenefitBinding((LinearLayout) rootView, find(rootView, R.id.iv_icon), find(rootView, R.id.tv_content));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A lookup that finds nothing throws a NullPointerException naming the id, which is what keeps
    // the @NonNull fields from ever holding null.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
