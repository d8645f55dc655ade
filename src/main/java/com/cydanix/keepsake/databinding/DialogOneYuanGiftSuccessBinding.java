/*
 * Wraps the dialog_one_yuan_gift_success layout: a LinearLayout root, an ImageView ivClose and a
 * TextView btnWithdraw. inflate builds the tree and calls bind, which resolves both children by id
 * or throws.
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

/** Binding for dialog_one_yuan_gift_success: the views its screen binds by id. */
public final class DialogOneYuanGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final TextView btnWithdraw;

  /**
   * Reachable only through bind, so both view arguments have already passed the null check in
   * find.
   */
  private DialogOneYuanGiftSuccessBinding(LinearLayout rootView, ImageView ivClose, TextView btnWithdraw) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.btnWithdraw = btnWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneYuanGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneYuanGiftSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still builds the root's layout parameters from
    // parent. The manual addView below then uses those parameters.
    View root = inflater.inflate(R.layout.dialog_one_yuan_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneYuanGiftSuccessBinding bind(@NonNull View rootView) {
    // btn_withdraw must be a TextView even though its name reads as a button; a Button, being a
    // TextView subclass, would also pass the cast.
    return new DialogOneYuanGiftSuccessBinding((LinearLayout) rootView, find(rootView, R.id.iv_close), find(rootView, R.id.btn_withdraw));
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
