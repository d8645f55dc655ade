/*
 * Binds a FrameLayout whose children are two ImageViews, a StateConstraintLayout and a TextView.
 * This class has no inflate, so bind needs a root inflated elsewhere; it finds the four children
 * by id in a fixed order and returns a binding holding them, or throws naming the first one
 * absent.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

import app.res.values.ResourceIds;

public final class MsgViewAudioLongViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final StateConstraintLayout stateLayout;

  @NonNull
  public final TextView label;

  public MsgViewAudioLongViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull StateConstraintLayout stateLayout, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.stateLayout = stateLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewAudioLongViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = ResourceIds.audioLongFirstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ResourceIds.audioLongSecondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ResourceIds.audioLongStateLayout;
      StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = ResourceIds.audioLongLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new MsgViewAudioLongViewBinding((FrameLayout) rootView, firstImage, secondImage,
          stateLayout, label);
    }
    // getResourceName gives the readable name of the id that failed, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
