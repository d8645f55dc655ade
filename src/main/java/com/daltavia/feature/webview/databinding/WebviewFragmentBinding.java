/*
 * Gives typed access to the webview fragment layout. inflate builds the tree and hands it to bind.
 * bind finds the content container and the title bar by id and wraps the title bar view in its own
 * binding through WebviewTitleBarBinding.bind. A missing view throws with its resource name.
 */
package com.daltavia.feature.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import webview.R;

/**
 * Binding for webview_fragment: the title bar above the container of the page's content.
 */
public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final WebviewTitleBarBinding titleBar;

  private WebviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull WebviewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    // Precondition: attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the id it looked
    // for, so one throw after the block reports whichever view was missing. The content container
    // is checked before the title bar.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws after both lookups have succeeded.
      return new WebviewFragmentBinding((LinearLayout) rootView, contentContainer,
          WebviewTitleBarBinding.bind(titleBar));
    }
    // This is reached only through a break. For example, if title_bar is absent, id was set to
    // R.id.title_bar just before the break, so its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
