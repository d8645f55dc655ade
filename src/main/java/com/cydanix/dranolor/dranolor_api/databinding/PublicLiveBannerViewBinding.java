/*
 * Binds public_live_banner_view: a FrameLayout root holding a Banner and a DashPointView
 * indicator. inflate hands the new root to bind. bind finds the banner first and the indicator
 * second, throwing with the first missing ID, and only then builds the binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

/** Binding for public_live_banner_view. */
public final class PublicLiveBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view under R.id.banner must be this Banner class or a subclass, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final DashPointView indicator;

  private PublicLiveBannerViewBinding(@NonNull FrameLayout rootView, @NonNull Banner banner, @NonNull DashPointView indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, the parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static PublicLiveBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.indicator;
      DashPointView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      // Reached only when both views were found. The FrameLayout cast assumes that root type.
      return new PublicLiveBannerViewBinding((FrameLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
