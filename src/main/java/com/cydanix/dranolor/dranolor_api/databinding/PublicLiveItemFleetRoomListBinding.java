/*
 * Wraps the ConstraintLayout root of a room-list row; with no bind method, the binding is only
 * usable after rootLayout is assigned from outside.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PublicLiveItemFleetRoomListBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootLayout;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
