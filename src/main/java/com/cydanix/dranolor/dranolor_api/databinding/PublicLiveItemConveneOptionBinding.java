/*
 * Holds a FrameLayout root for an option row; there is no constructor or bind, so the public
 * rootLayout field must be assigned before getRoot is used.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemConveneOptionBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
