/*
 * Wraps the drano_lor_jh_mining_success_dialog layout and exposes twelve required children: a
 * content container, close and confirm controls, self and peer names, avatars and frames, a
 * relation icon, a hint, and a coin number. inflate builds the tree and passes its root to bind.
 * bind checks each view right after looking it up and throws at once if it is missing. The root
 * view is kept only in the private rootView field, which getRoot returns.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_mining_success_dialog. */
public final class DranoLorJhMiningSuccessDialogBinding implements ViewBinding {
  /**
   * The root is held once here, with no second public alias, so callers reach it through getRoot.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ConstraintLayout jhMiningSuccessContent;
  @NonNull public final ImageView ivJhMiningSuccessClose;
  @NonNull public final TextView tvJhMiningSuccessConfirm;
  @NonNull public final TextView selfName;
  @NonNull public final TextView peerName;
  @NonNull public final ImageView iconRelation;
  @NonNull public final TextView addHint;
  @NonNull public final TextView coinNumber;
  @NonNull public final UiKitAvatarView avatarJhMiningSuccessSelf;
  @NonNull public final UiKitAvatarView avatarJhMiningSuccessPeer;
  @NonNull public final ImageView ivJhMiningSuccessSelfFrame;
  @NonNull public final ImageView ivJhMiningSuccessPeerFrame;

  private DranoLorJhMiningSuccessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhMiningSuccessContent, @NonNull ImageView ivJhMiningSuccessClose, @NonNull TextView tvJhMiningSuccessConfirm, @NonNull TextView selfName, @NonNull TextView peerName, @NonNull ImageView iconRelation, @NonNull TextView addHint, @NonNull TextView coinNumber, @NonNull UiKitAvatarView avatarJhMiningSuccessSelf, @NonNull UiKitAvatarView avatarJhMiningSuccessPeer, @NonNull ImageView ivJhMiningSuccessSelfFrame, @NonNull ImageView ivJhMiningSuccessPeerFrame) {
    this.rootView = rootView;
    this.jhMiningSuccessContent = jhMiningSuccessContent;
    this.ivJhMiningSuccessClose = ivJhMiningSuccessClose;
    this.tvJhMiningSuccessConfirm = tvJhMiningSuccessConfirm;
    this.selfName = selfName;
    this.peerName = peerName;
    this.iconRelation = iconRelation;
    this.addHint = addHint;
    this.coinNumber = coinNumber;
    this.avatarJhMiningSuccessSelf = avatarJhMiningSuccessSelf;
    this.avatarJhMiningSuccessPeer = avatarJhMiningSuccessPeer;
    this.ivJhMiningSuccessSelfFrame = ivJhMiningSuccessSelfFrame;
    this.ivJhMiningSuccessPeerFrame = ivJhMiningSuccessPeerFrame;
  }

  /**
   * This returns the ConstraintLayout that bind cast from the view it was given.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * With no parent and no attachment, the caller has to add getRoot to a container or dialog
   * itself.
   */
  @NonNull public static DranoLorJhMiningSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DranoLorJhMiningSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this point, because attachToRoot is false.
    View root = inflater.inflate(R.layout.drano_lor_jh_mining_success_dialog, parent, false);
    // If attachToParent is true and parent is null, the addView call throws. Callers that attach
    // must pass a container.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The lookups run in a fixed order, and each is followed by its own null check. A missing view
   * throws before any later view is searched for, so at most one absent id is ever reported.
   */
  @NonNull public static DranoLorJhMiningSuccessDialogBinding bind(@NonNull View rootView) {
    // The lookup's generic return takes the type of the local variable, so a view of a different
    // class under this id fails with ClassCastException rather than returning null.
    ConstraintLayout jhMiningSuccessContent = ViewBindings.findChildViewById(rootView, R.id.jh_mining_success_content);
    // The message is built only on failure: the id is turned into its package:id/entry resource
    // name and appended to the fixed prefix.
    if (jhMiningSuccessContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.jh_mining_success_content));
    ImageView ivJhMiningSuccessClose = ViewBindings.findChildViewById(rootView, R.id.iv_jh_mining_success_close);
    if (ivJhMiningSuccessClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_jh_mining_success_close));
    TextView tvJhMiningSuccessConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_jh_mining_success_confirm);
    if (tvJhMiningSuccessConfirm == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_jh_mining_success_confirm));
    TextView selfName = ViewBindings.findChildViewById(rootView, R.id.self_name);
    if (selfName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.self_name));
    TextView peerName = ViewBindings.findChildViewById(rootView, R.id.peer_name);
    if (peerName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peer_name));
    ImageView iconRelation = ViewBindings.findChildViewById(rootView, R.id.icon_relation);
    if (iconRelation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.icon_relation));
    TextView addHint = ViewBindings.findChildViewById(rootView, R.id.add_hint);
    if (addHint == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.add_hint));
    // For example, if coin_number is missing while the seven views before it exist, the call fails
    // here and the name of coin_number is reported.
    TextView coinNumber = ViewBindings.findChildViewById(rootView, R.id.coin_number);
    if (coinNumber == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coin_number));
    UiKitAvatarView avatarJhMiningSuccessSelf = ViewBindings.findChildViewById(rootView, R.id.avatar_jh_mining_success_self);
    if (avatarJhMiningSuccessSelf == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_jh_mining_success_self));
    UiKitAvatarView avatarJhMiningSuccessPeer = ViewBindings.findChildViewById(rootView, R.id.avatar_jh_mining_success_peer);
    if (avatarJhMiningSuccessPeer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar_jh_mining_success_peer));
    ImageView ivJhMiningSuccessSelfFrame = ViewBindings.findChildViewById(rootView, R.id.iv_jh_mining_success_self_frame);
    if (ivJhMiningSuccessSelfFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_jh_mining_success_self_frame));
    ImageView ivJhMiningSuccessPeerFrame = ViewBindings.findChildViewById(rootView, R.id.iv_jh_mining_success_peer_frame);
    if (ivJhMiningSuccessPeerFrame == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_jh_mining_success_peer_frame));
    // All twelve lookups have succeeded by now. The root must also be a ConstraintLayout, or this
    // cast throws.
    return new DranoLorJhMiningSuccessDialogBinding((ConstraintLayout) rootView, jhMiningSuccessContent, ivJhMiningSuccessClose, tvJhMiningSuccessConfirm, selfName, peerName, iconRelation, addHint, coinNumber, avatarJhMiningSuccessSelf, avatarJhMiningSuccessPeer, ivJhMiningSuccessSelfFrame, ivJhMiningSuccessPeerFrame);
  }
}
