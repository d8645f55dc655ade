/*
 * Keeps the FrameLayout root of an image-list row in a public field that callers assign; getRoot
 * returns it unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemLeagueAssistantImageListBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
