package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup the small dialog bindings share: a required child by id, or the error naming it. */
final class DialogBindings {
  private DialogBindings() {}

  @NonNull static <T extends View> T find(@NonNull View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
