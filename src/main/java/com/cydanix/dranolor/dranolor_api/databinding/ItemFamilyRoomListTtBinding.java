/*
 * Inflates or binds a list item whose root is a ConstraintLayout and exposes its children as typed
 * final fields. inflate creates the view from LayoutIds.itemFamilyRoomListTt, attaches it if
 * asked, then delegates to bind. bind casts the root and looks up ten children in a fixed order.
 * At the first id that finds no view it breaks out of a labeled block and throws
 * NullPointerException naming that resource. Otherwise the constructor stores the root twice, as
 * rootView and contentLayout, with the ten children.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyRoomListTtBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  /**
   * Same object as rootView when built by bind, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final StateTextView titleText;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final TextView subtitleText;

  /**
   * Constructor order differs from the field list; bind's positional call must keep to this order,
   * and the neighbouring ImageView parameters would still compile if two were swapped.
   */
  public ItemFamilyRoomListTtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView badgeImage, @NonNull ImageView coverImage, @NonNull ImageView flagImage,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout leftLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull StateTextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.coverImage = coverImage;
    this.flagImage = flagImage;
    this.iconImage = iconImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added with parent.addView; a null parent fits only with attachToParent false.
   */
  @NonNull
  public static ItemFamilyRoomListTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets layout params from the XML be
    // generated for parent without attaching yet, so the returned view is the inflated root
    // itself, which bind needs.
    View root = inflater.inflate(LayoutIds.itemFamilyRoomListTt, parent, false);
    // Attaching by hand after inflation appends the view after parent's existing children, using
    // the layout params that inflate produced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRoomListTtBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of another type fails at once with
    // ClassCastException rather than through the missing-id path.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below, leaving id at the lookup that failed.
    missingId: {
      id = DranolorApiConstants.roomTtAvatarImageId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtBadgeImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtCoverImageId;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtFlagImageId;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtIconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtLeftLayoutId;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtRightLayoutId;
      ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtTitleTextId;
      StateTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up with the general textId, the same constant the member room binding uses for
      // infoText.
      id = DranolorApiConstants.textId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTtDividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemFamilyRoomListTtBinding(contentLayout, contentLayout, avatarImage, badgeImage,
          coverImage, flagImage, iconImage, leftLayout, rightLayout, titleText, subtitleText,
          dividerView);
    }
    // Example: if coverImage is missing after the avatar and badge are found, id stays
    // roomTtCoverImageId and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
