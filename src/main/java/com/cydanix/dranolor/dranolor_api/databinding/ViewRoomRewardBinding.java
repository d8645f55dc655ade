/*
 * Wraps view_room_reward, a ConstraintLayout holding two images, a gold count text and two
 * RoomRewardCountdownCircleView views. inflate creates the layout detached and hands it to bind.
 * bind resolves all five children and builds the binding, or throws naming the first one absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.component.view.RoomRewardCountdownCircleView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for view_room_reward. */
public final class ViewRoomRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView x21;

  @NonNull
  public final ImageView x22;

  @NonNull
  public final TextView goldCount;

  @NonNull
  public final RoomRewardCountdownCircleView countdownCircle1;

  @NonNull
  public final RoomRewardCountdownCircleView countdownCircle2;

  private ViewRoomRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView x21, @NonNull ImageView x22, @NonNull TextView goldCount, @NonNull RoomRewardCountdownCircleView countdownCircle1, @NonNull RoomRewardCountdownCircleView countdownCircle2) {
    this.rootView = rootView;
    this.x21 = x21;
    this.x22 = x22;
    this.goldCount = goldCount;
    this.countdownCircle1 = countdownCircle1;
    this.countdownCircle2 = countdownCircle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; addView attaches the
    // view only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_room_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomRewardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id being
    // searched. Reaching the return means all five children were found.
    missingId: {
      id = R.id.x21;
      ImageView x21 = ViewBindings.findChildViewById(rootView, id);
      if (x21 == null) {
        break missingId;
      }
      id = R.id.x22;
      ImageView x22 = ViewBindings.findChildViewById(rootView, id);
      if (x22 == null) {
        break missingId;
      }
      // If gold_count is absent, the break leaves id as R.id.gold_count, and the code after the
      // block reports that name even though x21 and x22 were already found.
      id = R.id.gold_count;
      TextView goldCount = ViewBindings.findChildViewById(rootView, id);
      if (goldCount == null) {
        break missingId;
      }
      id = R.id.countdown_circle_1;
      RoomRewardCountdownCircleView countdownCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (countdownCircle1 == null) {
        break missingId;
      }
      id = R.id.countdown_circle_2;
      RoomRewardCountdownCircleView countdownCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (countdownCircle2 == null) {
        break missingId;
      }
      // The constructor takes a ConstraintLayout, so a root of another class throws a
      // ClassCastException here.
      return new ViewRoomRewardBinding((ConstraintLayout) rootView, x21, x22, goldCount, countdownCircle1, countdownCircle2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
