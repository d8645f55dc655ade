/*
 * Binds msg_view_item_menu_popup: the FrameLayout root, the menu_text TextView and a divider typed
 * as plain View. inflate creates the tree and delegates to bind, which looks up both ids through
 * find and fails before construction if either is absent.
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

/** Binding for msg_view_item_menu_popup: the FrameLayout root and the views its holder looks up by id. */
public final class MsgViewItemMenuPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView menuText;
  /**
   * Plain View type, so whatever class the layout uses for divider passes bind.
   */
  @NonNull
  public final View divider;

  private MsgViewItemMenuPopupBinding(FrameLayout rootView, TextView menuText, View divider) {
    this.rootView = rootView;
    this.menuText = menuText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root even when attachToParent is true. The addView below
    // does that, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.msg_view_item_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgViewItemMenuPopupBinding bind(@NonNull View rootView) {
    return new MsgViewItemMenuPopupBinding((FrameLayout) rootView, find(rootView, R.id.menu_text), find(rootView, R.id.divider));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Null unless some child of rootView, or a view under one, has the id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
