/*
 * Binds a single-button dialog layout, rooted in a StateConstraintLayout, to its icon, title,
 * message and confirm button. inflate creates the tree from LayoutIds.publicLiveSingleBtnDialog
 * and delegates to bind. bind looks up the four children by id and throws a NullPointerException
 * naming the first one it does not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveSingleBtnDialogBinding implements ViewBinding {
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (icon, button, title, message) follows bind's lookup order, not the field
   * order. titleText and messageText are both TextView, so swapping them would compile and show
   * each text in the other's place.
   */
  public PublicLiveSingleBtnDialogBinding(@NonNull StateConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull StateButton confirmButton,
      @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveSingleBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true requires a non-null parent because addView is
    // called on it directly.
    View root = inflater.inflate(LayoutIds.publicLiveSingleBtnDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveSingleBtnDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go icon, button, title, message; the first null breaks out with id still set to that
    // view's id.
    missingId: {
      id = DranolorApiConstants.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.confirmButtonId;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The title view is found under dialogTitleTextId, whose name differs from the field's.
      id = DranolorApiConstants.dialogTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.messageTextId;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new PublicLiveSingleBtnDialogBinding((StateConstraintLayout) rootView, iconImage,
          confirmButton, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
