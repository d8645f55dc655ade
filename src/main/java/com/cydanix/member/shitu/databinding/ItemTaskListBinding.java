/*
 * Wraps a ConstraintLayout root for the ViewBinding interface; the public field is mutable, and
 * getRoot returns it as is, null until assigned.
 */
package com.cydanix.member.shitu.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTaskListBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
