/*
 * Wraps a chat item view with a StateConstraintLayout root, exposing a UiKitAvatarView and a
 * StateTextView. Callers pass an inflated root to bind, which looks up avatarView before
 * messageText and throws naming whichever is missing first. Both lookups must succeed before the
 * constructor runs.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatLeftBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final StateTextView messageText;

  /**
   * Stores the root and both children without checks.
   */
  public PublicLiveItemChatLeftBinding(@NonNull StateConstraintLayout rootView,
      @NonNull UiKitAvatarView avatarView, @NonNull StateTextView messageText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatLeftBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      // The avatar is checked first, so a root missing both children reports avatarViewId, not
      // messageTextId.
      id = DranolorApiConstants.avatarViewId;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = DranolorApiConstants.messageTextId;
      StateTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a StateConstraintLayout, even though
      // both lookups have already passed.
      return new PublicLiveItemChatLeftBinding((StateConstraintLayout) rootView, avatarView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
