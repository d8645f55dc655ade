/*
 * Binds the views of a single-image share layout with a role subtitle: one image, one frame, a
 * title and a subtitle text under a ConstraintLayout root. bind resolves the four children by id
 * in a fixed order and builds the binding when all of them exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.daltavia.business.moment.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids3.ResourceIds;

public final class LayoutShareImageSingleRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public LayoutShareImageSingleRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull FrameLayout frame, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareImageSingleRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Because the lookups run in order, id always holds the id of the last view tried. After a
    // break, that is the one that came back null.
    missingId: {
      id = ResourceIds.imageId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.frameId;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.firstTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.roleSubtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root itself is not looked up but cast directly, which throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new LayoutShareImageSingleRoleBinding((ConstraintLayout) rootView, image, frame,
          titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
