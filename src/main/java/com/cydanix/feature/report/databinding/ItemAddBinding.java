/*
 * Inflates item_add, a FrameLayout holding a media grid's add icon, and finds ivAdd once in the
 * constructor. inflate is the only entry point, so an existing view cannot be wrapped.
 */
package com.cydanix.feature.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.report.R;

/** View binding for the item_add layout: the add button of a media grid. */
public final class ItemAddBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivAdd;

  private ItemAddBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // findViewById gives null if item_add has no ivAdd.
    ivAdd = rootView.findViewById(R.id.ivAdd);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, which keeps the FrameLayout as the returned view.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemAddBinding((FrameLayout) root);
  }
}
