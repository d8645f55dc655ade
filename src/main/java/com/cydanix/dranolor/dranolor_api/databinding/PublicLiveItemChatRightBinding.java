/*
 * Gives typed access to a right-aligned chat row: a StateConstraintLayout root holding an avatar,
 * an image and a StateTextView for content. bind resolves these children in order and only then
 * constructs the binding, which exposes the root through getRoot.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveItemChatRightBinding implements ViewBinding {
    @NonNull
    public final StateTextView contentText;
    @NonNull
    public final UiKitAvatarView avatarView;
    @NonNull
    public final StateConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;

    /**
     * The parameter order (avatar, image, content) differs from the field declaration order; each
     * is assigned by name, so positional callers must follow the parameter list.
     */
    public PublicLiveItemChatRightBinding(@NonNull StateConstraintLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView imageView, @NonNull StateTextView contentText) {
        this.rootLayout = rootView;
        this.avatarView = avatarView;
        this.imageView = imageView;
        this.contentText = contentText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public StateConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemChatRightBinding bind(@NonNull View rootView) {
        // The order is avatar, image, content; a missing image is reported with rightImageViewId
        // because id is reassigned just before that lookup.
        int id = DranolorApiConstants.avatarViewId;
        UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = DranolorApiConstants.rightImageViewId;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = DranolorApiConstants.contentTextId;
                StateTextView contentText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                if (contentText != null) {
                    // Casting the root last means a wrong root type is only detected after every
                    // child lookup succeeds.
                    return new PublicLiveItemChatRightBinding((StateConstraintLayout) rootView, avatarView, imageView, contentText);
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
