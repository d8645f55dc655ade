/*
 * Wraps msg_item_holder_echo_right: a FrameLayout root with a FrameLayout bullet_layout, an
 * ImageView logo and a TextView content, one title view fewer than the left variant. Control runs
 * from inflate to bind, then to find for each id, and the private constructor stores the found
 * views.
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

/** Binding for msg_item_holder_echo_right: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderEchoRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout bulletLayout;
  @NonNull
  public final ImageView logo;
  @NonNull
  public final TextView content;

  private MsgItemHolderEchoRightBinding(FrameLayout rootView, FrameLayout bulletLayout, ImageView logo, TextView content) {
    this.rootView = rootView;
    this.bulletLayout = bulletLayout;
    this.logo = logo;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderEchoRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderEchoRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_echo_right, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderEchoRightBinding bind(@NonNull View rootView) {
    // The root cast and each typed field assignment can throw ClassCastException if the layout's
    // view classes differ from the declared fields.
    return new MsgItemHolderEchoRightBinding((FrameLayout) rootView, find(rootView, R.id.bullet_layout), find(rootView, R.id.logo), find(rootView, R.id.content));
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
