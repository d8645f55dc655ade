/*
 * Binds a small item whose FrameLayout root holds an image and a second, untyped child view. The
 * binding is made either after inflating the layout in inflate or directly through bind. bind
 * resolves both children by ID, throws with the name of the first absent one, and only then builds
 * the binding.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;

public final class ItemShituTaskStudentAvatarBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Typed as plain View, so any view class carrying the overlayView ID satisfies the lookup.
     */
    @NonNull
    public final View overlayView;

    public ItemShituTaskStudentAvatarBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage,
            @NonNull View overlayView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachment off and adds the root to parent only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static ItemShituTaskStudentAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.itemShituTaskStudentAvatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShituTaskStudentAvatarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If the avatarImage lookup fails, the break skips the overlayView lookup and the message
        // names avatarImage. The cast to FrameLayout runs only after both children are found.
        missingId: {
            id = ViewIds.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ViewIds.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            return new ItemShituTaskStudentAvatarBinding((FrameLayout) rootView, avatarImage, overlayView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
