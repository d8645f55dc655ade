/*
 * Binds the room cover picker dialog layout, whose root is a FrameLayout, to typed fields: a cover
 * image, two RecyclerViews and an empty-state view. inflate inflates the layout unattached, adds
 * it to the parent only on request, and delegates to bind. bind finds the four children in order
 * and stops at the first one that is missing, throwing with its resource name.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;

public final class PublicLiveDialogRoomCoverPickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final RecyclerView pickerList;

    @NonNull
    public final RecyclerView coverList;

    /**
     * Typed as a plain View, so a view of any type under empty_view satisfies bind.
     */
    @NonNull
    public final View emptyView;

    public PublicLiveDialogRoomCoverPickerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView coverImage, @NonNull RecyclerView pickerList,
            @NonNull RecyclerView coverList, @NonNull View emptyView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.pickerList = pickerList;
        this.coverList = coverList;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogRoomCoverPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; it must be non-null when attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(LayoutIds.public_live_dialog_room_cover_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogRoomCoverPickerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cover_image, picker_list, cover_list, empty_view. If both lists
        // are missing, the error names picker_list, because it is checked first.
        missingId: {
            id = ViewIds.cover_image;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = ViewIds.picker_list;
            RecyclerView pickerList = ViewBindings.findChildViewById(rootView, id);
            if (pickerList == null) {
                break missingId;
            }

            id = ViewIds.cover_list;
            RecyclerView coverList = ViewBindings.findChildViewById(rootView, id);
            if (coverList == null) {
                break missingId;
            }

            id = ViewIds.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a root that is not a
            // FrameLayout raises ClassCastException only when all four children were found.
            return new PublicLiveDialogRoomCoverPickerBinding((FrameLayout) rootView, coverImage,
                    pickerList, coverList, emptyView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
