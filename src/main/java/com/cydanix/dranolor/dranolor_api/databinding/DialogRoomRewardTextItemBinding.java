/*
 * Wraps a layout whose root is a single TextView, so the binding is just that view, with no child
 * lookups.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_room_reward_text_item: one line of the reward dialog's text, the layout's only view. */
public final class DialogRoomRewardTextItemBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  private DialogRoomRewardTextItemBinding(@NonNull TextView rootView) { this.rootView = rootView; }

  @Override @NonNull public TextView getRoot() { return rootView; }

  @NonNull public static DialogRoomRewardTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_reward_text_item, parent, false);
    if (attachToParent) parent.addView(root);
    // Casts the inflated root directly, so a root that is not a TextView throws
    // ClassCastException. Adding to parent happens first, so parent must be non-null when
    // attachToParent is true.
    return new DialogRoomRewardTextItemBinding((TextView) root);
  }
}
