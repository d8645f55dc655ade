package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.mltech.cyrerex.R;

/** Binding for item_game_room_fishing: the views its screen binds by id. */
public final class ItemGameRoomFishingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivPool;
  @NonNull
  public final ImageView ivMissing;
  @NonNull
  public final FrameLayout layoutSeat1;
  @NonNull
  public final ImageView ivSeat1;
  @NonNull
  public final UiKitAvatarView avatarSeat1;
  @NonNull
  public final TextView seatTip1;
  @NonNull
  public final FrameLayout layoutSeat2;
  @NonNull
  public final ImageView ivSeat2;
  @NonNull
  public final UiKitAvatarView avatarSeat2;
  @NonNull
  public final TextView seatTip2;

  private ItemGameRoomFishingBinding(ConstraintLayout rootView, ImageView ivPool, ImageView ivMissing, FrameLayout layoutSeat1, ImageView ivSeat1, UiKitAvatarView avatarSeat1, TextView seatTip1, FrameLayout layoutSeat2, ImageView ivSeat2, UiKitAvatarView avatarSeat2, TextView seatTip2) {
    this.rootView = rootView;
    this.ivPool = ivPool;
    this.ivMissing = ivMissing;
    this.layoutSeat1 = layoutSeat1;
    this.ivSeat1 = ivSeat1;
    this.avatarSeat1 = avatarSeat1;
    this.seatTip1 = seatTip1;
    this.layoutSeat2 = layoutSeat2;
    this.ivSeat2 = ivSeat2;
    this.avatarSeat2 = avatarSeat2;
    this.seatTip2 = seatTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRoomFishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRoomFishingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_room_fishing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomFishingBinding bind(@NonNull View rootView) {
    return new ItemGameRoomFishingBinding((ConstraintLayout) rootView, find(rootView, R.id.iv_pool), find(rootView, R.id.iv_missing), find(rootView, R.id.layout_seat1), find(rootView, R.id.iv_seat1), find(rootView, R.id.avatar_seat1), find(rootView, R.id.seat_tip1), find(rootView, R.id.layout_seat2), find(rootView, R.id.iv_seat2), find(rootView, R.id.avatar_seat2), find(rootView, R.id.seat_tip2));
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
