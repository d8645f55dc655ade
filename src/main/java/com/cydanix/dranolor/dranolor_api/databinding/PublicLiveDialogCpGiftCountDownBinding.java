/*
 * Binds the CP gift countdown dialog layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind casts the root, then looks up twelve required children in a fixed
 * order. It either builds the holder or throws, naming the first child it could not find. The root
 * must be a ConstraintLayout, and rootView and containerLayout end up as the same object. Callers
 * get each view as a final field, so the lookups run once per bind.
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
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogCpGiftCountDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind gets it by casting the root, not by looking it up by id.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final StateConstraintLayout stateContentLayout;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final StateTextView actionText;

  public PublicLiveDialogCpGiftCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull StateLinearLayout stateLayout, @NonNull StateConstraintLayout stateContentLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView countDownText,
      @NonNull StateTextView actionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.stateLayout = stateLayout;
    this.stateContentLayout = stateContentLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countDownText = countDownText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogCpGiftCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself. Passing the parent
    // still lets the root receive layout params from it, and the optional addView then attaches
    // that same root.
    View root = inflater.inflate(LayoutIds.public_live_dialog_cp_gift_count_down, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogCpGiftCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any id lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException and never reaches the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so when a step breaks out, id names that step's view.
      // For example, if contentLayout is found but the first icon is absent, the break at the
      // firstIcon check leaves id equal to cp_gift_first_icon, and the thrown message names that
      // resource.
      id = DranolorApiConstants.cp_gift_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_state_layout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_state_content_layout;
      StateConstraintLayout stateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateContentLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_count_down_text;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = DranolorApiConstants.cp_gift_action_text;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. rootView is cast again for the
      // root field, which gives the same object as containerLayout.
      return new PublicLiveDialogCpGiftCountDownBinding((ConstraintLayout) rootView,
          containerLayout, contentLayout, firstIcon, secondIcon, thirdIcon, stateLayout,
          stateContentLayout, firstDivider, secondDivider, titleText, subtitleText, countDownText,
          actionText);
    }
    // The block label and this local are both named missingId. Labels live in a separate
    // namespace, so this String does not clash with the label.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so it never returns a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
