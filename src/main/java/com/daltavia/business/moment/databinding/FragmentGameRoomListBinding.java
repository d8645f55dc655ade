/*
 * Wraps a root inflated from fragment_game_room_list and exposes its six required children, among
 * them a UiKitRefreshLayout, a RecyclerView and a UiKitLoadingView, as typed final fields. inflate
 * creates the tree and delegates to bind. bind resolves all six ids, throws if any is absent, and
 * otherwise builds the instance through the private constructor.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_game_room_list. */
public final class FragmentGameRoomListBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind, so the layout's root element has to be that class or binding
   * fails with ClassCastException.
   */
  @NonNull private final RelativeLayout rootView;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView rvRooms;
  @NonNull public final TextView emptyView;
  @NonNull public final UiKitLoadingView loadingView;
  @NonNull public final ImageView ivBackToCurrent;
  @NonNull public final UiKitSVGAImageView randomEnterView;

  private FragmentGameRoomListBinding(@NonNull RelativeLayout rootView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView rvRooms, @NonNull TextView emptyView, @NonNull UiKitLoadingView loadingView, @NonNull ImageView ivBackToCurrent, @NonNull UiKitSVGAImageView randomEnterView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRooms = rvRooms;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.ivBackToCurrent = ivBackToCurrent;
    this.randomEnterView = randomEnterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_room_list, parent, false);
    // parent is optional only while attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentGameRoomListBinding bind(@NonNull View rootView) {
    // All six lookups run before the check, so a missing view is reported only after every one of
    // them was attempted.
    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
    RecyclerView rvRooms = ViewBindings.findChildViewById(rootView, R.id.rvRooms);
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    ImageView ivBackToCurrent = ViewBindings.findChildViewById(rootView, R.id.ivBackToCurrent);
    UiKitSVGAImageView randomEnterView = ViewBindings.findChildViewById(rootView, R.id.randomEnterView);
    // Any of the six being null aborts with a message naming the layout; no partly filled binding
    // is returned.
    if (refreshLayout == null || rvRooms == null || emptyView == null || loadingView == null || ivBackToCurrent == null || randomEnterView == null) {
      throw new NullPointerException("Missing required view in fragment_game_room_list");
    }
    return new FragmentGameRoomListBinding((RelativeLayout) rootView, refreshLayout, rvRooms, emptyView, loadingView, ivBackToCurrent, randomEnterView);
  }
}
