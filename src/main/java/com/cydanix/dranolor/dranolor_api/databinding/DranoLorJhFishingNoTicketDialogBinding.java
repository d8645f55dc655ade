/*
 * Ties the views of the friend_live_jh_fishing_no_ticket_dialog layout to typed final fields.
 * inflate creates the layout and hands its top view to bind. bind looks up nine required
 * descendants by id in a fixed order and builds the object, or throws NullPointerException naming
 * the first id it could not find. The top view itself must be a FrameLayout; it fills both
 * rootFrame and frameContainer, and getRoot returns it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.R;

public final class DranoLorJhFishingNoTicketDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores each view as given, with no checks. bind is the path in this class that looks the views
   * up and makes sure none is null before calling here.
   */
  public DranoLorJhFishingNoTicketDialogBinding(@NonNull FrameLayout rootFrame,
      @NonNull FrameLayout contentFrame, @NonNull ImageView imageView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootFrame = rootFrame;
    this.contentFrame = contentFrame;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.frameContainer = frameContainer;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static DranoLorJhFishingNoTicketDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the returned view is always the layout's own top
    // view, which bind needs; parent, when non-null, still supplies layout params. Attaching is
    // then done by hand, so passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.friend_live_jh_fishing_no_ticket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingNoTicketDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast instead. A
      // root that is not a FrameLayout throws ClassCastException here, before the later ids are
      // checked, and the same object goes into both rootFrame and frameContainer.
      FrameLayout frameLayout1 = (FrameLayout) rootView;

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Arguments are matched by position, and several share a type (two ImageViews, three
      // FrameLayouts). Swapping two of them still compiles but puts the wrong view in a field.
      return new DranoLorJhFishingNoTicketDialogBinding((FrameLayout) rootView, frameLayout,
          imageView, constraintLayout, frameLayout1, linearLayout, progressBar, recyclerView,
          imageView1, titleText, subtitleText);
    }
    // id still holds the lookup that failed. With image_view and title_text both absent, the
    // message names image_view, since the checks stop at the first gap; getResourceName gives it
    // in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
