/*
 * Exposes a plain View root for an indicator row; getRoot returns the public rootView field, which
 * is null until set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemIndicatorBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
