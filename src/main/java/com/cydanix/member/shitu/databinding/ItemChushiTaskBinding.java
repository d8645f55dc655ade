/*
 * Binds item_chushi_task: a ConstraintLayout root with titleText, iconImage, progressBar and
 * progressText. inflate inflates the layout and delegates to bind. bind resolves the four ids via
 * find in constructor-argument order and throws on the first one missing, so a finished binding
 * has every field set.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_chushi_task: the ConstraintLayout root and the views its code uses. */
public final class ItemChushiTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView progressText;

  /**
   * Private, so instances come only from bind with their children already checked against null.
   */
  private ItemChushiTaskBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, ProgressBar progressBar, TextView progressText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChushiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChushiTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root even when attaching, because addView is done here instead of by
    // the inflater.
    View root = inflater.inflate(R.layout.item_chushi_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChushiTaskBinding bind(@NonNull View rootView) {
    // The root cast fails with ClassCastException for any root that is not a ConstraintLayout.
    return new ItemChushiTaskBinding((ConstraintLayout) rootView, find(rootView, R.id.title_text), find(rootView, R.id.icon_image), find(rootView, R.id.progress_bar), find(rootView, R.id.progress_text));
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
