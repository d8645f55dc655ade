/*
 * Gives typed access to the message box list layout: a LinearLayout root holding a list, a title
 * bar and an empty-state text. inflate builds the tree from ValueIdsSeptenary.messageBoxListLayout
 * and passes it to bind. bind checks the three children in order and either returns the holder or
 * throws a NullPointerException naming the first missing ID.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

/**
 * A view binding class for the {@code ValueIdsSeptenary.messageBoxListLayout} layout.
 */
public final class MsgFragmentMessageBoxListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved through ResourceIds.recyclerView, the same ID the conversation list binding uses.
   * Each lookup is scoped to its own root, so the two do not clash.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final MemberTitleBar titleBar;

  /**
   * Resolved through the shared ResourceIds.textView ID, which the conversation list binding also
   * uses for its title.
   */
  @NonNull
  public final TextView emptyText;

  public MsgFragmentMessageBoxListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView messageList, @NonNull MemberTitleBar titleBar,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.titleBar = titleBar;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgFragmentMessageBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(ValueIdsSeptenary.messageBoxListLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgFragmentMessageBoxListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the ID of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.recyclerView;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = ResourceIds.titleBar;
      MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ResourceIds.textView;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views; the LinearLayout cast throws
      // ClassCastException if the layout's root is another type.
      return new MsgFragmentMessageBoxListBinding((LinearLayout) rootView, messageList, titleBar,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
