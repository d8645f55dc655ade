/*
 * Wraps msg_item_holder_audio_right: a FrameLayout root with a required AudioLongView and an
 * ImageView for the lock icon. inflate creates the views and delegates to bind, which resolves
 * both ids through find before the private constructor stores them, so a binding is returned only
 * when both were found.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.cydanix.msg.msg_api.view.AudioLongView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_item_holder_audio_right: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderAudioRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final AudioLongView audioView;
  @NonNull
  public final ImageView lockIcon;

  private MsgItemHolderAudioRightBinding(FrameLayout rootView, AudioLongView audioView, ImageView lockIcon) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is never passed to the inflater, so the root is attached only by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.msg_item_holder_audio_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderAudioRightBinding bind(@NonNull View rootView) {
    // audio_view is resolved before lock_icon; if both are absent, the error names audio_view.
    return new MsgItemHolderAudioRightBinding((FrameLayout) rootView, find(rootView, R.id.audio_view), find(rootView, R.id.lock_icon));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName yields the full package:type/entry form, for example ending in
      // id/lock_icon, so the message identifies the absent id.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
