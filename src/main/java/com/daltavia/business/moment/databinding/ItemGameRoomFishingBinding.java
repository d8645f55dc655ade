/*
 * Holds typed references to the views of the item_game_room_fishing layout: a pool image, a
 * missing image and two seat groups, each with a container, an image, an avatar and a tip text.
 * inflate builds the view tree from the layout resource and hands it to bind. bind looks up every
 * child by id, fails if any is absent, and passes them all to the private constructor. Callers
 * then read the public final fields and getRoot instead of calling findViewById themselves.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout item_game_room_fishing. */
public final class ItemGameRoomFishingBinding implements ViewBinding {
  /**
   * The view the layout inflates to; it stays private and is exposed only through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivPool;
  @NonNull public final ImageView ivMissing;
  @NonNull public final LinearLayout layoutSeat1;
  @NonNull public final ImageView ivSeat1;
  @NonNull public final UiKitAvatarView avatarSeat1;
  @NonNull public final TextView seatTip1;
  @NonNull public final LinearLayout layoutSeat2;
  @NonNull public final ImageView ivSeat2;
  @NonNull public final UiKitAvatarView avatarSeat2;
  @NonNull public final TextView seatTip2;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ItemGameRoomFishingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPool, @NonNull ImageView ivMissing, @NonNull LinearLayout layoutSeat1, @NonNull ImageView ivSeat1, @NonNull UiKitAvatarView avatarSeat1, @NonNull TextView seatTip1, @NonNull LinearLayout layoutSeat2, @NonNull ImageView ivSeat2, @NonNull UiKitAvatarView avatarSeat2, @NonNull TextView seatTip2) {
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
  public static ItemGameRoomFishingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here. Passing false still lets the parent supply layout
    // parameters for the root, and the next line adds the view by hand only when asked.
    View root = inflater.inflate(R.layout.item_game_room_fishing, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemGameRoomFishingBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView, not rootView itself, and returns null
    // when no view carries the id.
    ImageView ivPool = ViewBindings.findChildViewById(rootView, R.id.ivPool);
    ImageView ivMissing = ViewBindings.findChildViewById(rootView, R.id.ivMissing);
    LinearLayout layoutSeat1 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat1);
    ImageView ivSeat1 = ViewBindings.findChildViewById(rootView, R.id.ivSeat1);
    UiKitAvatarView avatarSeat1 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat1);
    TextView seatTip1 = ViewBindings.findChildViewById(rootView, R.id.seatTip1);
    LinearLayout layoutSeat2 = ViewBindings.findChildViewById(rootView, R.id.layoutSeat2);
    ImageView ivSeat2 = ViewBindings.findChildViewById(rootView, R.id.ivSeat2);
    UiKitAvatarView avatarSeat2 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat2);
    TextView seatTip2 = ViewBindings.findChildViewById(rootView, R.id.seatTip2);
    // All ten lookups run first and a single check follows, so the exception names the layout that
    // failed but not the view.
    if (ivPool == null || ivMissing == null || layoutSeat1 == null || ivSeat1 == null || avatarSeat1 == null || seatTip1 == null || layoutSeat2 == null || ivSeat2 == null || avatarSeat2 == null || seatTip2 == null) {
      throw new NullPointerException("Missing required view in item_game_room_fishing");
    }
    // The cast expects the root to be a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ItemGameRoomFishingBinding((ConstraintLayout) rootView, ivPool, ivMissing, layoutSeat1, ivSeat1, avatarSeat1, seatTip1, layoutSeat2, ivSeat2, avatarSeat2, seatTip2);
  }
}
