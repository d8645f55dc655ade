/*
 * Wraps the item_jh_latest_moment_image layout, whose FrameLayout root holds one ImageView.
 * inflate builds the tree from the resource, and bind finds the image by id, rejects the tree if
 * the image is absent, and stores both references.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout item_jh_latest_moment_image. */
public final class ItemJhLatestMomentImageBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView imageView;

  private ItemJhLatestMomentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJhLatestMomentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and joins parent on the next line only if attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_jh_latest_moment_image, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemJhLatestMomentImageBinding bind(@NonNull View rootView) {
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    // A null here means the id was not found below the root, for example when a different layout
    // was inflated.
    if (imageView == null) {
      throw new NullPointerException("Missing required view in item_jh_latest_moment_image");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemJhLatestMomentImageBinding((FrameLayout) rootView, imageView);
  }
}
