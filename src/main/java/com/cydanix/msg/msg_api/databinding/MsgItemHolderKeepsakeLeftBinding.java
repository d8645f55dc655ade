/*
 * Binds an item layout whose FrameLayout root holds a FrameLayout container, an ImageView and two
 * TextViews, all of them required. inflate produces the tree, and bind resolves the four ids in
 * declaration order before it builds the object, so a holder can set the image and both texts
 * directly through the fields.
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

/** Binding for msg_item_holder_keepsake_left: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderKeepsakeLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * layoutGift and the three views after it are each found separately under the root, so the code
   * does not require them to be nested inside layoutGift.
   */
  @NonNull
  public final FrameLayout layoutGift;
  @NonNull
  public final ImageView ivGiftIcon;
  @NonNull
  public final TextView tvGiftName;
  @NonNull
  public final TextView tvGiftPrice;

  private MsgItemHolderKeepsakeLeftBinding(FrameLayout rootView, FrameLayout layoutGift, ImageView ivGiftIcon, TextView tvGiftName, TextView tvGiftPrice) {
    this.rootView = rootView;
    this.layoutGift = layoutGift;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderKeepsakeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderKeepsakeLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_keepsake_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderKeepsakeLeftBinding bind(@NonNull View rootView) {
    // All four finds run before the constructor. If only tv_gift_price is absent, the first three
    // succeed, the fourth throws, and no binding is returned.
    return new MsgItemHolderKeepsakeLeftBinding((FrameLayout) rootView, find(rootView, R.id.layout_gift), find(rootView, R.id.iv_gift_icon), find(rootView, R.id.tv_gift_name), find(rootView, R.id.tv_gift_price));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Returned as T through an unchecked cast, so the field's declared type, ImageView or
    // TextView, is enforced at the call in bind.
    return view;
  }
}
