/*
 * Inflates or wraps the red packet dialog layout and holds its message text, amount text and
 * receive button text on a LinearLayout root. inflate always routes through bind, which resolves
 * each id through find and throws at the first one absent from the tree.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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

/** Binding for dialog_new_user_red_packet. */
public final class DialogNewUserRedPacketBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvMessage;
  @NonNull public final TextView tvAmount;
  @NonNull public final TextView btnReceive;

  private DialogNewUserRedPacketBinding(LinearLayout rootView, TextView tvMessage, TextView tvAmount, TextView btnReceive) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvAmount = tvAmount;
    this.btnReceive = btnReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root get layout params from the parent; the
    // addView on the next line then attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_new_user_red_packet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogNewUserRedPacketBinding bind(@NonNull View rootView) {
    // tv_message is checked before tv_amount and btn_receive because the find calls run in
    // argument order; a root that is not a LinearLayout fails the cast.
    return new DialogNewUserRedPacketBinding((LinearLayout) rootView, find(rootView, R.id.tv_message), find(rootView, R.id.tv_amount), find(rootView, R.id.btn_receive));
  }

  /**
   * Generic so each call site gets its field's type without a cast; the message carries the full
   * resource name of the id that was not found.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
