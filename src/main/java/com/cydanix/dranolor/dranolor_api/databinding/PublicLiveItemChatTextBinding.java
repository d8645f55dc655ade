/*
 * Wraps a LinearLayout root for a text chat row; the field is public and mutable, and getRoot
 * simply returns its current value.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemChatTextBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
