/*
 * Wraps an inflated chat-row layout whose root is a StateConstraintLayout and holds typed
 * references to its frame, avatar and name views. The static bind looks up the three children in a
 * fixed order and builds the binding only when all of them are present. getRoot then hands back
 * the root view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemChatLightRightBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final StateConstraintLayout rootLayout;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final TextView nameText;

    /**
     * Stores views that are already resolved; bind is the shown caller and passes the root itself
     * as rootView.
     */
    public PublicLiveItemChatLightRightBinding(@NonNull StateConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull UiKitAvatarView avatarView, @NonNull TextView nameText) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemChatLightRightBinding bind(@NonNull View rootView) {
        // Lookups run frame, then avatar, then name, and id is overwritten before each one, so a
        // missing avatar makes the exception name the avatar id, not the frame id.
        int id = DranolorApiConstants.frameLayoutId;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = DranolorApiConstants.avatarViewId;
            UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView != null) {
                id = DranolorApiConstants.nameTextId;
                TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (nameText != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another type throws ClassCastException rather than the missing-view error.
                    return new PublicLiveItemChatLightRightBinding((StateConstraintLayout) rootView, frameLayout, avatarView, nameText);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
