/*
 * Binds the views of a countdown progress layout to typed fields so callers can use them without
 * repeated id lookups. inflate builds the layout from
 * LayoutIds.public_live_count_down_progress_bar_view, adds it to a parent if asked, and hands the
 * root to bind. bind finds each of the ten children by its DranolorApiConstants id and passes them
 * to the constructor, which stores them in final fields. If a child is absent, bind throws instead
 * of returning a partly filled binding.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveCountDownProgressBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final StateLinearLayout progressLayout;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final StateTextView textThree;

  @NonNull
  public final StateTextView textTwo;

  /**
   * The parameters come in a different order from the field declarations. Callers such as bind
   * must follow this parameter order, and because several parameters share the type TextView or
   * ImageView, a swapped pair still compiles.
   */
  public PublicLiveCountDownProgressBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconFour, @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull ImageView iconTwo, @NonNull StateLinearLayout progressLayout,
      @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull TextView textOne, @NonNull StateTextView textThree, @NonNull StateTextView textTwo) {
    this.rootView = rootView;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.progressLayout = progressLayout;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCountDownProgressBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false, so parent only supplies layout params and
    // attachment is decided below. parent may be null only when attachToParent is false, because
    // addView is skipped in that case.
    View root = inflater.inflate(LayoutIds.public_live_count_down_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static PublicLiveCountDownProgressBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when several children are missing, the message names
      // the earliest one here. For example, with icon_four and icon_one both missing, it names
      // icon_four.
      id = DranolorApiConstants.icon_four;
      ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = DranolorApiConstants.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = DranolorApiConstants.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = DranolorApiConstants.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = DranolorApiConstants.progress_layout;
      StateLinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.text_four;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = DranolorApiConstants.text_five;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      // textOne is looked up by the count_down_text id, not by an id matching the field name.
      id = DranolorApiConstants.count_down_text;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = DranolorApiConstants.text_three;
      StateTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = DranolorApiConstants.text_two;
      StateTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root class fails
      // with ClassCastException rather than the missing-view error.
      return new PublicLiveCountDownProgressBarViewBinding((ConstraintLayout) rootView, iconFour,
          iconOne, iconThree, iconTwo, progressLayout, textFour, textFive, textOne,
          textThree, textTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. Reaching this line means one lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
