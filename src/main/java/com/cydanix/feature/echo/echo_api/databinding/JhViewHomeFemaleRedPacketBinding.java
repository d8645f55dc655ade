/*
 * Binds the merge layout jh_view_home_female_red_packet, which has no root of its own. inflate
 * adds its views straight into parent, and that parent becomes the binding's root. bind wraps
 * whatever view it gets, with no lookup or cast, so no child views are exposed.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for the merge layout jh_view_home_female_red_packet, inflated into its parent. */
public final class JhViewHomeFemaleRedPacketBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private JhViewHomeFemaleRedPacketBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JhViewHomeFemaleRedPacketBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which a merge layout needs.
    inflater.inflate(R.layout.jh_view_home_female_red_packet, parent);
    return bind(parent);
  }

  @NonNull
  public static JhViewHomeFemaleRedPacketBinding bind(@NonNull View rootView) {
    return new JhViewHomeFemaleRedPacketBinding(rootView);
  }
}
