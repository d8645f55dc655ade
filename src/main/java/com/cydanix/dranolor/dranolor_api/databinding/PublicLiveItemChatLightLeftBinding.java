/*
 * Wraps a chat item with a StateConstraintLayout root, exposing a FrameLayout bubble, a
 * UiKitAvatarView and a plain TextView message. bind takes an inflated root and looks up
 * bubbleLayout, avatarView and the message in that order. It throws naming the first absent one,
 * and builds the holder only when all three are found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemChatLightLeftBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final TextView messageText;

  /**
   * Takes the three children as given; bind performs the presence checks.
   */
  public PublicLiveItemChatLightLeftBinding(@NonNull StateConstraintLayout rootView,
      @NonNull FrameLayout bubbleLayout, @NonNull UiKitAvatarView avatarView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.avatarView = avatarView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChatLightLeftBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = DranolorApiConstants.bubbleLayoutId;
      FrameLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.avatarViewId;
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Unlike the other chat bindings, the message is found under lightMessageTextId and typed as
      // a plain TextView, so the field name messageText does not match its ID constant.
      id = DranolorApiConstants.lightMessageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a StateConstraintLayout, or this cast throws.
      return new PublicLiveItemChatLightLeftBinding((StateConstraintLayout) rootView, bubbleLayout,
          avatarView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
