/*
 * Binds the item_one_yuan_gift layout: a LinearLayout root holding a tag TextView, an icon
 * ImageView and a title TextView. It can be inflated on its own. DialogOneYuanGiftPackageBinding
 * also uses bind for its three gift items, passing in a subtree that is already inflated.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.keepsake.R;

/** Binding for item_one_yuan_gift: the views its screen binds by id. */
public final class ItemOneYuanGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvTitle;

  private ItemOneYuanGiftBinding(LinearLayout rootView, TextView tagView, ImageView ivIcon, TextView tvTitle) {
    this.rootView = rootView;
    this.tagView = tagView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneYuanGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneYuanGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays manual, so bind always receives the item root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.item_one_yuan_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneYuanGiftBinding bind(@NonNull View rootView) {
    // Searches start at the given rootView, so for the dialog's items each call is limited to one
    // item's subtree and the repeated ids cannot cross over.
    return new ItemOneYuanGiftBinding((LinearLayout) rootView, find(rootView, R.id.tag_view), find(rootView, R.id.iv_icon), find(rootView, R.id.tv_title));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // When an item is bound from the gift package dialog, this exception propagates out of that
      // dialog's bind and stops its construction.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
