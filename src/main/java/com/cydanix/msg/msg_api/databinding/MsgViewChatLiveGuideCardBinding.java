/*
 * Binds the largest layout here: a FrameLayout root with a ConstraintLayout, a FrameLayout, seven
 * ImageViews, a RoundCornerImageView, three LinearLayout rows, five TextViews and a plain View,
 * all exposed as final fields. inflate builds the layout from
 * ValueIdsSeptenary.msgViewChatLiveGuideCard and passes the root to bind, which looks up all
 * nineteen children in one fixed order and either constructs the binding or throws with the name
 * of the first missing view. getRoot returns the root given to bind, so the binding and the
 * inflated tree share the same views.
 */
package com.cydanix.msg.msg_api.databinding;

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

import com.daltavia.core.uikit.view.RoundCornerImageView;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

/**
 * Each field holds a view that bind found under the root; the fields are final, so a binding keeps
 * pointing at the same views for its whole life.
 */
public final class MsgViewChatLiveGuideCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout cardFrame;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final ImageView imageBadge;

  @NonNull
  public final RoundCornerImageView roundImage;

  @NonNull
  public final ImageView imageAccent;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final ImageView imageCorner;

  @NonNull
  public final LinearLayout leftRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout rightRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  /**
   * The parameter order must match the argument order in bind's return statement, since many
   * parameters share a type and a swap would compile yet bind the wrong views; no argument is
   * checked for null.
   */
  public MsgViewChatLiveGuideCardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout cardFrame,
      @NonNull ImageView imageTop, @NonNull ImageView imageStart, @NonNull ImageView imageEnd,
      @NonNull ImageView imageBadge, @NonNull RoundCornerImageView roundImage,
      @NonNull ImageView imageAccent, @NonNull ImageView imageExtra, @NonNull ImageView imageCorner,
      @NonNull LinearLayout leftRow, @NonNull LinearLayout middleRow,
      @NonNull LinearLayout rightRow, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView bodyText, @NonNull TextView actionText, @NonNull TextView footerText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.cardFrame = cardFrame;
    this.imageTop = imageTop;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.imageBadge = imageBadge;
    this.roundImage = roundImage;
    this.imageAccent = imageAccent;
    this.imageExtra = imageExtra;
    this.imageCorner = imageCorner;
    this.leftRow = leftRow;
    this.middleRow = middleRow;
    this.rightRow = rightRow;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.actionText = actionText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewChatLiveGuideCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params while
    // keeping the inflated card as the returned view; attaching then happens only when
    // attachToParent is true.
    View root = inflater.inflate(ValueIdsSeptenary.msgViewChatLiveGuideCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout missing any of the nineteen ids fails right here.
    return bind(root);
  }

  @NonNull
  public static MsgViewChatLiveGuideCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookups below go in field order, with one id variable carrying the current one out of
      // the block; with the first six found and roundImage absent, id holds
      // ResourceIds.liveGuideRoundImage, the message names it, and the twelve later lookups never
      // run.
      id = ResourceIds.liveGuideContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideCardFrame;
      FrameLayout cardFrame = ViewBindings.findChildViewById(rootView, id);
      if (cardFrame == null) {
        break missingId;
      }

      id = ResourceIds.imageTop;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageBadge;
      ImageView imageBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageBadge == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideRoundImage;
      // The generic lookup returns whatever view has this id; if that view is not a
      // RoundCornerImageView the assignment fails with ClassCastException rather than taking the
      // missing-view path.
      RoundCornerImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageAccent;
      ImageView imageAccent = ViewBindings.findChildViewById(rootView, id);
      if (imageAccent == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageExtra;
      ImageView imageExtra = ViewBindings.findChildViewById(rootView, id);
      if (imageExtra == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideImageCorner;
      ImageView imageCorner = ViewBindings.findChildViewById(rootView, id);
      if (imageCorner == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideLeftRow;
      LinearLayout leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideMiddleRow;
      LinearLayout middleRow = ViewBindings.findChildViewById(rootView, id);
      if (middleRow == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideRightRow;
      LinearLayout rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ResourceIds.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.liveGuideDivider;
      // divider is the last lookup, so reaching the constructor below means all nineteen children
      // were present.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast comes after all lookups; a root that is not a FrameLayout throws
      // ClassCastException here instead of the missing-view error.
      return new MsgViewChatLiveGuideCardBinding((FrameLayout) rootView, contentLayout, cardFrame,
          imageTop, imageStart, imageEnd, imageBadge, roundImage, imageAccent, imageExtra,
          imageCorner, leftRow, middleRow, rightRow, titleText, subtitleText, bodyText, actionText,
          footerText, divider);
    }
    // id holds the first id whose lookup came back null; its resource name makes the message point
    // at that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
