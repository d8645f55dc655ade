/*
 * Holds the views of one picked image tile: the FrameLayout root, the image, a selection border
 * view and a check mark. inflate builds item_publish_ai_image and passes the root to bind, which
 * finds the three children by id; the fields are final, so a holder stays tied to the one tile it
 * was built for.
 */
package com.daltavia.business.moment.publish.databinding;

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

/** The views of layout item_publish_ai_image. */
public final class ItemPublishAiImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View selectedBorder;

  @NonNull
  public final ImageView checkMark;

  private ItemPublishAiImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull View selectedBorder, @NonNull ImageView checkMark) {
    this.rootView = rootView;
    this.image = image;
    this.selectedBorder = selectedBorder;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the tile's root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_publish_ai_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishAiImageBinding bind(@NonNull View rootView) {
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    View selectedBorder = ViewBindings.findChildViewById(rootView, R.id.selectedBorder);
    ImageView checkMark = ViewBindings.findChildViewById(rootView, R.id.checkMark);
    // A missing child view ends binding with an exception that names the layout.
    if (image == null || selectedBorder == null || checkMark == null) {
      throw new NullPointerException("Missing required view in item_publish_ai_image");
    }
    // The root must be a FrameLayout for this cast.
    return new ItemPublishAiImageBinding((FrameLayout) rootView, image, selectedBorder, checkMark);
  }
}
