/*
 * Wraps a chat-item view whose root is a StateConstraintLayout, exposing a spacer View and a
 * StateTextView message. Only bind is offered, so the caller supplies an already-inflated root.
 * bind looks up spacerView, then messageText, and throws naming the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatCenterBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final StateTextView messageText;

  /**
   * Assigns without checks; bind calls it only after both lookups succeed.
   */
  public PublicLiveItemChatCenterBinding(@NonNull StateConstraintLayout rootView,
      @NonNull View spacerView, @NonNull StateTextView messageText) {
    this.rootView = rootView;
    this.spacerView = spacerView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatCenterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = DranolorApiConstants.spacerViewId;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.messageTextId;
      // If the view under this ID is not a StateTextView, the assignment throws ClassCastException
      // before reaching the null check.
      StateTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the root to be a StateConstraintLayout.
      return new PublicLiveItemChatCenterBinding((StateConstraintLayout) rootView, spacerView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
