/*
 * Wraps a room list item whose root ConstraintLayout holds a cover image, four icons, two nested
 * ConstraintLayout panels, two StateTextViews and two TextViews. inflate builds the tree and
 * passes it to bind. bind casts the root first, then searches for eleven children in a fixed
 * order, nesting each lookup inside the previous one's success. The binding is built only when
 * every child exists; otherwise the exception names the first child that is missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class ItemSixRoomListTtBinding implements ViewBinding {
    @NonNull
    public final StateTextView actionText;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ConstraintLayout panelLeft;

    @NonNull
    public final ConstraintLayout panelRight;

    @NonNull
    public final StateTextView tagText;

    /**
     * bind sets root and the container field below from the same argument, so both refer to the
     * one root ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView cover;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Parameter order differs from field declaration order, and bind passes its arguments by
     * position. Any reordering here must be matched there, especially among the four ImageView
     * parameters and the several TextView parameters, which the compiler cannot tell apart.
     */
    public ItemSixRoomListTtBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ShapeableImageView cover, @NonNull ImageView icon1, @NonNull ImageView icon2,
            @NonNull ImageView icon3, @NonNull ImageView icon4,
            @NonNull ConstraintLayout panelLeft, @NonNull ConstraintLayout panelRight,
            @NonNull StateTextView tagText, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull StateTextView actionText) {
        // Each field is assigned from the parameter of the same name; root and container receive
        // the same object when built through bind.
        this.root = rootView;
        this.container = container;
        this.cover = cover;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;
        this.tagText = tagText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSixRoomListTtBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any child id is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Lookups run in this order: cover, icon1 to icon4, panelLeft, panelRight, tagText,
        // titleText, subtitleText, actionText. id tracks the current one. For example, if cover
        // through panelLeft exist but panelRight does not, the message reports panelRightId and
        // the later views are never searched.
        int id = DranolorApiConstants.coverId;
        ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover != null) {
            id = DranolorApiConstants.icon1Id;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 != null) {
                id = DranolorApiConstants.icon2Id;
                ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
                if (icon2 != null) {
                    id = DranolorApiConstants.icon3Id;
                    ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
                    if (icon3 != null) {
                        id = DranolorApiConstants.icon4Id;
                        ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
                        if (icon4 != null) {
                            id = DranolorApiConstants.panelLeftId;
                            ConstraintLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
                            if (panelLeft != null) {
                                id = DranolorApiConstants.panelRightId;
                                ConstraintLayout panelRight = ViewBindings.findChildViewById(rootView, id);
                                if (panelRight != null) {
                                    id = DranolorApiConstants.tagTextId;
                                    StateTextView tagText = ViewBindings.findChildViewById(rootView, id);
                                    if (tagText != null) {
                                        id = DranolorApiConstants.titleTextId;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = DranolorApiConstants.subtitleTextId;
                                            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                            if (subtitleText != null) {
                                                id = DranolorApiConstants.actionTextId;
                                                StateTextView actionText = ViewBindings.findChildViewById(rootView, id);
                                                if (actionText != null) {
                                                    // container is passed twice, filling both the root
                                                    // field and the container field.
                                                    return new ItemSixRoomListTtBinding(container, container, cover,
                                                            icon1, icon2, icon3, icon4, panelLeft, panelRight,
                                                            tagText, titleText, subtitleText, actionText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null; getResourceName turns the numeric id left in id
        // into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSixRoomListTtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the view is attached below only when asked,
        // and that requires a non-null parent.
        View root = inflater.inflate(LayoutIds.itemSixRoomListTt, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
