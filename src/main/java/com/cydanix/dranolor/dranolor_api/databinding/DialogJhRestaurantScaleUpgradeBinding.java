/*
 * Inflates dialog_jh_restaurant_scale_upgrade and keeps typed references to its ConstraintLayout
 * root, a content LinearLayout, a close image, a tiers LinearLayout and a TextView. bind looks up
 * the four children in order within a labeled block and, on the first miss, throws a
 * NullPointerException built from that id's resource name. The root is never looked up by id; bind
 * passes the same root view as both rootView and jhRestaurantScaleRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_jh_restaurant_scale_upgrade. */
public final class DialogJhRestaurantScaleUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout jhRestaurantScaleRoot;

  @NonNull
  public final LinearLayout jhRestaurantScaleContent;

  @NonNull
  public final ImageView ivScaleClose;

  @NonNull
  public final LinearLayout layoutScaleTiers;

  @NonNull
  public final TextView btnScaleKnow;

  /**
   * Both ConstraintLayout parameters receive the same object from bind, so getRoot and
   * jhRestaurantScaleRoot refer to one view.
   */
  private DialogJhRestaurantScaleUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhRestaurantScaleRoot, @NonNull LinearLayout jhRestaurantScaleContent, @NonNull ImageView ivScaleClose, @NonNull LinearLayout layoutScaleTiers, @NonNull TextView btnScaleKnow) {
    this.rootView = rootView;
    this.jhRestaurantScaleRoot = jhRestaurantScaleRoot;
    this.jhRestaurantScaleContent = jhRestaurantScaleContent;
    this.ivScaleClose = ivScaleClose;
    this.layoutScaleTiers = layoutScaleTiers;
    this.btnScaleKnow = btnScaleKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJhRestaurantScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJhRestaurantScaleUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only shapes layout params; addView attaches afterwards and throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_jh_restaurant_scale_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJhRestaurantScaleUpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups start at the content view; the root needs no search because it is the view
      // bind was given.
      id = R.id.jh_restaurant_scale_content;
      LinearLayout jhRestaurantScaleContent = ViewBindings.findChildViewById(rootView, id);
      if (jhRestaurantScaleContent == null) {
        break missingId;
      }
      id = R.id.iv_scale_close;
      ImageView ivScaleClose = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleClose == null) {
        break missingId;
      }
      id = R.id.layout_scale_tiers;
      // layout_scale_tiers is bound as a LinearLayout; a view of another class there makes this
      // assignment throw ClassCastException.
      LinearLayout layoutScaleTiers = ViewBindings.findChildViewById(rootView, id);
      if (layoutScaleTiers == null) {
        break missingId;
      }
      id = R.id.btn_scale_know;
      TextView btnScaleKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnScaleKnow == null) {
        break missingId;
      }
      // Both casts need a ConstraintLayout root; with one, the same instance fills rootView and
      // jhRestaurantScaleRoot.
      return new DialogJhRestaurantScaleUpgradeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhRestaurantScaleContent, ivScaleClose, layoutScaleTiers, btnScaleKnow);
    }
    // For example, a missing btn_scale_know, the last lookup, gives a message ending in
    // id/btn_scale_know, because id was set just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
