/*
 * Holds a typed reference to the single FrameLayout inside the media preview item layout, next to
 * its ConstraintLayout root. inflate creates the tree from
 * ValueIdsSeptenary.mediaPreviewItemLayout and passes it to bind. bind finds the container by
 * ResourceIds.previewContainer and throws a NullPointerException naming that ID when it is absent.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

/**
 * A view binding class for the {@code ValueIdsSeptenary.mediaPreviewItemLayout} layout.
 */
public final class MsgFragmentMediaPreviewItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout previewContainer;

  public MsgFragmentMediaPreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout previewContainer) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, so the root is added at most once, by hand; a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static MsgFragmentMediaPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ValueIdsSeptenary.mediaPreviewItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting rootView to ConstraintLayout throws ClassCastException for any other root type, even
   * when the container was found.
   */
  @NonNull
  public static MsgFragmentMediaPreviewItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the missing view.
    int id;
    missingId: {
      id = ResourceIds.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      return new MsgFragmentMediaPreviewItemBinding((ConstraintLayout) rootView, previewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
