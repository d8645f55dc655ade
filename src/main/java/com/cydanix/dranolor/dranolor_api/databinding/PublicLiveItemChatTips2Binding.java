/*
 * Holds the LinearLayout root of a second tips row; nothing here sets rootLayout, so it stays null
 * until assigned from outside.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemChatTips2Binding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
