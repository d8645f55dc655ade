/*
 * Holds the LinearLayout root of a first-level category row; getRoot returns the public rootLayout
 * field, which nothing here initialises.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemFirstCategoryBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
