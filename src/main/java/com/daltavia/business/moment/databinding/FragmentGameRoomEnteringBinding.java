/*
 * Gives typed access to the twelve child views of the fragment_game_room_entering layout. Control
 * runs one way: inflate builds the view tree and passes its root to bind, bind looks up each child
 * by id and throws if any lookup is null, and only then does the private constructor store the
 * references. Nothing else is held. Because the constructor is private, a binding exists only
 * after that check has passed.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitCountDownTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_game_room_entering. */
public final class FragmentGameRoomEnteringBinding implements ViewBinding {
  /**
   * Private and handed out by getRoot; its type comes from the cast in bind.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivBg;
  @NonNull public final ImageView btnBack;
  @NonNull public final UikitCountDownTextView tvCountdown;
  @NonNull public final TextView btnExit;
  /**
   * Seats 1 to 4 each pair a UiKitAvatarView avatarSeatN with a TextView tvNameSeatN under the
   * same number suffix.
   */
  @NonNull public final UiKitAvatarView avatarSeat1;
  @NonNull public final TextView tvNameSeat1;
  @NonNull public final UiKitAvatarView avatarSeat2;
  @NonNull public final TextView tvNameSeat2;
  @NonNull public final UiKitAvatarView avatarSeat3;
  @NonNull public final TextView tvNameSeat3;
  @NonNull public final UiKitAvatarView avatarSeat4;
  @NonNull public final TextView tvNameSeat4;

  /**
   * Reached only from bind after its null test, so all twelve child arguments are non-null here.
   */
  private FragmentGameRoomEnteringBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull ImageView btnBack, @NonNull UikitCountDownTextView tvCountdown, @NonNull TextView btnExit, @NonNull UiKitAvatarView avatarSeat1, @NonNull TextView tvNameSeat1, @NonNull UiKitAvatarView avatarSeat2, @NonNull TextView tvNameSeat2, @NonNull UiKitAvatarView avatarSeat3, @NonNull TextView tvNameSeat3, @NonNull UiKitAvatarView avatarSeat4, @NonNull TextView tvNameSeat4) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.btnBack = btnBack;
    this.tvCountdown = tvCountdown;
    this.btnExit = btnExit;
    this.avatarSeat1 = avatarSeat1;
    this.tvNameSeat1 = tvNameSeat1;
    this.avatarSeat2 = avatarSeat2;
    this.tvNameSeat2 = tvNameSeat2;
    this.avatarSeat3 = avatarSeat3;
    this.tvNameSeat3 = tvNameSeat3;
    this.avatarSeat4 = avatarSeat4;
    this.tvNameSeat4 = tvNameSeat4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRoomEnteringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_room_entering, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is invoked on null and
    // throws NullPointerException before any binding exists.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentGameRoomEnteringBinding bind(@NonNull View rootView) {
    // Each lookup yields null if no view below rootView has that id; the results are tested
    // together below.
    ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
    ImageView btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
    UikitCountDownTextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tvCountdown);
    TextView btnExit = ViewBindings.findChildViewById(rootView, R.id.btnExit);
    UiKitAvatarView avatarSeat1 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat1);
    TextView tvNameSeat1 = ViewBindings.findChildViewById(rootView, R.id.tvNameSeat1);
    UiKitAvatarView avatarSeat2 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat2);
    TextView tvNameSeat2 = ViewBindings.findChildViewById(rootView, R.id.tvNameSeat2);
    UiKitAvatarView avatarSeat3 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat3);
    TextView tvNameSeat3 = ViewBindings.findChildViewById(rootView, R.id.tvNameSeat3);
    UiKitAvatarView avatarSeat4 = ViewBindings.findChildViewById(rootView, R.id.avatarSeat4);
    TextView tvNameSeat4 = ViewBindings.findChildViewById(rootView, R.id.tvNameSeat4);
    // One absent id fails the whole binding. If tvNameSeat3 were missing, the other eleven lookups
    // would succeed, this test would stop at it and throw, and the message would name only the
    // layout, not which view.
    if (ivBg == null || btnBack == null || tvCountdown == null || btnExit == null || avatarSeat1 == null || tvNameSeat1 == null || avatarSeat2 == null || tvNameSeat2 == null || avatarSeat3 == null || tvNameSeat3 == null || avatarSeat4 == null || tvNameSeat4 == null) {
      throw new NullPointerException("Missing required view in fragment_game_room_entering");
    }
    // The cast requires the layout's root element to be a ConstraintLayout; a different root class
    // throws ClassCastException here.
    return new FragmentGameRoomEnteringBinding((ConstraintLayout) rootView, ivBg, btnBack, tvCountdown, btnExit, avatarSeat1, tvNameSeat1, avatarSeat2, tvNameSeat2, avatarSeat3, tvNameSeat3, avatarSeat4, tvNameSeat4);
  }
}
