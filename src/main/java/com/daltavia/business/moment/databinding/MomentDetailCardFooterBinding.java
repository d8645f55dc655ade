/*
 * Connects the moment detail card footer layout to typed references for its child views. inflate
 * builds the layout from LayoutIds.momentDetailCardFooter and passes the root to bind. bind finds
 * each child by its ResourceIds entry in a fixed order, casts the root to ConstraintLayout, and
 * builds the binding. If any lookup fails, it throws naming the first missing view and no binding
 * is produced.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.business.moment.view.MomentEmojiLaudButton;
import com.daltavia.business.moment.view.MomentNewLaudButton;

import app.ids3.ResourceIds;
import app.ids3.LayoutIds;

/**
 * Immutable: each field is set once in the constructor. Instances are meant to come from inflate
 * or bind, which verify every child.
 */
public final class MomentDetailCardFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MomentEmojiLaudButton emojiLaudButton;

  @NonNull
  public final MomentNewLaudButton newLaudButton;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * Refers to the same object as rootLayout, since bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Performs no checks of its own. Non-null references are ensured only when construction goes
   * through bind.
   */
  public MomentDetailCardFooterBinding(@NonNull ConstraintLayout rootLayout,
                                    @NonNull ImageView imageView, @NonNull TextView textView,
                                    @NonNull LinearLayout linearLayout,
                                    @NonNull MomentEmojiLaudButton emojiLaudButton,
                                    @NonNull MomentNewLaudButton newLaudButton,
                                    @NonNull LinearLayout innerLayout, @NonNull Guideline guideline,
                                    @NonNull ConstraintLayout contentLayout, @NonNull Space space,
                                    @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.emojiLaudButton = emojiLaudButton;
    this.newLaudButton = newLaudButton;
    this.innerLayout = innerLayout;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.space = space;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates and binds in one call. With attachToParent true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static MomentDetailCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params. The explicit addView that
    // follows performs the actual attach.
    View root = inflater.inflate(LayoutIds.momentDetailCardFooter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains the required children. The root must be a
   * ConstraintLayout, or the cast fails.
   */
  @NonNull
  public static MomentDetailCardFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Order decides which child is reported: if the image view and the text view are both
      // missing, only the image view's resource is named.
      id = ResourceIds.footerImageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.footerTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ResourceIds.footerLinearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ResourceIds.emojiLaudButton;
      MomentEmojiLaudButton emojiLaudButton = (MomentEmojiLaudButton)
          ViewBindings.findChildViewById(rootView, id);
      if (emojiLaudButton == null) {
        break missingId;
      }

      id = ResourceIds.newLaudButton;
      MomentNewLaudButton newLaudButton = (MomentNewLaudButton)
          ViewBindings.findChildViewById(rootView, id);
      if (newLaudButton == null) {
        break missingId;
      }

      id = ResourceIds.innerLayout;
      LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it never reaches the missing-view exit. A root of the
      // wrong type throws ClassCastException here, after the seven earlier lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new MomentDetailCardFooterBinding((ConstraintLayout) rootView, imageView, textView,
          linearLayout, emojiLaudButton, newLaudButton, innerLayout, guideline, contentLayout,
          space, labelText, valueText);
    }
    // Reached only through a break, with id holding the resource whose lookup returned null. Its
    // resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
