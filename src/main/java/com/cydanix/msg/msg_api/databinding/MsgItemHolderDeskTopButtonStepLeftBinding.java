/*
 * Wraps msg_item_holder_desk_top_button_step_left: a FrameLayout root with two nested FrameLayouts
 * (step_layout and step_button), two TextViews (content_text and step_text) and an ImageView
 * (step_icon). inflate creates the tree and calls bind, which resolves the five ids in order
 * through find. The private constructor then stores them in final fields, so each holds a view
 * that was present at bind time.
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

/** Binding for msg_item_holder_desk_top_button_step_left: the FrameLayout root and the views its holder looks up by id. */
public final class MsgItemHolderDeskTopButtonStepLeftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final FrameLayout stepLayout;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final FrameLayout stepButton;
  @NonNull
  public final TextView stepText;
  @NonNull
  public final ImageView stepIcon;

  /**
   * rootView, stepLayout and stepButton are all FrameLayouts, and contentText and stepText are
   * both TextViews, so argument order must stay aligned with bind; a swap would still compile.
   */
  private MsgItemHolderDeskTopButtonStepLeftBinding(FrameLayout rootView, FrameLayout stepLayout, TextView contentText, FrameLayout stepButton, TextView stepText, ImageView stepIcon) {
    this.rootView = rootView;
    this.stepLayout = stepLayout;
    this.contentText = contentText;
    this.stepButton = stepButton;
    this.stepText = stepText;
    this.stepIcon = stepIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemHolderDeskTopButtonStepLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHolderDeskTopButtonStepLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_holder_desk_top_button_step_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHolderDeskTopButtonStepLeftBinding bind(@NonNull View rootView) {
    // If step_text is missing, the lookups before it have already succeeded, but nothing is kept
    // and the exception names step_text.
    return new MsgItemHolderDeskTopButtonStepLeftBinding((FrameLayout) rootView, find(rootView, R.id.step_layout), find(rootView, R.id.content_text), find(rootView, R.id.step_button), find(rootView, R.id.step_text), find(rootView, R.id.step_icon));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message carries the id's full resource name, so the absent view can be traced to its
      // layout entry.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
