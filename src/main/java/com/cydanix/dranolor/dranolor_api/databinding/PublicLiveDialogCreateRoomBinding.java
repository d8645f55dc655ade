/*
 * Binds the create-room dialog layout to typed fields: a name input, three images, a confirm
 * button and text views. inflate builds the tree from its layout resource and passes the root to
 * bind. bind looks up eight required children in a fixed order and either returns the holder or
 * throws, naming the first one that is absent. The root must be a FrameLayout, and it is cast only
 * after every lookup succeeds.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogCreateRoomBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  public PublicLiveDialogCreateRoomBinding(@NonNull FrameLayout rootView,
      @NonNull StateButton confirmButton, @NonNull EditText nameInput,
      @NonNull ImageView coverImage, @NonNull ImageView avatarImage,
      @NonNull ShapeableImageView bannerImage, @NonNull LinearLayout inputLayout,
      @NonNull TextView titleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
    this.coverImage = coverImage;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout root itself. When attaching is
    // requested, it happens afterwards on that same root.
    View root = inflater.inflate(LayoutIds.public_live_dialog_create_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogCreateRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. If both the
      // confirm button and the name input are absent, the first break fires at the button, so the
      // message names only create_room_confirm_button.
      id = DranolorApiConstants.create_room_confirm_button;
      StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_name_input;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_banner_image;
      // findChildViewById is generic and takes ShapeableImageView from the assignment. A view with
      // this id but of another type fails here with ClassCastException rather than returning null.
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.create_room_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup. A missing child is therefore reported
      // before a wrong root type would surface as ClassCastException.
      return new PublicLiveDialogCreateRoomBinding((FrameLayout) rootView, confirmButton, nameInput,
          coverImage, avatarImage, bannerImage, inputLayout, titleText, hintText);
    }
    // id holds the constant assigned just before the lookup that broke out. getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
