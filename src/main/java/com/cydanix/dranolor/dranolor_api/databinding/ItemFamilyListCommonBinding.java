/*
 * Collects typed references to the children of an inflated list item whose root is a
 * StateConstraintLayout, so callers can reach them as fields instead of searching by id. The
 * static bind walks 24 ids from DranolorApiConstants in a fixed order. At the first id with no
 * matching view it leaves a labeled block and throws NullPointerException naming that id's
 * resource. When every lookup succeeds, it casts the root and hands all the views to the
 * constructor, which only stores them in final fields. bind takes an already inflated root, so
 * inflation happens before it is called.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemFamilyListCommonBinding implements ViewBinding {
  @NonNull
  public final View dividerView;

  /**
   * Same object that was passed to bind, narrowed to StateConstraintLayout; getRoot returns it,
   * and it is the only field not found by an id lookup.
   */
  @NonNull
  public final StateConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final StateConstraintLayout leftLayout;

  @NonNull
  public final StateTextView levelText;

  @NonNull
  public final StateTextView nameText;

  @NonNull
  public final StateTextView noteText;

  @NonNull
  public final StateTextView ownerText;

  @NonNull
  public final StateTextView priceText;

  @NonNull
  public final StateTextView rankText;

  @NonNull
  public final StateConstraintLayout rightLayout;

  @NonNull
  public final StateTextView roomText;

  @NonNull
  public final StateTextView scoreText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final StateTextView timeText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final StateTextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Parameter order differs from the field declaration order, and bind passes its arguments by
   * position, so adding or moving a view means editing both places in step; many neighbouring
   * parameters share the type StateTextView, so a swapped pair would still compile and bind the
   * wrong views.
   */
  public ItemFamilyListCommonBinding(@NonNull StateConstraintLayout rootView,
      @NonNull View dividerView, @NonNull StateConstraintLayout leftLayout,
      @NonNull StateConstraintLayout rightLayout, @NonNull FlexboxLayout tagsLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageView badgeImage,
      @NonNull ImageView arrowImage, @NonNull ImageView statusImage,
      @NonNull StateTextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView countText, @NonNull StateTextView nameText,
      @NonNull StateTextView rankText, @NonNull StateTextView levelText,
      @NonNull StateTextView scoreText, @NonNull StateTextView roomText,
      @NonNull StateTextView ownerText, @NonNull StateTextView timeText,
      @NonNull StateTextView priceText, @NonNull StateTextView actionText,
      @NonNull StateTextView noteText, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    // Plain assignments with no null checks: an instance built directly, rather than through bind,
    // holds whatever references the caller passes.
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.tagsLayout = tagsLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.nameText = nameText;
    this.rankText = rankText;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.roomText = roomText;
    this.ownerText = ownerText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.actionText = actionText;
    this.noteText = noteText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public StateConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a StateConstraintLayout that contains each required child; a
   * missing child gives NullPointerException, while a root of another type gives
   * ClassCastException only at the final cast, after all 24 lookups have passed.
   */
  @NonNull
  public static ItemFamilyListCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The labeled block works as a forward jump: every break skips the return and lands on the
    // throw after the block, with id still set to the lookup that failed.
    missingId: {
      // The id goes into the shared local before each lookup, rather than being passed inline,
      // because the error path after the block reads it to name the missing view.
      id = DranolorApiConstants.dividerViewId;
      // findChildViewById returns a generic type inferred from this assignment, so a child that
      // exists but is not of the declared class fails here with ClassCastException instead of
      // reaching the missing-id path.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.leftLayoutId;
      StateConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.rightLayoutId;
      StateConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.tagsLayoutId;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.avatarImageId;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.badgeImageId;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.arrowImageId;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.statusImageId;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.titleTextId;
      StateTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.countTextId;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranolorApiConstants.nameTextId;
      StateTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = DranolorApiConstants.rankTextId;
      StateTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = DranolorApiConstants.levelTextId;
      StateTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = DranolorApiConstants.scoreTextId;
      StateTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = DranolorApiConstants.roomTextId;
      StateTextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = DranolorApiConstants.ownerTextId;
      StateTextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = DranolorApiConstants.timeTextId;
      StateTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = DranolorApiConstants.priceTextId;
      StateTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = DranolorApiConstants.actionTextId;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = DranolorApiConstants.noteTextId;
      StateTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = DranolorApiConstants.labelTextId;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = DranolorApiConstants.valueTextId;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = DranolorApiConstants.footerTextId;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the arguments follow the constructor
      // signature, not the field list.
      return new ItemFamilyListCommonBinding((StateConstraintLayout) rootView, dividerView,
          leftLayout, rightLayout, tagsLayout, avatarImage, badgeImage, arrowImage, statusImage,
          titleText, subtitleText, countText, nameText, rankText, levelText, scoreText, roomText,
          ownerText, timeText, priceText, actionText, noteText, labelText, valueText,
          footerText);
    }
    // Example: if leftLayout is absent, dividerView is found first, id is left at leftLayoutId
    // when the break fires, and getResourceName turns it into the full package:type/entry name
    // added to the message; an id that is not a known resource makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
