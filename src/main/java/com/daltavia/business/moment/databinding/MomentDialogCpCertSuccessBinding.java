/*
 * Holds the views of moment_dialog_cp_cert_success: a reward list, self and friend avatars, a
 * naming text button, a close image and a later text. inflate creates the tree and delegates to
 * bind. bind finds all six children by id, throws NullPointerException naming the layout if one is
 * absent, and builds the binding. The root is kept as a plain View, so bind needs no cast.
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

/** The views of layout moment_dialog_cp_cert_success. */
public final class MomentDialogCpCertSuccessBinding implements ViewBinding {
  /**
   * Plain View type; getRoot returns it unchanged.
   */
  @NonNull private final View rootView;
  @NonNull public final RecyclerView rvRewards;
  @NonNull public final UiKitAvatarView avSelf;
  @NonNull public final UiKitAvatarView avFriend;
  @NonNull public final TextView btnNaming;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView btnLater;

  private MomentDialogCpCertSuccessBinding(@NonNull View rootView, @NonNull RecyclerView rvRewards, @NonNull UiKitAvatarView avSelf, @NonNull UiKitAvatarView avFriend, @NonNull TextView btnNaming, @NonNull ImageView btnClose, @NonNull TextView btnLater) {
    this.rootView = rootView;
    this.rvRewards = rvRewards;
    this.avSelf = avSelf;
    this.avFriend = avFriend;
    this.btnNaming = btnNaming;
    this.btnClose = btnClose;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentDialogCpCertSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. The next line attaches by hand when asked, and
    // it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.moment_dialog_cp_cert_success, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentDialogCpCertSuccessBinding bind(@NonNull View rootView) {
    RecyclerView rvRewards = ViewBindings.findChildViewById(rootView, R.id.rvRewards);
    UiKitAvatarView avSelf = ViewBindings.findChildViewById(rootView, R.id.avSelf);
    UiKitAvatarView avFriend = ViewBindings.findChildViewById(rootView, R.id.avFriend);
    TextView btnNaming = ViewBindings.findChildViewById(rootView, R.id.btnNaming);
    ImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
    TextView btnLater = ViewBindings.findChildViewById(rootView, R.id.btnLater);
    // One combined check: if any of the six is null, the whole binding is refused.
    if (rvRewards == null || avSelf == null || avFriend == null || btnNaming == null || btnClose == null || btnLater == null) {
      throw new NullPointerException("Missing required view in moment_dialog_cp_cert_success");
    }
    return new MomentDialogCpCertSuccessBinding(rootView, rvRewards, avSelf, avFriend, btnNaming, btnClose, btnLater);
  }
}
