/*
 * Binds public_live_dialog_invite_room: an avatar ImageView and four TextViews under a
 * LinearLayout root. inflate produces the tree and passes it to bind. bind looks up the five ids
 * in field order inside a labeled block, builds the binding when all are present, and otherwise
 * throws once with the resource name of the first id it failed to find.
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

/** Binding for public_live_dialog_invite_room: the inviter and the three answers. */
public final class PublicLiveDialogInviteRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvBusy;
  @NonNull
  public final TextView tvLater;
  @NonNull
  public final TextView tvEnter;

  /**
   * Only bind calls this, after every view was found, so all five fields are non-null. Four
   * parameters share the TextView type, so swapped arguments would compile and misbind.
   */
  private PublicLiveDialogInviteRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvContent,
      @NonNull TextView tvBusy, @NonNull TextView tvLater, @NonNull TextView tvEnter) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
    this.tvBusy = tvBusy;
    this.tvLater = tvLater;
    this.tvEnter = tvEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveDialogInviteRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so inflate returns the layout root. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_dialog_invite_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveDialogInviteRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding the id being searched. For example, if
    // iv_avatar, tv_content and tv_busy are found but tv_later is not, the exception names
    // tv_later and tv_enter is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.tv_busy;
      TextView tvBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvBusy == null) {
        break missingId;
      }
      id = R.id.tv_later;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }
      id = R.id.tv_enter;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }
      // Casts the root to LinearLayout only after all five children are found.
      return new PublicLiveDialogInviteRoomBinding((LinearLayout) rootView, ivAvatar, tvContent, tvBusy, tvLater, tvEnter);
    }
    // Reached only through a break, and converts the recorded id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
