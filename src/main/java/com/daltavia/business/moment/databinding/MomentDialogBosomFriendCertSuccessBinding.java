/*
 * Gathers the views of moment_dialog_bosom_friend_cert_success: a reward list, two avatars, a
 * set-name text button, a close image and a cancel text. inflate turns the layout resource into a
 * view tree and calls bind. bind resolves all six children by id, throws if any is absent, and
 * stores them with the root. The root is held as a plain View, so bind casts nothing.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitAvatarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout moment_dialog_bosom_friend_cert_success. */
public final class MomentDialogBosomFriendCertSuccessBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot offers no layout-specific methods; callers that need them must cast
   * it themselves.
   */
  @NonNull private final View rootView;
  @NonNull public final RecyclerView rvRewards;
  @NonNull public final UiKitAvatarView selfAvatarView;
  @NonNull public final UiKitAvatarView friendAvatarView;
  @NonNull public final TextView btnSetName;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnCancel;

  private MomentDialogBosomFriendCertSuccessBinding(@NonNull View rootView, @NonNull RecyclerView rvRewards, @NonNull UiKitAvatarView selfAvatarView, @NonNull UiKitAvatarView friendAvatarView, @NonNull TextView btnSetName, @NonNull ImageView btnClose, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.rvRewards = rvRewards;
    this.selfAvatarView = selfAvatarView;
    this.friendAvatarView = friendAvatarView;
    this.btnSetName = btnSetName;
    this.btnClose = btnClose;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogBosomFriendCertSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, and parent, when given, only supplies layout parameters.
    // Attaching happens on the next line when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_dialog_bosom_friend_cert_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentDialogBosomFriendCertSuccessBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView and yields null when its id is missing, so the check
    // below catches every failure at once.
    RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, R.id.rvRewards);
    UiKitAvatarView selfAvatarView = ViewBindings.findChildViewById(rootView, R.id.selfAvatarView);
    UiKitAvatarView friendAvatarView = ViewBindings.findChildViewById(rootView, R.id.friendAvatarView);
    TextView btnSetName = ViewBindings.findChildViewById(rootView, R.id.btnSetName);
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
    TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
    if (rvRewards == null || selfAvatarView == null || friendAvatarView == null || btnSetName == null || btnClose == null || btnCancel == null) {
      throw new NullPointerException("Missing required view in moment_dialog_bosom_friend_cert_success");
    }
    // No cast is made, so any root view type is accepted as long as the six ids are found under
    // it.
    return new MomentDialogBosomFriendCertSuccessBinding(rootView, rvRewards, selfAvatarView, friendAvatarView, btnSetName, btnClose, btnCancel);
  }
}
