/*
 * Binds a merge layout. view_right_entry_banner has no root of its own, so its Banner and
 * DashPointView are inflated straight into a caller's parent, and the binding's root is that
 * parent. There is only a two-argument inflate, because merged children need a parent to go into.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

/** Binding for the merge layout view_right_entry_banner, inflated into its parent. */
public final class ViewRightEntryBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Banner entryBanner;

  @NonNull
  public final DashPointView entryIndicator;

  private ViewRightEntryBannerBinding(@NonNull View rootView, @NonNull Banner entryBanner, @NonNull DashPointView entryIndicator) {
    this.rootView = rootView;
    this.entryBanner = entryBanner;
    this.entryIndicator = entryIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightEntryBannerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no flag, LayoutInflater attaches the merged children to the
    // parent at once; bind then searches the parent for them.
    inflater.inflate(R.layout.view_right_entry_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRightEntryBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_banner;
      Banner entryBanner = ViewBindings.findChildViewById(rootView, id);
      if (entryBanner == null) {
        break missingId;
      }
      id = R.id.entry_indicator;
      DashPointView entryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (entryIndicator == null) {
        break missingId;
      }
      return new ViewRightEntryBannerBinding(rootView, entryBanner, entryIndicator);
    }
    // id still holds the lookup that failed, so the message names entry_banner or entry_indicator,
    // whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
