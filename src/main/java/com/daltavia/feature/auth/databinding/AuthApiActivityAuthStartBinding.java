/*
 * Wraps the inflated auth start page layout so its page can reach the back button, title, loading
 * view, error layout and retry button without its own lookups. Both inflate overloads inflate the
 * layout and pass the root to bind, which looks up each required view with find and builds the
 * binding. A missing view stops creation with an exception, so any binding that exists holds every
 * view.
 */
package com.daltavia.feature.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for auth_api_activity_auth_start: the FrameLayout root and the views its page uses. */
public final class AuthApiActivityAuthStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View loadingView;
  @NonNull
  public final LinearLayout errorLayout;
  @NonNull
  public final TextView btnRetry;

  /**
   * Private, so bind is the only way in and each field has already passed find's null check.
   */
  private AuthApiActivityAuthStartBinding(FrameLayout rootView, ImageView btnBack, TextView tvTitle, View loadingView, LinearLayout errorLayout, TextView btnRetry) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.loadingView = loadingView;
    this.errorLayout = errorLayout;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthApiActivityAuthStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthApiActivityAuthStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.auth_api_activity_auth_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthApiActivityAuthStartBinding bind(@NonNull View rootView) {
    // The root must be the layout's FrameLayout, or the cast throws ClassCastException before any
    // child is looked up.
    return new AuthApiActivityAuthStartBinding((FrameLayout) rootView, find(rootView, R.id.btn_back), find(rootView, R.id.tv_title), find(rootView, R.id.loading_view), find(rootView, R.id.error_layout), find(rootView, R.id.btn_retry));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message names the id's resource rather than its number, so a layout missing a view is
      // easy to trace.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
