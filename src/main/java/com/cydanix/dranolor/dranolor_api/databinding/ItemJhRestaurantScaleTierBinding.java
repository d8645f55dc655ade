/*
 * Wraps one item_jh_restaurant_scale_tier view tree and keeps typed references to its two text
 * views, so callers do not have to look them up again. Callers either inflate the layout, which
 * forwards to bind, or pass an existing root straight to bind. Both paths end in the private
 * constructor, which only stores the views that bind found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for item_jh_restaurant_scale_tier. */
public final class ItemJhRestaurantScaleTierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Private, so bind is the only way to get an instance, and both views have passed their null
   * checks before they reach this point.
   */
  private ItemJhRestaurantScaleTierBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJhRestaurantScaleTierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJhRestaurantScaleTierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // happens below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_jh_restaurant_scale_tier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJhRestaurantScaleTierBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches. A break out of this block therefore
    // leaves id naming the first view that was not found.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }
      // Casts the root to LinearLayout. A root of any other type fails here with
      // ClassCastException.
      return new ItemJhRestaurantScaleTierBinding((LinearLayout) rootView, tvTitle, tvDesc);
    }
    // Turns the numeric ID into its resource name, in the package:id/entry form, so the exception
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
