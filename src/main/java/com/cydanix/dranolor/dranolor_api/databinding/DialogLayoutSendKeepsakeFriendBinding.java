/*
 * Gives the send-keepsake-to-friend dialog typed access to its twelve child views. Both inflate
 * overloads end in bind, which looks each view up by id in field order and throws
 * NullPointerException naming the first id not found. Otherwise it hands every view, with the
 * LinearLayout root, to the private constructor. The binding only stores references and holds no
 * state of its own, so any click handling or tab state lives with whoever uses these fields.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_layout_send_keepsake_friend. */
public final class DialogLayoutSendKeepsakeFriendBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is set from bind's cast of the view passed in, so that view
   * must be a LinearLayout.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView btnRule;
  @NonNull public final ImageView btnClose;
  @NonNull public final ImageView ivSelfAvatar;
  @NonNull public final TextView tvSelfNickname;
  @NonNull public final ImageView ivGiftIcon;
  @NonNull public final TextView tvGiftPrice;
  @NonNull public final ImageView ivTargetAvatar;
  @NonNull public final TextView tvTargetNickname;
  /**
   * tvTab1 to tvTab3 are three independent TextViews; nothing in this class groups them or tracks
   * which one is selected.
   */
  @NonNull public final TextView tvTab1;
  @NonNull public final TextView tvTab2;
  @NonNull public final TextView tvTab3;
  @NonNull public final TextView btnSend;

  private DialogLayoutSendKeepsakeFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRule, @NonNull ImageView btnClose, @NonNull ImageView ivSelfAvatar, @NonNull TextView tvSelfNickname, @NonNull ImageView ivGiftIcon, @NonNull TextView tvGiftPrice, @NonNull ImageView ivTargetAvatar, @NonNull TextView tvTargetNickname, @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView btnSend) {
    this.rootView = rootView;
    this.btnRule = btnRule;
    this.btnClose = btnClose;
    this.ivSelfAvatar = ivSelfAvatar;
    this.tvSelfNickname = tvSelfNickname;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftPrice = tvGiftPrice;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvTargetNickname = tvTargetNickname;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.btnSend = btnSend;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no LayoutParams from a
   * parent.
   */
  @NonNull public static DialogLayoutSendKeepsakeFriendBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogLayoutSendKeepsakeFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the returned view the layout's own root;
    // inflating with attach true would return parent instead, and bind would then cast parent. A
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_send_keepsake_friend, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogLayoutSendKeepsakeFriendBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so the thrown message can name the view that was
    // absent.
    int id;
    id = R.id.btn_rule;
    TextView btnRule = ViewBindings.findChildViewById(rootView, id);
    if (btnRule == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.btn_close;
    ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
    if (btnClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_self_avatar;
    ImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivSelfAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_self_nickname;
    TextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvSelfNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_gift_icon;
    ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
    if (ivGiftIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_gift_price;
    // Example: if tv_gift_price is missing, the message is the prefix plus its full resource name,
    // ending in id/tv_gift_price, and the six lookups after it never run.
    TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvGiftPrice == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.iv_target_avatar;
    ImageView ivTargetAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivTargetAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_target_nickname;
    TextView tvTargetNickname = ViewBindings.findChildViewById(rootView, id);
    if (tvTargetNickname == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_tab1;
    TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
    if (tvTab1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_tab2;
    TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
    if (tvTab2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.tv_tab3;
    TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
    if (tvTab3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.btn_send;
    // btnSend is held as a TextView, so any TextView subclass under btn_send binds, but a view
    // outside the TextView hierarchy throws ClassCastException.
    TextView btnSend = ViewBindings.findChildViewById(rootView, id);
    if (btnSend == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // The root is passed separately from the children because findChildViewById never returns
    // rootView itself.
    return new DialogLayoutSendKeepsakeFriendBinding((LinearLayout) rootView, btnRule, btnClose, ivSelfAvatar, tvSelfNickname, ivGiftIcon, tvGiftPrice, ivTargetAvatar, tvTargetNickname, tvTab1, tvTab2, tvTab3, btnSend);
  }
}
