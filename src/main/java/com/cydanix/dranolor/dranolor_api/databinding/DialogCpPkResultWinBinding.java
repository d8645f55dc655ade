/*
 * Inflates dialog_cp_pk_result_win and keeps typed references to its FrameLayout root, a
 * ConstraintLayout child and a TextView. Binding walks the two ids in order within a labeled
 * block; whichever is missing first ends the walk, and the id left in the local variable is the
 * one turned into the error's resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_cp_pk_result_win. */
public final class DialogCpPkResultWinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final TextView contentText;

  private DialogCpPkResultWinBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout childLayout, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.childLayout = childLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpPkResultWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpPkResultWinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params at this step; addView attaches afterwards and throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_pk_result_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpPkResultWinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children were missing, only child_layout would be reported, since the block exits
      // on the first miss.
      id = R.id.child_layout;
      ConstraintLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }
      // Both references are non-null here; a root that is not a FrameLayout makes this cast throw.
      return new DialogCpPkResultWinBinding((FrameLayout) rootView, childLayout, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
