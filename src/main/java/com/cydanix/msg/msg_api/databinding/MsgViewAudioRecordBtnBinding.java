/*
 * Binds a RelativeLayout root holding a FrameLayout, an ImageView, a TextView, a nested
 * RelativeLayout and a CircleProgressView, so callers drive these views through final fields. bind
 * needs a root inflated elsewhere, finds the five children in a fixed order, and stops at the
 * first absent one by throwing with its resource name; getRoot returns that root.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.CircleProgressView;

import app.res.values.ResourceIds;

public final class MsgViewAudioRecordBtnBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final CircleProgressView progressView;

  public MsgViewAudioRecordBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout buttonFrame, @NonNull ImageView iconView, @NonNull TextView labelView,
      @NonNull RelativeLayout progressContainer, @NonNull CircleProgressView progressView) {
    this.rootView = rootView;
    this.buttonFrame = buttonFrame;
    this.iconView = iconView;
    this.labelView = labelView;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewAudioRecordBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each step stores its id before the lookup so a failed lookup leaves id pointing at that
      // view; e.g. with buttonFrame, iconView and labelView present and progressContainer absent,
      // the error names ResourceIds.recordProgressContainer and progressView is skipped.
      id = ResourceIds.recordButtonFrame;
      FrameLayout buttonFrame = ViewBindings.findChildViewById(rootView, id);
      if (buttonFrame == null) {
        break missingId;
      }

      id = ResourceIds.recordIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.recordLabelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.recordProgressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = ResourceIds.recordProgressView;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Only reached with all five children found; the root itself must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new MsgViewAudioRecordBtnBinding((RelativeLayout) rootView, buttonFrame, iconView,
          labelView, progressContainer, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or an
    // exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
