/*
 * Maps msg_item_useful_chat_text to a FrameLayout root plus a SwipeMenuLayout and the tv_text,
 * tv_primary and tv_delete TextViews. Either inflate overload inflates and then calls bind, which
 * needs every one of those ids present and of the declared class. A missing id throws
 * NullPointerException naming it, and a class mismatch throws ClassCastException.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;
import com.cydanix.msg.msg_api.view.SwipeMenuLayout;

/** Binding for msg_item_useful_chat_text: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemUsefulChatTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Typed as SwipeMenuLayout, so swipe_layout in the layout must be that class or a subclass.
   */
  @NonNull
  public final SwipeMenuLayout swipeLayout;
  @NonNull
  public final TextView tvText;
  @NonNull
  public final TextView tvPrimary;
  @NonNull
  public final TextView tvDelete;

  private MsgItemUsefulChatTextBinding(FrameLayout rootView, SwipeMenuLayout swipeLayout, TextView tvText, TextView tvPrimary, TextView tvDelete) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvText = tvText;
    this.tvPrimary = tvPrimary;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemUsefulChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A root inflated without a parent has no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemUsefulChatTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching happens in the next step, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.msg_item_useful_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemUsefulChatTextBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, swipe_layout first and tv_delete last.
    return new MsgItemUsefulChatTextBinding((FrameLayout) rootView, find(rootView, R.id.swipe_layout), find(rootView, R.id.tv_text), find(rootView, R.id.tv_primary), find(rootView, R.id.tv_delete));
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
