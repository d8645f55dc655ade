/*
 * Wraps the drano_lor_jh_fishing_success_dialog layout and holds typed references to its root and
 * nine child views. Both inflate overloads create the view tree and then pass it to bind. bind
 * finds each child by id, and it is the only place an instance is built, so every reference field
 * is set once and never null. Callers read the public final fields to fill in avatars, names and
 * text, and pass getRoot to whatever shows the dialog.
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

/** Binding for drano_lor_jh_fishing_success_dialog. */
public final class DranoLorJhFishingSuccessDialogBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, as handed to bind. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout jhFishingSuccessRoot;

  @NonNull
  public final ConstraintLayout jhFishingSuccessContent;

  @NonNull
  public final ImageView ivJhFishingSuccessClose;

  @NonNull
  public final TextView tvJhFishingSuccessConfirm;

  @NonNull
  public final UiKitAvatarView avatarJhFishingSuccessSelf;

  @NonNull
  public final TextView tvJhFishingSuccessSelfName;

  @NonNull
  public final UiKitAvatarView avatarJhFishingSuccessPeer;

  @NonNull
  public final TextView tvJhFishingSuccessPeerName;

  @NonNull
  public final TextView tvJhFishingSuccessDesc;

  @NonNull
  public final TextView tvJhFishingSuccessCoin;

  /**
   * The constructor is private, so an instance can only come from bind, after every lookup has
   * succeeded.
   */
  private DranoLorJhFishingSuccessDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingSuccessRoot, @NonNull ConstraintLayout jhFishingSuccessContent, @NonNull ImageView ivJhFishingSuccessClose, @NonNull TextView tvJhFishingSuccessConfirm, @NonNull UiKitAvatarView avatarJhFishingSuccessSelf, @NonNull TextView tvJhFishingSuccessSelfName, @NonNull UiKitAvatarView avatarJhFishingSuccessPeer, @NonNull TextView tvJhFishingSuccessPeerName, @NonNull TextView tvJhFishingSuccessDesc, @NonNull TextView tvJhFishingSuccessCoin) {
    this.rootView = rootView;
    this.jhFishingSuccessRoot = jhFishingSuccessRoot;
    this.jhFishingSuccessContent = jhFishingSuccessContent;
    this.ivJhFishingSuccessClose = ivJhFishingSuccessClose;
    this.tvJhFishingSuccessConfirm = tvJhFishingSuccessConfirm;
    this.avatarJhFishingSuccessSelf = avatarJhFishingSuccessSelf;
    this.tvJhFishingSuccessSelfName = tvJhFishingSuccessSelfName;
    this.avatarJhFishingSuccessPeer = avatarJhFishingSuccessPeer;
    this.tvJhFishingSuccessPeerName = tvJhFishingSuccessPeerName;
    this.tvJhFishingSuccessDesc = tvJhFishingSuccessDesc;
    this.tvJhFishingSuccessCoin = tvJhFishingSuccessCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root then gets no layout params from a
   * container until someone adds it.
   */
  @NonNull
  public static DranoLorJhFishingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false means a non-null parent is used only to build the root's
    // layout params. The root is attached by hand on the next lines, so the inflated root, not the
    // parent, is what reaches bind.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_success_dialog, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before it searches. The first null result breaks out of this
    // block, skips the return and reaches the throw with id still naming the view that was
    // missing. Lookups run in field order, so if several views are missing, only the earliest one
    // is reported.
    missingId: {
      id = R.id.jh_fishing_success_content;
      // ViewBindings.findChildViewById searches the views below rootView. It returns null if
      // nothing there has this id.
      ConstraintLayout jhFishingSuccessContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingSuccessContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_success_close;
      ImageView ivJhFishingSuccessClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingSuccessClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_success_confirm;
      TextView tvJhFishingSuccessConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSuccessConfirm == null) {
        break missingId;
      }
      id = R.id.avatar_jh_fishing_success_self;
      UiKitAvatarView avatarJhFishingSuccessSelf = ViewBindings.findChildViewById(rootView, id);
      if (avatarJhFishingSuccessSelf == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_success_self_name;
      TextView tvJhFishingSuccessSelfName = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSuccessSelfName == null) {
        break missingId;
      }
      id = R.id.avatar_jh_fishing_success_peer;
      UiKitAvatarView avatarJhFishingSuccessPeer = ViewBindings.findChildViewById(rootView, id);
      if (avatarJhFishingSuccessPeer == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_success_peer_name;
      TextView tvJhFishingSuccessPeerName = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSuccessPeerName == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_success_desc;
      TextView tvJhFishingSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSuccessDesc == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_success_coin;
      TextView tvJhFishingSuccessCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingSuccessCoin == null) {
        break missingId;
      }
      // rootView must really be a ConstraintLayout, or this cast throws ClassCastException even
      // though all nine lookups succeeded.
      return new DranoLorJhFishingSuccessDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingSuccessContent, ivJhFishingSuccessClose, tvJhFishingSuccessConfirm, avatarJhFishingSuccessSelf, tvJhFishingSuccessSelfName, avatarJhFishingSuccessPeer, tvJhFishingSuccessPeerName, tvJhFishingSuccessDesc, tvJhFishingSuccessCoin);
    }
    // Worked case: if only tv_jh_fishing_success_coin is absent, the eight earlier lookups pass,
    // id holds R.id.tv_jh_fishing_success_coin, and getResourceName turns it into a readable
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
