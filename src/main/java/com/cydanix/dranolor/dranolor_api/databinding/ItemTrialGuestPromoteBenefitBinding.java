/*
 * Wraps a benefit item whose root FrameLayout holds an ImageView and two TextViews. Instances come
 * from bind or the constructor, always given an already inflated view. bind finds icon, title and
 * description in that order, then either returns the binding or throws naming the first missing
 * child.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;

public final class ItemTrialGuestPromoteBenefitBinding implements ViewBinding {
    @NonNull
    public final TextView descText;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView titleText;

    public ItemTrialGuestPromoteBenefitBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView descText) {
        this.root = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTrialGuestPromoteBenefitBinding bind(@NonNull View rootView) {
        // id always holds the id currently searched; if icon is found but the title is not, the
        // message names benefitTitleTextId and descText is never looked up.
        int id = DranolorApiConstants.iconId;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The titleText field is filled from the view carrying benefitTitleTextId, so the
            // layout's title must use that id.
            id = DranolorApiConstants.benefitTitleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = DranolorApiConstants.descTextId;
                TextView descText = ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    // The FrameLayout cast runs only after all three children are found; any other
                    // root type then fails with ClassCastException.
                    return new ItemTrialGuestPromoteBenefitBinding((FrameLayout) rootView, icon,
                            titleText, descText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
