/*
 * Gives typed access to msg_view_item_notify_switch: a FrameLayout root with the tv_open and
 * btn_open_notify TextViews and the iv_close and btn_close_notify_guide ImageViews. Both inflate
 * overloads inflate and then call bind. bind resolves the four ids through find in the order
 * tv_open, iv_close, btn_open_notify, btn_close_notify_guide, so the first absent one is named in
 * the exception.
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

/** Binding for msg_view_item_notify_switch: the FrameLayout root and the views its holder looks up by id. */
public final class MsgViewItemNotifySwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvOpen;
  @NonNull
  public final ImageView ivClose;
  /**
   * Declared as TextView, so btn_open_notify must be a TextView or a subclass in the layout.
   */
  @NonNull
  public final TextView btnOpenNotify;
  @NonNull
  public final ImageView btnCloseNotifyGuide;

  private MsgViewItemNotifySwitchBinding(FrameLayout rootView, TextView tvOpen, ImageView ivClose, TextView btnOpenNotify, ImageView btnCloseNotifyGuide) {
    this.rootView = rootView;
    this.tvOpen = tvOpen;
    this.ivClose = ivClose;
    this.btnOpenNotify = btnOpenNotify;
    this.btnCloseNotifyGuide = btnCloseNotifyGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_view_item_notify_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MsgViewItemNotifySwitchBinding bind(@NonNull View rootView) {
    return new MsgViewItemNotifySwitchBinding((FrameLayout) rootView, find(rootView, R.id.tv_open), find(rootView, R.id.iv_close), find(rootView, R.id.btn_open_notify), find(rootView, R.id.btn_close_notify_guide));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Among rootView's children, the first match in child order wins.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
