/*
 * Holds a plain View root in a public, non-final field set by callers; getRoot returns whatever
 * was assigned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRvPretendCpIndicatorBinding implements ViewBinding {
    @NonNull
    public View root;

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
