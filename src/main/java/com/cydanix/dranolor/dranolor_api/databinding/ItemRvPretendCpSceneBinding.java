/*
 * Holds a FrameLayout root in a public, non-final field that callers assign; getRoot returns it as
 * is.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemRvPretendCpSceneBinding implements ViewBinding {
    @NonNull
    public FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
