/*
 * Gives the room reward join-family dialog typed access to its close button, earnings text, text
 * container and action button. inflate builds the layout and adds it to parent when asked. bind
 * casts the root to ConstraintLayout, and the constructor then resolves the four children through
 * DialogBindings.find in field order.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_room_reward_join_family. */
public final class DialogRoomRewardJoinFamilyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView earningsText;
  @NonNull public final LinearLayout textContainer;
  @NonNull public final TextView button;

  private DialogRoomRewardJoinFamilyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // Lookups run here in field order, so closeButton is resolved first; how absent views are
    // handled depends on DialogBindings.find.
    closeButton = DialogBindings.find(rootView, R.id.close_button);
    earningsText = DialogBindings.find(rootView, R.id.earnings_text);
    textContainer = DialogBindings.find(rootView, R.id.text_container);
    button = DialogBindings.find(rootView, R.id.button);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static DialogRoomRewardJoinFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_reward_join_family, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static DialogRoomRewardJoinFamilyBinding bind(@NonNull View rootView) {
    return new DialogRoomRewardJoinFamilyBinding((ConstraintLayout) rootView);
  }
}
