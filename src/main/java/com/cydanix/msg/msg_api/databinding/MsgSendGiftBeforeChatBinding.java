/*
 * Binds a FrameLayout that holds a StateButton, a RecyclerView and an ImageView, exposing them as
 * final fields. inflate builds the layout from ValueIdsSeptenary.msgSendGiftBeforeChat and hands
 * the result to bind, which looks the three children up in order and throws naming the first
 * missing one; getRoot returns the root bind was given.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateButton;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

public final class MsgSendGiftBeforeChatBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final StateButton sendButton;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final ImageView iconView;

  public MsgSendGiftBeforeChatBinding(@NonNull FrameLayout rootView,
      @NonNull StateButton sendButton, @NonNull RecyclerView giftList,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.giftList = giftList;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgSendGiftBeforeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done by hand below, so the view passed to bind is always the inflated layout rather than the
    // parent.
    View root = inflater.inflate(ValueIdsSeptenary.msgSendGiftBeforeChat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgSendGiftBeforeChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The lookup order sets which id a failure reports: with sendButton present and giftList
      // absent, id is ResourceIds.giftList when the block is left and iconView is never searched.
      id = ResourceIds.giftSendButton;
      StateButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = ResourceIds.giftList;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = ResourceIds.giftIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new MsgSendGiftBeforeChatBinding((FrameLayout) rootView, sendButton, giftList,
          iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
