/*
 * Inflates dialog_family_invite and keeps typed references to its ConstraintLayout root and seven
 * required children, two images and five texts. bind searches them in field order, from avatar to
 * close_view, inside a labeled block; any miss breaks out and the error is built from the id in
 * hand, so when several views are missing only the first one in that order is named. The
 * constructor only stores what bind found and does no checking of its own.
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

/** Binding for dialog_family_invite. */
public final class DialogFamilyInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView acceptView;

  @NonNull
  public final TextView rejectView;

  @NonNull
  public final ImageView closeView;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views from the same tree.
   */
  private DialogFamilyInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView rewardText, @NonNull TextView acceptView, @NonNull TextView rejectView, @NonNull ImageView closeView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rewardText = rewardText;
    this.acceptView = acceptView;
    this.rejectView = rejectView;
    this.closeView = closeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching in this method; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_family_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children rather than the root itself,
      // and a root that is not a ViewGroup has none, so in that case this first lookup fails and
      // the error names avatar.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.reward_text;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }
      id = R.id.accept_view;
      // The lookup result is cast to the declared local type; if the view at accept_view is not a
      // TextView this assignment throws ClassCastException, not the missing-view error.
      TextView acceptView = ViewBindings.findChildViewById(rootView, id);
      if (acceptView == null) {
        break missingId;
      }
      id = R.id.reject_view;
      TextView rejectView = ViewBindings.findChildViewById(rootView, id);
      if (rejectView == null) {
        break missingId;
      }
      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      // The cast needs a ConstraintLayout root, matching the field and getRoot types.
      return new DialogFamilyInviteBinding((ConstraintLayout) rootView, avatar, titleText, subtitleText, rewardText, acceptView, rejectView, closeView);
    }
    // Resources.getResourceName returns the full package:type/entry form, so a missing close_view
    // yields a message ending in id/close_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
