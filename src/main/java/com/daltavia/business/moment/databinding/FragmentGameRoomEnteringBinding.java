package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;
import com.mltech.cyrerex.R;

/** Binding for fragment_game_room_entering: the views its screen binds by id. */
public final class FragmentGameRoomEnteringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final UiKitAvatarView avatarSeat1;
  @NonNull
  public final TextView tvNameSeat1;
  @NonNull
  public final UiKitAvatarView avatarSeat2;
  @NonNull
  public final TextView tvNameSeat2;
  @NonNull
  public final UiKitAvatarView avatarSeat3;
  @NonNull
  public final TextView tvNameSeat3;
  @NonNull
  public final UiKitAvatarView avatarSeat4;
  @NonNull
  public final TextView tvNameSeat4;
  @NonNull
  public final UikitCountDownTextView tvCountdown;
  @NonNull
  public final TextView btnExit;

  private FragmentGameRoomEnteringBinding(ConstraintLayout rootView, ImageView ivBg, ImageView btnBack, UiKitAvatarView avatarSeat1, TextView tvNameSeat1, UiKitAvatarView avatarSeat2, TextView tvNameSeat2, UiKitAvatarView avatarSeat3, TextView tvNameSeat3, UiKitAvatarView avatarSeat4, TextView tvNameSeat4, UikitCountDownTextView tvCountdown, TextView btnExit) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.btnBack = btnBack;
    this.avatarSeat1 = avatarSeat1;
    this.tvNameSeat1 = tvNameSeat1;
    this.avatarSeat2 = avatarSeat2;
    this.tvNameSeat2 = tvNameSeat2;
    this.avatarSeat3 = avatarSeat3;
    this.tvNameSeat3 = tvNameSeat3;
    this.avatarSeat4 = avatarSeat4;
    this.tvNameSeat4 = tvNameSeat4;
    this.tvCountdown = tvCountdown;
    this.btnExit = btnExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRoomEnteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRoomEnteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_room_entering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRoomEnteringBinding bind(@NonNull View rootView) {
    return new FragmentGameRoomEnteringBinding((ConstraintLayout) rootView, find(rootView, R.id.iv_bg), find(rootView, R.id.btn_back), find(rootView, R.id.avatar_seat1), find(rootView, R.id.tv_name_seat1), find(rootView, R.id.avatar_seat2), find(rootView, R.id.tv_name_seat2), find(rootView, R.id.avatar_seat3), find(rootView, R.id.tv_name_seat3), find(rootView, R.id.avatar_seat4), find(rootView, R.id.tv_name_seat4), find(rootView, R.id.tv_countdown), find(rootView, R.id.btn_exit));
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
