/*
 * Keeps a RelativeLayout root for a game-select row in a public field; callers set it, and getRoot
 * returns it unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemFleetGameSelectBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }
}
