/*
 * Holds an inflated list-item layout whose root is a LinearLayout, with four children as final
 * fields. inflate builds the tree from LayoutIds.publicLiveItemChangeRoomType and passes the root
 * to bind. bind finds constraintLayout, titleText, subtitleText and dividerView in that order and
 * throws on the first one missing, so an instance from bind never has a null field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class PublicLiveItemChangeRoomTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Keeps the references unchecked; bind is where presence is enforced.
   */
  public PublicLiveItemChangeRoomTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveItemChangeRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root without attaching it. With attachToParent true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.publicLiveItemChangeRoomType, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveItemChangeRoomTypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which the exception below reports.
    int id;
    missingId: {
      id = DranolorApiConstants.constraintLayoutId;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // dividerView is typed only as View, so any view class with this ID passes the lookup.
      id = DranolorApiConstants.dividerViewId;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. For example, if
      // all four children exist under a FrameLayout root, bind fails here rather than at the
      // lookups.
      return new PublicLiveItemChangeRoomTypeBinding((LinearLayout) rootView, constraintLayout,
          titleText, subtitleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
