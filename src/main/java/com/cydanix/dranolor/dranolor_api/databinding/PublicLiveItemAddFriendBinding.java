/*
 * Exposes a FrameLayout kept in a public, non-final field as this ViewBinding's root; getRoot
 * hands back the field's current value.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemAddFriendBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
