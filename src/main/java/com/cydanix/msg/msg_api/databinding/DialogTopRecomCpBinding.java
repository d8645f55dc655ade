/*
 * Binds dialog_top_recom_cp, whose FrameLayout root holds one required TopRecomView. Only the
 * three-argument inflate is offered. bind performs a single lookup inline and throws if the view
 * is absent, so every returned binding holds a non-null topRecomView.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;
import com.cydanix.msg.msg_api.view.TopRecomView;

/** Binding for dialog_top_recom_cp: the FrameLayout root and its recommend card. */
public final class DialogTopRecomCpBinding implements ViewBinding {
  /**
   * The inflated FrameLayout, reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TopRecomView topRecomView;

  private DialogTopRecomCpBinding(@NonNull FrameLayout rootView, @NonNull TopRecomView topRecomView) {
    this.rootView = rootView;
    this.topRecomView = topRecomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopRecomCpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root. parent only supplies layout params
    // unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.dialog_top_recom_cp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopRecomCpBinding bind(@NonNull View rootView) {
    int id = R.id.top_recom_view;
    // The TopRecomView type is inferred from this assignment, so a view of another class under
    // this id throws ClassCastException here rather than returning null.
    TopRecomView topRecomView = ViewBindings.findChildViewById(rootView, id);
    if (topRecomView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // concat yields the same text as the + form used by the other bindings, naming the id as
      // package:id/top_recom_view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a FrameLayout, after the lookup
    // has already succeeded.
    return new DialogTopRecomCpBinding((FrameLayout) rootView, topRecomView);
  }
}
