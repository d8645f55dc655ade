/*
 * Wraps a single FrameLayout as a ViewBinding whose getRoot returns the held rootView field
 * directly.
 */
package com.cydanix.member.api.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class JhItemMineHonorTitleBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
