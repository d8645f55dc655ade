/*
 * Holds typed references to the views of the red-package result dialog and builds them in one of
 * two ways: by inflating that layout, or by binding a root that is already inflated. inflate
 * always inflates the layout unattached, adds the root to the parent only if asked, and then
 * passes the root to bind, so both paths run the same lookups. bind checks each required child in
 * a fixed order. It fails with the resource name of the first child that is absent. All fields are
 * final and are set once in the constructor.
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

import app.ids.LayoutIds;
import privacy.ViewIds;

public final class PublicLiveDialogRedPackageResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This is not a separate child: bind fills it with the root view itself, so it is the same
     * object as rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final TextView descView;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView actionView;

    public PublicLiveDialogRedPackageResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView image,
            @NonNull TextView titleView, @NonNull TextView amountView, @NonNull TextView descView,
            @NonNull TextView timeView, @NonNull TextView actionView) {
        this.rootView = rootView;
        this.container = container;
        this.image = image;
        this.titleView = titleView;
        this.amountView = amountView;
        this.descView = descView;
        this.timeView = timeView;
        this.actionView = actionView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogRedPackageResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so parent only supplies layout params;
        // addView then attaches it on request. parent must be non-null when attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(LayoutIds.public_live_dialog_red_package_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogRedPackageResultBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one error path. id is assigned before
        // each lookup, so it names the view that failed. For example, if image and title are found
        // but result_amount is not, id stays at ViewIds.result_amount.
        missingId: {
            // If the root is not a ConstraintLayout, this throws ClassCastException before any
            // child is looked up.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ViewIds.result_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.result_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.result_amount;
            TextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            id = ViewIds.result_desc;
            TextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = ViewIds.result_time;
            TextView timeView = ViewBindings.findChildViewById(rootView, id);
            if (timeView == null) {
                break missingId;
            }

            id = ViewIds.result_action;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            return new PublicLiveDialogRedPackageResultBinding((ConstraintLayout) rootView,
                    container, image, titleView, amountView, descView, timeView, actionView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message ends with the full resource
        // name returned by getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
