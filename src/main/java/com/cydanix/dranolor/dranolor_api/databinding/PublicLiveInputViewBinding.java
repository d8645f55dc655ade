/*
 * Wraps an inflated layout in a holder that exposes its root FrameLayout and nine children as
 * final fields, so callers reach each view without their own lookups. inflate builds the view tree
 * from LayoutIds.publicLiveInputView and hands the root to bind. bind looks up each child by an ID
 * from DranolorApiConstants in a fixed order. It constructs the holder only once all nine are
 * found, so an instance returned by bind has every field set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveInputViewBinding implements ViewBinding {
  /**
   * The root itself, not a child: bind fills it by casting the view it was given, and getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final StateTextView stateText;

  /**
   * Stores the references as given without checking them; bind is the path that checks each child
   * is present before calling this.
   */
  public PublicLiveInputViewBinding(@NonNull FrameLayout rootView, @NonNull TextView textView,
      @NonNull FrameLayout layout, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage, @NonNull ImageView fifthImage,
      @NonNull ImageView sixthImage, @NonNull StateTextView stateText) {
    this.rootView = rootView;
    this.textView = textView;
    this.layout = layout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for parent
    // without adding the root yet. When attachToParent is true, parent must be non-null, since the
    // next step adds the root to it.
    View root = inflater.inflate(LayoutIds.publicLiveInputView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveInputViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view just looked for, so the break
      // leaves the first missing ID in this order. For example, if textView is found but layout is
      // not, the exception names the layoutId resource.
      id = DranolorApiConstants.textViewId;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = DranolorApiConstants.layoutId;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = DranolorApiConstants.firstImageId;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondImageId;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdImageId;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.fourthImageId;
      ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.fifthImageId;
      ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.sixthImageId;
      ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextId;
      StateTextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this throws ClassCastException rather than the
      // NullPointerException below.
      return new PublicLiveInputViewBinding((FrameLayout) rootView, textView, layout, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, sixthImage, stateText);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
