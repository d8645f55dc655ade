/*
 * getRoot returns whatever ConstraintLayout was last assigned to the public rootView field, and
 * null until one is assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFamilyShopListBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
