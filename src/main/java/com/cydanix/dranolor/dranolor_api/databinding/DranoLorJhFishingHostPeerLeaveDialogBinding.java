/*
 * Holds typed references to the host peer leave dialog layout: the root, a content layout, a close
 * image, and confirm, title and content texts. inflate builds
 * R.layout.drano_lor_jh_fishing_host_peer_leave_dialog and passes its root to bind. bind checks
 * five child ids in order and either returns a fully filled binding or throws for the first absent
 * one. The root can be reached both through getRoot and through jhFishingHostPeerLeaveRoot.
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
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_host_peer_leave_dialog. */
public final class DranoLorJhFishingHostPeerLeaveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from rootView itself in bind, so it is always the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout jhFishingHostPeerLeaveRoot;

  /**
   * A ConstraintLayout under the root, separate from tvJhFishingHostPeerLeaveContent, which is a
   * TextView; their ids differ only by the tv_ prefix.
   */
  @NonNull
  public final ConstraintLayout jhFishingHostPeerLeaveContent;

  @NonNull
  public final ImageView ivJhFishingHostPeerLeaveClose;

  @NonNull
  public final TextView tvJhFishingHostPeerLeaveConfirm;

  @NonNull
  public final TextView tvJhFishingHostPeerLeaveTitle;

  @NonNull
  public final TextView tvJhFishingHostPeerLeaveContent;

  private DranoLorJhFishingHostPeerLeaveDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingHostPeerLeaveRoot, @NonNull ConstraintLayout jhFishingHostPeerLeaveContent, @NonNull ImageView ivJhFishingHostPeerLeaveClose, @NonNull TextView tvJhFishingHostPeerLeaveConfirm, @NonNull TextView tvJhFishingHostPeerLeaveTitle, @NonNull TextView tvJhFishingHostPeerLeaveContent) {
    this.rootView = rootView;
    this.jhFishingHostPeerLeaveRoot = jhFishingHostPeerLeaveRoot;
    this.jhFishingHostPeerLeaveContent = jhFishingHostPeerLeaveContent;
    this.ivJhFishingHostPeerLeaveClose = ivJhFishingHostPeerLeaveClose;
    this.tvJhFishingHostPeerLeaveConfirm = tvJhFishingHostPeerLeaveConfirm;
    this.tvJhFishingHostPeerLeaveTitle = tvJhFishingHostPeerLeaveTitle;
    this.tvJhFishingHostPeerLeaveContent = tvJhFishingHostPeerLeaveContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingHostPeerLeaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root carries no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingHostPeerLeaveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater build layout params for it without attaching.
    // addView below does the attaching, and it throws NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_host_peer_leave_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingHostPeerLeaveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup. For example, if the content, close and confirm views exist
    // but the title text does not, the block exits with id equal to
    // R.id.tv_jh_fishing_host_peer_leave_title.
    missingId: {
      id = R.id.jh_fishing_host_peer_leave_content;
      ConstraintLayout jhFishingHostPeerLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingHostPeerLeaveContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_host_peer_leave_close;
      ImageView ivJhFishingHostPeerLeaveClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingHostPeerLeaveClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_host_peer_leave_confirm;
      TextView tvJhFishingHostPeerLeaveConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingHostPeerLeaveConfirm == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_host_peer_leave_title;
      TextView tvJhFishingHostPeerLeaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingHostPeerLeaveTitle == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_host_peer_leave_content;
      TextView tvJhFishingHostPeerLeaveContent = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingHostPeerLeaveContent == null) {
        break missingId;
      }
      // rootView is cast and passed twice to fill both root fields. A root of another type throws
      // ClassCastException here, after every lookup has passed.
      return new DranoLorJhFishingHostPeerLeaveDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingHostPeerLeaveContent, ivJhFishingHostPeerLeaveClose, tvJhFishingHostPeerLeaveConfirm, tvJhFishingHostPeerLeaveTitle, tvJhFishingHostPeerLeaveContent);
    }
    // Resolves the failing id to its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
