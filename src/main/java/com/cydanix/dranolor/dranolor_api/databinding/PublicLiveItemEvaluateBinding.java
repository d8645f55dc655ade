/*
 * Exposes a FrameLayout root for this row through a public non-final field; getRoot returns that
 * field without any lookup.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemEvaluateBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
