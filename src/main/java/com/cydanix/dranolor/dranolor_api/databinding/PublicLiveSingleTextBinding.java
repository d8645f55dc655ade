/*
 * Exposes a TextView as a binding root; callers assign the public field, and getRoot returns it
 * unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveSingleTextBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
