/*
 * Wraps a ConstraintLayout root for ViewBinding; no constructor or binder sets rootView, so
 * getRoot returns null until the public field is assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DranoLorJhFishingNoTicketItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
