/*
 * Exposes a LinearLayout root for a nickname chat row; with no constructor or bind, rootLayout
 * stays null until a caller assigns it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemChatNicknameBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
