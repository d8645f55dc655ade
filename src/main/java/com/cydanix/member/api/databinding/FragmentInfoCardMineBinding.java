/*
 * Exposes a NestedScrollView as the ViewBinding root; getRoot returns whatever the public rootView
 * field holds.
 */
package com.cydanix.member.api.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentInfoCardMineBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
