/*
 * Connects the moment detail card layout to typed references for each child view that this class
 * declares. inflate builds the layout from LayoutIds.momentDetailCard and hands the root to bind.
 * bind looks up every child by its ResourceIds entry in a fixed order and passes the found views,
 * with the root cast to FrameLayout, to the constructor. The resulting binding exposes them as
 * final fields. Both paths either return a fully populated binding or throw, so callers never see
 * a partly filled one.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nex3z.flowlayout.FlowLayout;
import com.daltavia.business.moment.view.CustomLinearLayout;
import com.daltavia.business.moment.view.MomentDetailCardFooterView;
import com.daltavia.business.moment.view.MomentDetailCardHeaderView;
import com.daltavia.business.moment.view.MomentDragImageViewLayout;
import com.daltavia.business.moment.view.MomentVideoView;
import com.daltavia.business.moment.view.NewMultiImageViewLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.ids3.ResourceIds;
import app.ids3.LayoutIds;

/**
 * Immutable holder: every view reference is fixed at construction and none may be null. Create
 * instances through inflate or bind, which check each child before calling the constructor.
 */
public final class MomentDetailCardBinding implements ViewBinding {
  /**
   * The inflated root view, also returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final CardView cardPrimary;

  @NonNull
  public final CardView cardSecondary;

  @NonNull
  public final MomentVideoView videoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MomentDragImageViewLayout dragImageLayout;

  @NonNull
  public final MomentDetailCardHeaderView headerView;

  @NonNull
  public final MomentDetailCardFooterView footerView;

  @NonNull
  public final NewMultiImageViewLayout multiImageLayout;

  @NonNull
  public final CustomLinearLayout customLayout;

  /**
   * Refers to the same object as rootLayout, because bind fills it by casting the root view rather
   * than by looking up a child.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final StateTextView stateTextViewSecond;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one was actually
   * found under the root.
   */
  public MomentDetailCardBinding(@NonNull FrameLayout rootLayout, @NonNull CardView cardPrimary,
                              @NonNull CardView cardSecondary, @NonNull MomentVideoView videoView,
                              @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
                              @NonNull MomentDragImageViewLayout dragImageLayout,
                              @NonNull MomentDetailCardHeaderView headerView,
                              @NonNull MomentDetailCardFooterView footerView,
                              @NonNull NewMultiImageViewLayout multiImageLayout,
                              @NonNull CustomLinearLayout customLayout,
                              @NonNull FrameLayout frameLayout, @NonNull TextView textView,
                              @NonNull StateTextView stateTextView,
                              @NonNull StateTextView stateTextViewSecond,
                              @NonNull FlowLayout flowLayout) {
    this.rootLayout = rootLayout;
    this.cardPrimary = cardPrimary;
    this.cardSecondary = cardSecondary;
    this.videoView = videoView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.dragImageLayout = dragImageLayout;
    this.headerView = headerView;
    this.footerView = footerView;
    this.multiImageLayout = multiImageLayout;
    this.customLayout = customLayout;
    this.frameLayout = frameLayout;
    this.textView = textView;
    this.stateTextView = stateTextView;
    this.stateTextViewSecond = stateTextViewSecond;
    this.flowLayout = flowLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Builds a new view tree and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static MomentDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A non-null parent still lets the inflater build layout params
    // suited to that parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(LayoutIds.momentDetailCard, parent, false);
    // Attaching before bind means that, if bind then throws for a missing child, the view stays in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required children, not just one produced by inflate.
   * The root must be a FrameLayout, or the casts below fail.
   */
  @NonNull
  public static MomentDetailCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup exit with id still holding the resource that was
    // not found. A successful run returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this order, so only the first missing child is reported. For example, if
      // the two cards are present but the video view is absent, the error names
      // ResourceIds.videoView even if later views are missing too.
      id = ResourceIds.cardPrimary;
      CardView cardPrimary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardPrimary == null) {
        break missingId;
      }

      id = ResourceIds.cardSecondary;
      CardView cardSecondary = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecondary == null) {
        break missingId;
      }

      id = ResourceIds.videoView;
      MomentVideoView videoView = (MomentVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = ResourceIds.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.dragImageLayout;
      MomentDragImageViewLayout dragImageLayout = (MomentDragImageViewLayout)
          ViewBindings.findChildViewById(rootView, id);
      if (dragImageLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerView;
      MomentDetailCardHeaderView headerView = (MomentDetailCardHeaderView)
          ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ResourceIds.footerView;
      MomentDetailCardFooterView footerView = (MomentDetailCardFooterView)
          ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ResourceIds.multiImageLayout;
      NewMultiImageViewLayout multiImageLayout = (NewMultiImageViewLayout)
          ViewBindings.findChildViewById(rootView, id);
      if (multiImageLayout == null) {
        break missingId;
      }

      id = ResourceIds.customLayout;
      CustomLinearLayout customLayout = (CustomLinearLayout)
          ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      // Not a lookup, so it cannot trigger the missing-view path. A root that is not a FrameLayout
      // throws ClassCastException here, but only once all ten earlier lookups have succeeded.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = ResourceIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.stateTextView;
      StateTextView stateTextView = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = ResourceIds.stateTextViewSecond;
      StateTextView stateTextViewSecond = (StateTextView)
          ViewBindings.findChildViewById(rootView, id);
      if (stateTextViewSecond == null) {
        break missingId;
      }

      id = ResourceIds.flowLayout;
      FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with the root passed twice: as rootLayout
      // and, through the local cast above, as frameLayout.
      return new MomentDetailCardBinding((FrameLayout) rootView, cardPrimary, cardSecondary,
          videoView, imageView, linearLayout, dragImageLayout, headerView, footerView,
          multiImageLayout, customLayout, frameLayout, textView, stateTextView, stateTextViewSecond,
          flowLayout);
    }
    // id is the last value assigned before the break, which is the child that could not be found.
    // Its resource name makes the thrown message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
