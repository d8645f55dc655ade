/*
 * Binds the root view of the title-bar layout to its back button and title text. `bind` looks up
 * each child by id inside a labelled block. The first lookup that fails breaks out with `id` still
 * holding the missing view's id, so the exception message can name that view's resource. The
 * constructor is private, so the only way to get an instance is through `bind`, and then both
 * child views are non-null.
 */
package com.daltavia.feature.webview.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import webview.R;

/**
 * Binding for webview_title_bar: the back button and the page title.
 */
public final class WebviewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  private WebviewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves `id` set to the view that was not found, and the code after the
    // block turns that id into a resource name for the error.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other view type makes this cast throw
      // ClassCastException, not the missing-view error.
      return new WebviewTitleBarBinding((RelativeLayout) rootView, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
