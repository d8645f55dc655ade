/*
 * Holds the FrameLayout root of a gift row in a public mutable field, which getRoot returns as is.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemKeepsakeGiftBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
