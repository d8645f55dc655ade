/*
 * Binds the friend state list item layout: a LinearLayout root with two text views, two image
 * views and two CircleView instances. Callers use one of the two inflate methods or call bind on
 * an existing item view; bind looks up all six children, rejects the layout if any is absent and
 * only then builds the holder, so its fields are never null.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.daltavia.business.moment.view.CircleView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout moment_item_friend_state. */
public final class MomentItemFriendStateBinding implements ViewBinding {
  /**
   * Not looked up by id; it is the view passed to bind, cast to LinearLayout, and is what getRoot
   * returns.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvStateName;
  @NonNull public final TextView tvRoomAction;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final CircleView stateBubble;
  @NonNull public final CircleView stateDot;
  @NonNull public final ImageView ivStateIcon;

  private MomentItemFriendStateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStateName, @NonNull TextView tvRoomAction, @NonNull ImageView ivAvatar, @NonNull CircleView stateBubble, @NonNull CircleView stateDot, @NonNull ImageView ivStateIcon) {
    this.rootView = rootView;
    this.tvStateName = tvStateName;
    this.tvRoomAction = tvRoomAction;
    this.ivAvatar = ivAvatar;
    this.stateBubble = stateBubble;
    this.stateDot = stateDot;
    this.ivStateIcon = ivStateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentItemFriendStateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the item root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentItemFriendStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the item's own root; attaching, when asked, is
    // done by the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_item_friend_state, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentItemFriendStateBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants; a missing id gives null here rather than
    // an exception.
    TextView tvStateName = ViewBindings.findChildViewById(rootView, R.id.tvStateName);
    TextView tvRoomAction = ViewBindings.findChildViewById(rootView, R.id.tvRoomAction);
    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
    CircleView stateBubble = ViewBindings.findChildViewById(rootView, R.id.stateBubble);
    CircleView stateDot = ViewBindings.findChildViewById(rootView, R.id.stateDot);
    ImageView ivStateIcon = ViewBindings.findChildViewById(rootView, R.id.ivStateIcon);
    // All six are checked together, so the message cannot say which one was missing.
    if (tvStateName == null || tvRoomAction == null || ivAvatar == null || stateBubble == null || stateDot == null || ivStateIcon == null) {
      throw new NullPointerException("Missing required view in moment_item_friend_state");
    }
    return new MomentItemFriendStateBinding((LinearLayout) rootView, tvStateName, tvRoomAction, ivAvatar, stateBubble, stateDot, ivStateIcon);
  }
}
