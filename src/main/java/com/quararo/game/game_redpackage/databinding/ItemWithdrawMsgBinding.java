/*
 * Binds one cash-out message row: a LinearLayout root with an avatar image, a nickname text and a
 * content text. bind looks each view up by id and throws NullPointerException if one is absent.
 * The private constructor then stores the references, and both inflate overloads reach that path.
 */
package com.quararo.game.game_redpackage.databinding;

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

/** The views of layout item_withdraw_msg. */
public final class ItemWithdrawMsgBinding implements ViewBinding {
  /**
   * The root is private; callers add it to a parent through getRoot, typed as LinearLayout.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvContent;

  private ItemWithdrawMsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_withdraw_msg, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawMsgBinding bind(@NonNull View rootView) {
    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.ivAvatar);
    TextView tvNickname = ViewBindings.findChildViewById(rootView, R.id.tvNickname);
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    // All three views are required; there is no optional child in this binding.
    if (ivAvatar == null || tvNickname == null || tvContent == null) {
      throw new NullPointerException("Missing required view in item_withdraw_msg");
    }
    // The cast needs the layout's root element to be a LinearLayout.
    return new ItemWithdrawMsgBinding((LinearLayout) rootView, ivAvatar, tvNickname, tvContent);
  }
}
