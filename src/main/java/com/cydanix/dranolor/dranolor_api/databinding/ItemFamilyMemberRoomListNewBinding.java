/*
 * Gives typed access to the children of an inflated list item whose root is a ConstraintLayout.
 * bind casts the root first, then looks up eight children in a fixed order. At the first id that
 * finds nothing it leaves a labeled block and throws NullPointerException with that id's resource
 * name. On success the constructor receives the root twice, as rootView and contentLayout, plus
 * the eight children, and only stores them.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;

public final class ItemFamilyMemberRoomListNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind passes the root itself here, so contentLayout and rootView are the
   * same object for any instance built through bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout flOnlineAvatars;

  /**
   * Argument order here is not the field order, and nameText comes before infoText; since both are
   * TextView, swapping them in bind would compile and bind the wrong views.
   */
  public ItemFamilyMemberRoomListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout containerLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ImageView flagImage, @NonNull ImageView logoImage, @NonNull TextView nameText,
      @NonNull TextView infoText, @NonNull LinearLayout flOnlineAvatars) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.flagImage = flagImage;
    this.logoImage = logoImage;
    this.nameText = nameText;
    this.infoText = infoText;
    this.flOnlineAvatars = flOnlineAvatars;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberRoomListNewBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a root of another type fails at once with
    // ClassCastException, without reaching the missing-id message.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = DranolorApiConstants.memberRoomContainerLayoutId;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.memberRoomAvatarImageId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.memberRoomBadgeImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.memberRoomFlagImageId;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.memberRoomLogoImageId;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.memberRoomNameTextId;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Uses the general textId rather than a member-room constant; the room list binding finds
      // its subtitleText with this same constant.
      id = DranolorApiConstants.textId;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The only id here taken from the module's generated R class instead of
      // DranolorApiConstants; a failure still reports through the same resource-name path.
      id = com.cydanix.dranolor.dranolor_api.R.id.fl_online_avatars;
      LinearLayout flOnlineAvatars = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineAvatars == null) {
        break missingId;
      }

      return new ItemFamilyMemberRoomListNewBinding(contentLayout, contentLayout, containerLayout,
          avatarImage, badgeImage, flagImage, logoImage, nameText, infoText, flOnlineAvatars);
    }
    // id holds the value set just before the failing lookup: if flagImage is missing after three
    // successes, id is memberRoomFlagImageId, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
