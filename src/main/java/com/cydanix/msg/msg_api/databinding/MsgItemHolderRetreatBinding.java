/*
 * Binds an item layout whose FrameLayout root holds a FrameLayout container and two TextViews.
 * inflate builds the tree, and bind looks up layout_retreat, tv_content and tv_re_edit once. The
 * resulting fields are final, so binding another tree means calling bind on that tree's root.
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

/** Binding for msg_item_holder_retreat: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderRetreatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Held as a FrameLayout, so the XML element with this id must be a FrameLayout or a subclass of
   * it, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutRetreat;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvReEdit;

  private MsgItemHolderRetreatBinding(FrameLayout rootView, FrameLayout layoutRetreat, TextView tvContent, TextView tvReEdit) {
    this.rootView = rootView;
    this.layoutRetreat = layoutRetreat;
    this.tvContent = tvContent;
    this.tvReEdit = tvReEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderRetreatBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are ignored on this path because no parent is given to create
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderRetreatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_retreat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderRetreatBinding bind(@NonNull View rootView) {
    return new MsgItemHolderRetreatBinding((FrameLayout) rootView, find(rootView, R.id.layout_retreat), find(rootView, R.id.tv_content), find(rootView, R.id.tv_re_edit));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName itself throws Resources.NotFoundException if the id is unknown to the
      // resources, which replaces this message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
