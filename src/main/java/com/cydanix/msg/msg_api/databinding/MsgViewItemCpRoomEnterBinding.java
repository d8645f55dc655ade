/*
 * Wraps msg_view_item_cp_room_enter as a FrameLayout root, an inner FrameLayout under
 * layout_enter, two ImageViews and three TextViews. inflate builds the tree and forwards it to
 * bind, which resolves the six ids through find before calling the private constructor. Callers
 * can also bind a view they already hold, and the fields never change after construction.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_view_item_cp_room_enter: the FrameLayout root and the views its holder looks up by id. */
public final class MsgViewItemCpRoomEnterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * A FrameLayout nested inside the root and distinct from rootView, since find never matches the
   * root itself; getRoot returns the outer one.
   */
  @NonNull
  public final FrameLayout layoutEnter;
  @NonNull
  public final ImageView ivAvatarLeft;
  @NonNull
  public final ImageView ivAvatarRight;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvExpire;

  /**
   * ivAvatarLeft and ivAvatarRight share a type, as do the three TextViews, so swapping their
   * order here or in bind still compiles but wires the wrong view.
   */
  private MsgViewItemCpRoomEnterBinding(FrameLayout rootView, FrameLayout layoutEnter, ImageView ivAvatarLeft, ImageView ivAvatarRight, TextView tvName, TextView tvStatus, TextView tvExpire) {
    this.rootView = rootView;
    this.layoutEnter = layoutEnter;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvExpire = tvExpire;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemCpRoomEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemCpRoomEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the attach flag is handled below.
    View root = inflater.inflate(R.layout.msg_view_item_cp_room_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemCpRoomEnterBinding bind(@NonNull View rootView) {
    // If the layout holds the same id twice, find returns the first match in child order.
    return new MsgViewItemCpRoomEnterBinding((FrameLayout) rootView, find(rootView, R.id.layout_enter), find(rootView, R.id.iv_avatar_left), find(rootView, R.id.iv_avatar_right), find(rootView, R.id.tv_name), find(rootView, R.id.tv_status), find(rootView, R.id.tv_expire));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
