/*
 * Inflates or wraps the withdraw dialog layout and exposes its close image, amount text and two
 * button texts as final fields on a LinearLayout root. Both inflate overloads end in bind, which
 * looks up each view by id and stops with a NullPointerException naming the first missing id.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_new_user_first_withdraw_to_ali. */
public final class DialogNewUserFirstWithdrawToAliBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever view it receives to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView tvAmount;
  @NonNull public final TextView btnAlipay;
  @NonNull public final TextView btnWeixin;

  private DialogNewUserFirstWithdrawToAliBinding(LinearLayout rootView, ImageView btnClose, TextView tvAmount, TextView btnAlipay, TextView btnWeixin) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvAmount = tvAmount;
    this.btnAlipay = btnAlipay;
    this.btnWeixin = btnWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserFirstWithdrawToAliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserFirstWithdrawToAliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout params be built for that parent, while false
    // leaves attaching to the explicit addView below; attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.dialog_new_user_first_withdraw_to_ali, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogNewUserFirstWithdrawToAliBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so btn_close is checked first and a missing id stops
    // the chain before later ids are looked up.
    return new DialogNewUserFirstWithdrawToAliBinding((LinearLayout) rootView, find(rootView, R.id.btn_close), find(rootView, R.id.tv_amount), find(rootView, R.id.btn_alipay), find(rootView, R.id.btn_weixin));
  }

  /**
   * The id is turned into its full resource name with getResourceName, so a missing btn_weixin is
   * reported by name rather than as a bare integer.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
