/*
 * Inflates or binds a row layout made of a ConstraintLayout root with a button, a
 * StateConstraintLayout content area, an image, a title and a divider. inflate builds the view
 * tree from LayoutIds.cpRoomBg, optionally adds it to the parent, and delegates to bind, which
 * resolves the five children in a fixed order. The resulting binding keeps final references to
 * every view and returns the root from getRoot.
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

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateButton;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;

public final class PublicLiveItemCpRoomBgBinding implements ViewBinding {
    @NonNull
    public final StateButton button;
    @NonNull
    public final StateConstraintLayout contentLayout;
    /**
     * Typed only as View, so any view class carrying dividerId satisfies the lookup without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    public PublicLiveItemCpRoomBgBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton button, @NonNull StateConstraintLayout contentLayout, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull View divider) {
        this.rootLayout = rootView;
        this.button = button;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemCpRoomBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params while still
        // returning the inflated root itself, which bind needs; attaching is then done by hand.
        View root = inflater.inflate(LayoutIds.cpRoomBg, parent, false);
        // When this is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveItemCpRoomBgBinding bind(@NonNull View rootView) {
        // Lookups go button, content layout, image, title, divider; if both the title and the
        // divider are missing, only the title id is reported because the chain stops at the first
        // null.
        int id = DranolorApiConstants.buttonId;
        StateButton button = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = DranolorApiConstants.contentLayoutId;
            StateConstraintLayout contentLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = DranolorApiConstants.imageViewId;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = DranolorApiConstants.titleTextId;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = DranolorApiConstants.dividerId;
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // The root cast is deferred until all five children exist.
                            return new PublicLiveItemCpRoomBgBinding((ConstraintLayout) rootView, button, contentLayout, imageView, titleText, divider);
                        }
                    }
                }
            }
        }
        // id holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
