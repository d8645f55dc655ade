/*
 * Binds the children of one inflated dialog layout to typed final fields, so callers can reach
 * each view without looking it up again. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up every required child by id in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that id. The root is
 * cast to FrameLayout and stored twice, as rootView and as rootLayout. Apart from these view
 * references, an instance holds no state.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view objects for as long as it lives.
 */
public final class PublicLiveDialogTeamConveneBinding implements ViewBinding {
  /**
   * When the binding is built by bind, this is the same object as rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateButton actionButton;

  @NonNull
  public final StateLinearLayout bodyLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StateRelativeLayout headerLayout;

  @NonNull
  public final StateRelativeLayout overlayLayout;

  @NonNull
  public final StateRelativeLayout footerLayout;

  /**
   * This is the cast root itself, not a looked-up child, so it is the same reference as rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  @NonNull
  public final StateRelativeLayout bottomLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView statusText;

  /**
   * Stores the references without checking them, so any code calling this directly must pass views
   * that really belong to one layout.
   */
  public PublicLiveDialogTeamConveneBinding(@NonNull FrameLayout rootView, @NonNull StateButton actionButton,
      @NonNull StateLinearLayout bodyLayout, @NonNull EditText editText,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
      @NonNull LinearLayout contentLayout, @NonNull StateRelativeLayout headerLayout,
      @NonNull StateRelativeLayout overlayLayout, @NonNull StateRelativeLayout footerLayout,
      @NonNull FrameLayout rootLayout, @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView,
      @NonNull StateRelativeLayout bottomLayout, @NonNull TextView countText,
      @NonNull TextView descriptionText, @NonNull TextView tipText, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView headerText, @NonNull TextView hintText,
      @NonNull TextView labelText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyLayout = bodyLayout;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
    this.bottomLayout = bottomLayout;
    this.countText = countText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.titleText = titleText;
    this.timeText = timeText;
    this.headerText = headerText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root FrameLayout; views added through inflate's attach step or by a caller hang
    // off this object.
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogTeamConveneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent to build layout params, while
    // leaving the choice to add the view to the branch below; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.publicLiveDialogTeamConvene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so a layout lacking any required id fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogTeamConveneBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the code after the block reports.
    int id;
    // Each break leaves the block at once, skipping the remaining lookups; only when all lookups
    // succeed does control reach the return inside the block.
    missingId: {
      id = DranolorApiConstants.actionButton;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the id. A view with the id but of another class fails the implied cast on assignment with
      // a ClassCastException, not a missing-view error.
      StateButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = DranolorApiConstants.bodyLayout;
      StateLinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first is
      // reported: with firstImage and countText both absent, id still holds firstImage's id after
      // the break and the message names it.
      id = DranolorApiConstants.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdImage;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.headerLayout;
      StateRelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.overlayLayout;
      StateRelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.footerLayout;
      StateRelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it has no null check; a root that is not a
      // FrameLayout throws ClassCastException here, and only after the ten lookups above have
      // succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The three RecyclerViews are only bound here; adapters and layout managers must be set by
      // the code using the binding.
      id = DranolorApiConstants.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdRecyclerView;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.bottomLayout;
      StateRelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = DranolorApiConstants.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = DranolorApiConstants.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = DranolorApiConstants.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = DranolorApiConstants.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = DranolorApiConstants.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = DranolorApiConstants.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = DranolorApiConstants.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // This is the last required view, so reaching the constructor call below means every one of
      // the listed ids resolved.
      id = DranolorApiConstants.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootLayout is passed in both the rootView and the rootLayout positions, which is why the
      // two fields always refer to the same view.
      return new PublicLiveDialogTeamConveneBinding(rootLayout, actionButton, bodyLayout,
          editText, firstImage, secondImage, thirdImage, contentLayout, headerLayout,
          overlayLayout, footerLayout, rootLayout, firstRecyclerView, secondRecyclerView,
          thirdRecyclerView, bottomLayout, countText, descriptionText, tipText, titleText,
          timeText, headerText, hintText, labelText, statusText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, so the failing id can be read straight from a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
