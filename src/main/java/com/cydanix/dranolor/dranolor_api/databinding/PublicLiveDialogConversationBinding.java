/*
 * Binds the conversation dialog layout. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up the one required child and wraps it, together with the
 * root, in an immutable holder. The root must be a FrameLayout. It is stored twice, as rootView
 * and as containerLayout, so both fields point to the same object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class PublicLiveDialogConversationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout childLayout;

  @NonNull
  public final FrameLayout containerLayout;

  public PublicLiveDialogConversationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout childLayout, @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params generated from it. Attaching is done by
    // hand below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.public_live_dialog_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = DranolorApiConstants.conversation_child_layout;
      FrameLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the container. A root of another type
      // fails this cast with ClassCastException, not with the missing-view error.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new PublicLiveDialogConversationBinding((FrameLayout) rootView, childLayout,
          containerLayout);
    }
    // This line is reached only by a break. At that point id still holds the constant of the
    // failed lookup, and getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
