package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.mltech.cyrerex.R;

/** Binding for fragment_game_room_list: the views its screen binds by id. */
public final class FragmentGameRoomListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final UiKitRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView rvRooms;
  @NonNull
  public final FrameLayout emptyView;
  @NonNull
  public final UiKitLoadingView loadingView;
  @NonNull
  public final UiKitSVGAImageView randomEnterView;
  @NonNull
  public final ImageView ivBackToCurrent;

  private FragmentGameRoomListBinding(FrameLayout rootView, UiKitRefreshLayout refreshLayout, RecyclerView rvRooms, FrameLayout emptyView, UiKitLoadingView loadingView, UiKitSVGAImageView randomEnterView, ImageView ivBackToCurrent) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRooms = rvRooms;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.randomEnterView = randomEnterView;
    this.ivBackToCurrent = ivBackToCurrent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRoomListBinding bind(@NonNull View rootView) {
    return new FragmentGameRoomListBinding((FrameLayout) rootView, find(rootView, R.id.refresh_layout), find(rootView, R.id.rv_rooms), find(rootView, R.id.empty_view), find(rootView, R.id.loading_view), find(rootView, R.id.random_enter_view), find(rootView, R.id.iv_back_to_current));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
