/*
 * Exposes the msg_item_useful_chat_audio layout as typed fields: a SwipeMenuLayout, an
 * AudioLongView and three TextViews under a FrameLayout root. inflate builds the tree, and bind
 * resolves the five ids through find in the order swipe_layout, tv_title, tv_audio, tv_secondary,
 * tv_delete. The first missing id in that order is the one reported, and no instance exists unless
 * all five are found.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.cydanix.msg.msg_api.view.AudioLongView;
import com.cydanix.msg.msg_api.view.SwipeMenuLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_item_useful_chat_audio: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemUsefulChatAudioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final SwipeMenuLayout swipeLayout;
  @NonNull
  public final TextView tvTitle;
  /**
   * Typed as AudioLongView, so the layout's tv_audio view must be that class or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final AudioLongView tvAudio;
  @NonNull
  public final TextView tvSecondary;
  @NonNull
  public final TextView tvDelete;

  private MsgItemUsefulChatAudioBinding(FrameLayout rootView, SwipeMenuLayout swipeLayout, TextView tvTitle, AudioLongView tvAudio, TextView tvSecondary, TextView tvDelete) {
    this.rootView = rootView;
    this.swipeLayout = swipeLayout;
    this.tvTitle = tvTitle;
    this.tvAudio = tvAudio;
    this.tvSecondary = tvSecondary;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemUsefulChatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemUsefulChatAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_useful_chat_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static MsgItemUsefulChatAudioBinding bind(@NonNull View rootView) {
    return new MsgItemUsefulChatAudioBinding((FrameLayout) rootView, find(rootView, R.id.swipe_layout), find(rootView, R.id.tv_title), find(rootView, R.id.tv_audio), find(rootView, R.id.tv_secondary), find(rootView, R.id.tv_delete));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Looks only beneath rootView's children, not at rootView itself.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
