package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.mltech.cyrerex.R;

/** Binding for item_game_hall_style_common: the views its screen binds by id. */
public final class ItemGameHallStyleCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivRoomBg;
  @NonNull
  public final LinearLayout layoutSeat1;
  @NonNull
  public final ImageView ivEmptySeat1;
  @NonNull
  public final UiKitAvatarView avatarSeat1;
  @NonNull
  public final TextView tvSeatName1;
  @NonNull
  public final TextView tvSeatStatus1;
  @NonNull
  public final LinearLayout layoutSeat2;
  @NonNull
  public final ImageView ivEmptySeat2;
  @NonNull
  public final UiKitAvatarView avatarSeat2;
  @NonNull
  public final TextView tvSeatName2;
  @NonNull
  public final TextView tvSeatStatus2;
  @NonNull
  public final LinearLayout layoutSeat3;
  @NonNull
  public final ImageView ivEmptySeat3;
  @NonNull
  public final UiKitAvatarView avatarSeat3;
  @NonNull
  public final TextView tvSeatName3;
  @NonNull
  public final TextView tvSeatStatus3;
  @NonNull
  public final LinearLayout layoutSeat4;
  @NonNull
  public final ImageView ivEmptySeat4;
  @NonNull
  public final UiKitAvatarView avatarSeat4;
  @NonNull
  public final TextView tvSeatName4;
  @NonNull
  public final TextView tvSeatStatus4;
  @NonNull
  public final LinearLayout layoutSeat5;
  @NonNull
  public final ImageView ivEmptySeat5;
  @NonNull
  public final UiKitAvatarView avatarSeat5;
  @NonNull
  public final TextView tvSeatName5;
  @NonNull
  public final TextView tvSeatStatus5;
  @NonNull
  public final LinearLayout layoutSeat6;
  @NonNull
  public final ImageView ivEmptySeat6;
  @NonNull
  public final UiKitAvatarView avatarSeat6;
  @NonNull
  public final TextView tvSeatName6;
  @NonNull
  public final TextView tvSeatStatus6;

  private ItemGameHallStyleCommonBinding(ConstraintLayout rootView, ImageView ivRoomBg, LinearLayout layoutSeat1, ImageView ivEmptySeat1, UiKitAvatarView avatarSeat1, TextView tvSeatName1, TextView tvSeatStatus1, LinearLayout layoutSeat2, ImageView ivEmptySeat2, UiKitAvatarView avatarSeat2, TextView tvSeatName2, TextView tvSeatStatus2, LinearLayout layoutSeat3, ImageView ivEmptySeat3, UiKitAvatarView avatarSeat3, TextView tvSeatName3, TextView tvSeatStatus3, LinearLayout layoutSeat4, ImageView ivEmptySeat4, UiKitAvatarView avatarSeat4, TextView tvSeatName4, TextView tvSeatStatus4, LinearLayout layoutSeat5, ImageView ivEmptySeat5, UiKitAvatarView avatarSeat5, TextView tvSeatName5, TextView tvSeatStatus5, LinearLayout layoutSeat6, ImageView ivEmptySeat6, UiKitAvatarView avatarSeat6, TextView tvSeatName6, TextView tvSeatStatus6) {
    this.rootView = rootView;
    this.ivRoomBg = ivRoomBg;
    this.layoutSeat1 = layoutSeat1;
    this.ivEmptySeat1 = ivEmptySeat1;
    this.avatarSeat1 = avatarSeat1;
    this.tvSeatName1 = tvSeatName1;
    this.tvSeatStatus1 = tvSeatStatus1;
    this.layoutSeat2 = layoutSeat2;
    this.ivEmptySeat2 = ivEmptySeat2;
    this.avatarSeat2 = avatarSeat2;
    this.tvSeatName2 = tvSeatName2;
    this.tvSeatStatus2 = tvSeatStatus2;
    this.layoutSeat3 = layoutSeat3;
    this.ivEmptySeat3 = ivEmptySeat3;
    this.avatarSeat3 = avatarSeat3;
    this.tvSeatName3 = tvSeatName3;
    this.tvSeatStatus3 = tvSeatStatus3;
    this.layoutSeat4 = layoutSeat4;
    this.ivEmptySeat4 = ivEmptySeat4;
    this.avatarSeat4 = avatarSeat4;
    this.tvSeatName4 = tvSeatName4;
    this.tvSeatStatus4 = tvSeatStatus4;
    this.layoutSeat5 = layoutSeat5;
    this.ivEmptySeat5 = ivEmptySeat5;
    this.avatarSeat5 = avatarSeat5;
    this.tvSeatName5 = tvSeatName5;
    this.tvSeatStatus5 = tvSeatStatus5;
    this.layoutSeat6 = layoutSeat6;
    this.ivEmptySeat6 = ivEmptySeat6;
    this.avatarSeat6 = avatarSeat6;
    this.tvSeatName6 = tvSeatName6;
    this.tvSeatStatus6 = tvSeatStatus6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHallStyleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHallStyleCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_hall_style_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHallStyleCommonBinding bind(@NonNull View rootView) {
    return new ItemGameHallStyleCommonBinding((ConstraintLayout) rootView, find(rootView, R.id.iv_room_bg), find(rootView, R.id.layout_seat1), find(rootView, R.id.iv_empty_seat1), find(rootView, R.id.avatar_seat1), find(rootView, R.id.tv_seat_name1), find(rootView, R.id.tv_seat_status1), find(rootView, R.id.layout_seat2), find(rootView, R.id.iv_empty_seat2), find(rootView, R.id.avatar_seat2), find(rootView, R.id.tv_seat_name2), find(rootView, R.id.tv_seat_status2), find(rootView, R.id.layout_seat3), find(rootView, R.id.iv_empty_seat3), find(rootView, R.id.avatar_seat3), find(rootView, R.id.tv_seat_name3), find(rootView, R.id.tv_seat_status3), find(rootView, R.id.layout_seat4), find(rootView, R.id.iv_empty_seat4), find(rootView, R.id.avatar_seat4), find(rootView, R.id.tv_seat_name4), find(rootView, R.id.tv_seat_status4), find(rootView, R.id.layout_seat5), find(rootView, R.id.iv_empty_seat5), find(rootView, R.id.avatar_seat5), find(rootView, R.id.tv_seat_name5), find(rootView, R.id.tv_seat_status5), find(rootView, R.id.layout_seat6), find(rootView, R.id.iv_empty_seat6), find(rootView, R.id.avatar_seat6), find(rootView, R.id.tv_seat_name6), find(rootView, R.id.tv_seat_status6));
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
