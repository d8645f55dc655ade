package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding for the included weak guide to add a playmate in the room; the guide is its root view alone. */
public final class WeakGuideAddPlaymateInRoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private WeakGuideAddPlaymateInRoomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakGuideAddPlaymateInRoomBinding bind(@NonNull View rootView) {
    return new WeakGuideAddPlaymateInRoomBinding(rootView);
  }
}
