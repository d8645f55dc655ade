/*
 * Binds a layout whose FrameLayout root contains one custom MsgPrologueCardView, so the holder
 * reaches that view as a typed field. inflate builds the tree from the resource, and bind looks up
 * prologue_card_view once.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.cydanix.msg.msg_api.view.MsgPrologueCardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for msg_item_holder_prologue_card: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderPrologueCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Typed as the custom view class, so if the XML puts this id on a different view class, bind
   * fails with ClassCastException.
   */
  @NonNull
  public final MsgPrologueCardView prologueCardView;

  private MsgItemHolderPrologueCardBinding(FrameLayout rootView, MsgPrologueCardView prologueCardView) {
    this.rootView = rootView;
    this.prologueCardView = prologueCardView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderPrologueCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderPrologueCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating the custom view runs its constructors, so any exception they throw surfaces from
    // this call before bind is reached.
    View root = inflater.inflate(R.layout.msg_item_holder_prologue_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderPrologueCardBinding bind(@NonNull View rootView) {
    // The root cast comes before the lookup, and only this one id is required.
    return new MsgItemHolderPrologueCardBinding((FrameLayout) rootView, find(rootView, R.id.prologue_card_view));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
