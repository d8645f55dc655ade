/*
 * Wraps msg_item_holder_enter_room_right: a FrameLayout root holding an ImageView icon_view and
 * the TextViews title_text, content_text and join_view. It has the same view types as the left
 * variant under different ids. inflate builds the views and delegates to bind, which finds each id
 * and passes the results to the private constructor.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_item_holder_enter_room_right: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderEnterRoomRightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView joinView;

  /**
   * titleText, contentText and joinView are all TextViews, so parameter order must stay in step
   * with bind.
   */
  private MsgItemHolderEnterRoomRightBinding(FrameLayout rootView, ImageView iconView, TextView titleText, TextView contentText, TextView joinView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.contentText = contentText;
    this.joinView = joinView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderEnterRoomRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderEnterRoomRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_enter_room_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderEnterRoomRightBinding bind(@NonNull View rootView) {
    // Ids are looked up left to right; the first one not found is named in the exception and stops
    // construction.
    return new MsgItemHolderEnterRoomRightBinding((FrameLayout) rootView, find(rootView, R.id.icon_view), find(rootView, R.id.title_text), find(rootView, R.id.content_text), find(rootView, R.id.join_view));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // The search covers the views below the root and returns null when nothing matches.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
