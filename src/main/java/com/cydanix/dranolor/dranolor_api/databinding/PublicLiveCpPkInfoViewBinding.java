/*
 * Binds the 26 child views of the CP PK info layout, LayoutIds.public_live_cp_pk_info_view, to
 * final fields, with a FrameLayout as the root. inflate inflates the layout with attachment off,
 * adds it to parent if requested, and passes the root to bind. bind looks up every child by its
 * DranolorApiConstants id in the constructor's parameter order and then calls the constructor. The
 * first child that cannot be found stops the lookup, and bind throws a NullPointerException naming
 * that id. No binding is ever returned with a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.view.CpPkProgressView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveCpPkInfoViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The fields come in left/right pairs: avatar, badge, crown, frame, info layout, name text,
   * score text and score layout. bind fills each side from its own left_ or right_ id.
   */
  @NonNull
  public final ImageView leftAvatar;

  @NonNull
  public final ImageView leftBadge;

  @NonNull
  public final ImageView leftCrown;

  @NonNull
  public final ImageView leftFrame;

  @NonNull
  public final StateLinearLayout leftInfoLayout;

  @NonNull
  public final TextView leftNameText;

  @NonNull
  public final TextView leftScoreText;

  @NonNull
  public final ConstraintLayout leftScoreLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ConstraintLayout scoreContainer;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final ImageView rightAvatar;

  @NonNull
  public final ImageView rightBadge;

  @NonNull
  public final ImageView rightCrown;

  @NonNull
  public final ImageView rightFrame;

  @NonNull
  public final StateLinearLayout rightInfoLayout;

  @NonNull
  public final TextView rightNameText;

  @NonNull
  public final TextView rightScoreText;

  @NonNull
  public final ConstraintLayout rightScoreLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout timerLayout;

  /**
   * This is bound to pk_countdown_text. PublicLiveCountDownViewBinding.countdownText uses
   * count_down_text instead.
   */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView rewardText;

  /**
   * CpPkProgressView is this module's own view class, so the layout must declare that class, or a
   * subclass, under progress_view.
   */
  @NonNull
  public final CpPkProgressView progressView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView vsIcon;

  /**
   * The parameters are grouped by type, not in field order: nine ImageViews, then four
   * ConstraintLayouts mixed with two StateLinearLayouts and a LinearLayout, then the progress
   * view, then nine TextViews. Because so many share a type, passing two of them in swapped order
   * compiles and silently binds the wrong view.
   */
  public PublicLiveCpPkInfoViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftAvatar,
      @NonNull ImageView rightAvatar, @NonNull ImageView leftFrame, @NonNull ImageView rightFrame,
      @NonNull ImageView rightBadge, @NonNull ImageView leftBadge, @NonNull ImageView leftCrown,
      @NonNull ImageView rightCrown, @NonNull ImageView vsIcon,
      @NonNull ConstraintLayout scoreContainer, @NonNull StateLinearLayout leftInfoLayout,
      @NonNull StateLinearLayout rightInfoLayout, @NonNull LinearLayout rewardLayout,
      @NonNull ConstraintLayout timerLayout, @NonNull ConstraintLayout leftScoreLayout,
      @NonNull ConstraintLayout rightScoreLayout, @NonNull CpPkProgressView progressView,
      @NonNull TextView leftNameText, @NonNull TextView rightNameText,
      @NonNull TextView leftScoreText, @NonNull TextView rightScoreText,
      @NonNull TextView titleText, @NonNull TextView countdownText, @NonNull TextView rewardText,
      @NonNull TextView statusText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.leftAvatar = leftAvatar;
    this.rightAvatar = rightAvatar;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.rightBadge = rightBadge;
    this.leftBadge = leftBadge;
    this.leftCrown = leftCrown;
    this.rightCrown = rightCrown;
    this.vsIcon = vsIcon;
    this.scoreContainer = scoreContainer;
    this.leftInfoLayout = leftInfoLayout;
    this.rightInfoLayout = rightInfoLayout;
    this.rewardLayout = rewardLayout;
    this.timerLayout = timerLayout;
    this.leftScoreLayout = leftScoreLayout;
    this.rightScoreLayout = rightScoreLayout;
    this.progressView = progressView;
    this.leftNameText = leftNameText;
    this.rightNameText = rightNameText;
    this.leftScoreText = leftScoreText;
    this.rightScoreText = rightScoreText;
    this.titleText = titleText;
    this.countdownText = countdownText;
    this.rewardText = rewardText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveCpPkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below lets parent supply layout params even when it
    // is not attached. A null parent is allowed only with attachToParent false.
    View root = inflater.inflate(LayoutIds.public_live_cp_pk_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveCpPkInfoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so when a break leaves the block, id still holds
      // the view that failed.
      id = DranolorApiConstants.left_avatar;
      ImageView leftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatar == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_avatar;
      ImageView rightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatar == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_frame;
      ImageView leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_frame;
      ImageView rightFrame = ViewBindings.findChildViewById(rootView, id);
      if (rightFrame == null) {
        break missingId;
      }

      // rightBadge is checked before leftBadge to match the constructor's parameter order. This
      // order only affects which id the exception names when several views are missing.
      id = DranolorApiConstants.right_badge;
      ImageView rightBadge = ViewBindings.findChildViewById(rootView, id);
      if (rightBadge == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_badge;
      ImageView leftBadge = ViewBindings.findChildViewById(rootView, id);
      if (leftBadge == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_crown;
      ImageView leftCrown = ViewBindings.findChildViewById(rootView, id);
      if (leftCrown == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_crown;
      ImageView rightCrown = ViewBindings.findChildViewById(rootView, id);
      if (rightCrown == null) {
        break missingId;
      }

      id = DranolorApiConstants.vs_icon;
      ImageView vsIcon = ViewBindings.findChildViewById(rootView, id);
      if (vsIcon == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to the declared local type. A view
      // of a different class under this id therefore fails with ClassCastException, not a null
      // result.
      id = DranolorApiConstants.score_container;
      ConstraintLayout scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_info_layout;
      StateLinearLayout leftInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftInfoLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_info_layout;
      StateLinearLayout rightInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.reward_layout;
      LinearLayout rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.timer_layout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_score_layout;
      ConstraintLayout leftScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_score_layout;
      ConstraintLayout rightScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.progress_view;
      CpPkProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_name_text;
      TextView leftNameText = ViewBindings.findChildViewById(rootView, id);
      if (leftNameText == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_name_text;
      TextView rightNameText = ViewBindings.findChildViewById(rootView, id);
      if (rightNameText == null) {
        break missingId;
      }

      id = DranolorApiConstants.left_score_text;
      TextView leftScoreText = ViewBindings.findChildViewById(rootView, id);
      if (leftScoreText == null) {
        break missingId;
      }

      id = DranolorApiConstants.right_score_text;
      TextView rightScoreText = ViewBindings.findChildViewById(rootView, id);
      if (rightScoreText == null) {
        break missingId;
      }

      id = DranolorApiConstants.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The countdown field reads from pk_countdown_text, which is a different id from
      // count_down_text.
      id = DranolorApiConstants.pk_countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = DranolorApiConstants.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = DranolorApiConstants.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = DranolorApiConstants.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Reordering them here
      // without changing the constructor would swap views of the same type. The root must be a
      // FrameLayout for the cast to succeed.
      return new PublicLiveCpPkInfoViewBinding((FrameLayout) rootView, leftAvatar, rightAvatar,
          leftFrame, rightFrame, rightBadge, leftBadge, leftCrown, rightCrown, vsIcon,
          scoreContainer, leftInfoLayout, rightInfoLayout, rewardLayout, timerLayout,
          leftScoreLayout, rightScoreLayout, progressView, leftNameText, rightNameText,
          leftScoreText, rightScoreText, titleText, countdownText, rewardText, statusText,
          hintText);
    }
    // This line is reached only through a break, with id set to the first view that was not found.
    // Its resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
