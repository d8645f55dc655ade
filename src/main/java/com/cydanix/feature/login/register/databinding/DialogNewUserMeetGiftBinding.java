/*
 * Holds typed references to the close icon, gift container and join button of the new-user gift
 * dialog layout, so callers avoid repeated lookups. Both inflate overloads produce a root view and
 * pass it to bind. bind looks up each required child by id and stops at the first one that is
 * absent. The private constructor only stores what bind found, and its final fields describe one
 * inflated view tree for the binding's lifetime.
 */
package com.cydanix.feature.login.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;
import com.mltech.cyrerex.R;

/** Binding for dialog_new_user_meet_gift. */
public final class DialogNewUserMeetGiftBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final FlexboxLayout flexGifts;
  @NonNull public final TextView btnJoin;

  private DialogNewUserMeetGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull FlexboxLayout flexGifts, @NonNull TextView btnJoin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.flexGifts = flexGifts;
    this.btnJoin = btnJoin;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * No parent is given, so the layout root's layout_ attributes from XML are not applied until the
   * view is placed in a container.
   */
  @NonNull public static DialogNewUserMeetGiftBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static DialogNewUserMeetGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards by hand. With attachToParent true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_new_user_meet_gift, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogNewUserMeetGiftBinding bind(@NonNull View rootView) {
    ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
    // A missing id ends binding with that id's resource name in the message. For example, a layout
    // without iv_close fails here before flex_gifts is looked up.
    if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    FlexboxLayout flexGifts = ViewBindings.findChildViewById(rootView, R.id.flex_gifts);
    if (flexGifts == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.flex_gifts));
    TextView btnJoin = ViewBindings.findChildViewById(rootView, R.id.btn_join);
    if (btnJoin == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_join));
    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException.
    return new DialogNewUserMeetGiftBinding((FrameLayout) rootView, ivClose, flexGifts, btnJoin);
  }
}
