/*
 * Binds the layout public_live_dialog_double_game_common to typed fields. The layout holds two
 * score texts, a time text, a countdown view, two guidelines and an action text. inflate builds
 * the tree and hands its root to bind, which runs ten lookups in order and throws, naming the
 * first missing view. The root must be a ConstraintLayout and is stored both as rootView and as
 * contentLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.view.CommonCountDownView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogDoubleElneVexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView leftScoreText;

  @NonNull
  public final TextView rightScoreText;

  @NonNull
  public final TextView timeText;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guidelines are bound like any child view. A layout without them fails bind, even though a
   * Guideline only positions other views.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final CommonCountDownView countDownView;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView actionText;

  @NonNull
  public final TextView subtitleText;

  public PublicLiveDialogDoubleElneVexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leftScoreText, @NonNull TextView rightScoreText, @NonNull TextView timeText,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline leftGuideline,
      @NonNull StateLinearLayout stateLayout, @NonNull CommonCountDownView countDownView,
      @NonNull Guideline rightGuideline, @NonNull TextView titleText,
      @NonNull StateTextView actionText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.leftScoreText = leftScoreText;
    this.rightScoreText = rightScoreText;
    this.timeText = timeText;
    this.contentLayout = contentLayout;
    this.leftGuideline = leftGuideline;
    this.stateLayout = stateLayout;
    this.countDownView = countDownView;
    this.rightGuideline = rightGuideline;
    this.titleText = titleText;
    this.actionText = actionText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogDoubleElneVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is the shared double_game_common layout. Attaching is done by hand so
    // bind always receives the layout root, not the parent.
    View root = inflater.inflate(LayoutIds.public_live_dialog_double_game_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogDoubleElneVexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the failed view's constant behind. For
      // example, if both score texts exist but the time text is missing, the third break fires and
      // the message names double_game_time_text.
      id = DranolorApiConstants.double_game_left_score_text;
      TextView leftScoreText = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreText == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_right_score_text;
      TextView rightScoreText = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreText == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // This cast comes after the first three lookups. If one of those views is absent, the
      // missing-view error is thrown first; only if all three are found does a root of the wrong
      // type surface as ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = DranolorApiConstants.double_game_left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_state_layout;
      StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_count_down_view;
      CommonCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_action_text;
      StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = DranolorApiConstants.double_game_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content field, because
      // both are the cast rootView.
      return new PublicLiveDialogDoubleElneVexBinding(contentLayout, leftScoreText,
          rightScoreText, timeText, contentLayout, leftGuideline, stateLayout, countDownView,
          rightGuideline, titleText, actionText, subtitleText);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
