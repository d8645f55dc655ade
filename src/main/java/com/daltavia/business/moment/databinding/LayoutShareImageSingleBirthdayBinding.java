/*
 * Binds the views of a single-image birthday share layout: one image, one frame, and a title and
 * subtitle text under a ConstraintLayout root. bind finds the four children by id in order. It
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The fields are final, so a binding keeps the same views after construction.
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

public final class LayoutShareImageSingleBirthdayBinding implements ViewBinding {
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

  public LayoutShareImageSingleBirthdayBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutShareImageSingleBirthdayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // The lookup order (image, frame, title, subtitle) decides which id is reported when several
    // are missing, since the block is left at the first null.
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

      id = ResourceIds.birthdayTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.birthdaySubtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new LayoutShareImageSingleBirthdayBinding((ConstraintLayout) rootView, image, frame,
          titleText, subtitleText);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // by its resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
