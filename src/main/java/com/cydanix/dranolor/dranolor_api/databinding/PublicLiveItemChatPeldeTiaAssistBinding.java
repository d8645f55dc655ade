/*
 * Holds a ConstraintLayout root for this chat row in a public, non-final field that callers set
 * directly; getRoot returns that field unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemChatPeldeTiaAssistBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
