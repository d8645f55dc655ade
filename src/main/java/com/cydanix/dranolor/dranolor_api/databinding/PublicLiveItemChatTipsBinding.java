/*
 * Exposes the LinearLayout root of a tips row through getRoot, which returns whatever the public
 * rootLayout field currently holds.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemChatTipsBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
