/*
 * Wraps an inflated cover item whose root is a LinearLayout holding a ShapeableImageView, a
 * TextView and a plain View, and exposes them as final fields. inflate creates the view tree and
 * hands it to bind. bind looks up the three children by id in a fixed order, then either builds
 * the binding or throws an exception that names the first child it could not find.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;

public final class ItemPublicLiveRoomCoverBinding implements ViewBinding {
    @NonNull
    public final ShapeableImageView coverImage;

    @NonNull
    public final View footer;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView title;

    public ItemPublicLiveRoomCoverBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView coverImage, @NonNull TextView title,
            @NonNull View footer) {
        this.root = rootView;
        this.coverImage = coverImage;
        this.title = title;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPublicLiveRoomCoverBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so it always holds the id last searched; when a
        // lookup returns null, the exception below reports exactly that view.
        int id = DranolorApiConstants.coverImageId;
        ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = DranolorApiConstants.titleId;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = DranolorApiConstants.footerId;
                View footer = ViewBindings.findChildViewById(rootView, id);
                if (footer != null) {
                    // The cast runs only after all three children are found, so a root that is not
                    // a LinearLayout fails here with ClassCastException.
                    return new ItemPublicLiveRoomCoverBinding((LinearLayout) rootView, coverImage, title, footer);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemPublicLiveRoomCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply layout params; if
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.itemPublicLiveRoomCover, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
