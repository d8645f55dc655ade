/*
 * Binds an item layout whose FrameLayout root holds a message TextView and two ImageViews,
 * lock_icon and resend_icon. inflate builds the tree, bind resolves the three ids in order, and
 * holders act only on the returned fields. Unlike the left text binding, this one does not require
 * tv_content.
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

/** Binding for msg_item_holder_text_right: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderTextRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView messageText;
  /**
   * The binding only stores these references and sets no visibility or content on them.
   */
  @NonNull
  public final ImageView lockIcon;
  @NonNull
  public final ImageView resendIcon;

  private MsgItemHolderTextRightBinding(FrameLayout rootView, TextView messageText, ImageView lockIcon, ImageView resendIcon) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.lockIcon = lockIcon;
    this.resendIcon = resendIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderTextRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because LayoutInflater accepts a null
    // parent but addView below needs one.
    View root = inflater.inflate(R.layout.msg_item_holder_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderTextRightBinding bind(@NonNull View rootView) {
    return new MsgItemHolderTextRightBinding((FrameLayout) rootView, find(rootView, R.id.message_text), find(rootView, R.id.lock_icon), find(rootView, R.id.resend_icon));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Null comes back when no descendant of rootView has the id, and the check below turns that
    // into an exception.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
