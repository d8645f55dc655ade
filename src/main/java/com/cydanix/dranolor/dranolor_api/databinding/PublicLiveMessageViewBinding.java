/*
 * Binds a message area made of a RecyclerView, two SkillBuffEffectView instances and a new-message
 * tip TextView under a ConstraintLayout root. inflate creates the area, and bind resolves the four
 * children through nested null checks. Construction happens only in the innermost branch, and any
 * failure falls through to one throw that names the last id tried.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.view.SkillBuffEffectView;

/** Binding for public_live_message_view. */
public final class PublicLiveMessageViewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RecyclerView messageList;
  /**
   * Two views of the same custom type, told apart only by id buff_effect2_view versus
   * buff_effect3_view.
   */
  @NonNull public final SkillBuffEffectView buffEffect2View;
  @NonNull public final SkillBuffEffectView buffEffect3View;
  @NonNull public final TextView newMessageTip;

  private PublicLiveMessageViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView messageList, @NonNull SkillBuffEffectView buffEffect2View, @NonNull SkillBuffEffectView buffEffect3View, @NonNull TextView newMessageTip) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.buffEffect2View = buffEffect2View;
    this.buffEffect3View = buffEffect3View;
    this.newMessageTip = newMessageTip;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * Forwards with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull public static PublicLiveMessageViewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static PublicLiveMessageViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_message_view, parent, false);
    // Runs after inflating with attachToRoot false; a null parent with attachToParent true throws
    // here.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveMessageViewBinding bind(@NonNull View rootView) {
    // Each nested if sets id before its lookup. When one lookup yields null, control drops out of
    // every enclosing if to the throw with id still holding that failed id. For example, a missing
    // buff_effect3_view is reported even though message_list and buff_effect2_view were found, and
    // new_message_tip is never searched.
    int id = R.id.message_list;
    RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
    if (messageList != null) {
      id = R.id.buff_effect2_view;
      SkillBuffEffectView buffEffect2View = ViewBindings.findChildViewById(rootView, id);
      if (buffEffect2View != null) {
        id = R.id.buff_effect3_view;
        SkillBuffEffectView buffEffect3View = ViewBindings.findChildViewById(rootView, id);
        if (buffEffect3View != null) {
          id = R.id.new_message_tip;
          TextView newMessageTip = ViewBindings.findChildViewById(rootView, id);
          if (newMessageTip != null) {
            return new PublicLiveMessageViewBinding((ConstraintLayout) rootView, messageList, buffEffect2View, buffEffect3View, newMessageTip);
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
