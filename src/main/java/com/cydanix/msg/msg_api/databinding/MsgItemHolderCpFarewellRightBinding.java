/*
 * Wraps msg_item_holder_cp_farewell_right: a FrameLayout root holding a FrameLayout container, an
 * ImageView icon and a TextView content. Its shape mirrors the left variant under different ids,
 * and the flow is the same: inflate builds the views, bind resolves each id through find, and the
 * private constructor keeps the results in final fields.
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

/** Binding for msg_item_holder_cp_farewell_right: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderCpFarewellRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView content;

  /**
   * container and rootView share the FrameLayout type, so their argument order must stay aligned
   * with bind; the compiler would accept them swapped.
   */
  private MsgItemHolderCpFarewellRightBinding(FrameLayout rootView, FrameLayout container, ImageView icon, TextView content) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderCpFarewellRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderCpFarewellRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_cp_farewell_right, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation and only when the caller asked; a null parent at this
      // point throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderCpFarewellRightBinding bind(@NonNull View rootView) {
    // If the container id resolves to a view that is not a FrameLayout, the cast implied by the
    // generic find throws ClassCastException.
    return new MsgItemHolderCpFarewellRightBinding((FrameLayout) rootView, find(rootView, R.id.container), find(rootView, R.id.icon), find(rootView, R.id.content));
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
