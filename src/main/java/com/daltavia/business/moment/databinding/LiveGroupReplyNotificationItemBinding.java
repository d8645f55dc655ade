/*
 * Wraps a RelativeLayout root for the ViewBinding interface; getRoot returns whatever the public,
 * non-final rootView field holds.
 */
package com.daltavia.business.moment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveGroupReplyNotificationItemBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
