/*
 * Exposes the views of the pay_dialog_order_pay layout: title, close and price texts, a tip, two
 * selectable pay-method rows each with its own selected marker, and a pay button. The static
 * inflate builds the tree and hands its root to bind. bind fetches the nine children by id in a
 * fixed order and throws on the first one it cannot find; otherwise it passes them with the root
 * to the private constructor. Every field is final and set once.
 */
package com.cydanix.pay.api.databinding;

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

import com.mltech.cyrerex.R;

/**
 * Binding for pay_dialog_order_pay.
 */
public final class PayDialogOrderPayBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final ImageView ivAlipaySelected;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final ImageView ivWechatSelected;

  @NonNull
  public final TextView btnPay;

  private PayDialogOrderPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull TextView tvPrice, @NonNull TextView tvTip, @NonNull LinearLayout layoutAlipay, @NonNull ImageView ivAlipaySelected, @NonNull LinearLayout layoutWechat, @NonNull ImageView ivWechatSelected, @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvPrice = tvPrice;
    this.tvTip = tvTip;
    this.layoutAlipay = layoutAlipay;
    this.ivAlipaySelected = ivAlipaySelected;
    this.layoutWechat = layoutWechat;
    this.ivWechatSelected = ivWechatSelected;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView so that bind always receives this layout's
    // root, not the parent.
    View root = inflater.inflate(R.layout.pay_dialog_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogOrderPayBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.layoutAlipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      // The rows and their selected markers are all searched from the root, not from inside each
      // row, so each marker needs an id that is unique across the whole layout.
      id = R.id.ivAlipaySelected;
      ImageView ivAlipaySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelected == null) {
        break missingId;
      }

      id = R.id.layoutWechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.ivWechatSelected;
      ImageView ivWechatSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSelected == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the root must be a LinearLayout for
      // this cast.
      return new PayDialogOrderPayBinding((LinearLayout) rootView, tvTitle, ivClose, tvPrice, tvTip, layoutAlipay, ivAlipaySelected, layoutWechat, ivWechatSelected, btnPay);
    }
    // For example, a layout that lacks ivWechatSelected but has everything else passes seven
    // checks, breaks at the eighth, and this line names ivWechatSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
