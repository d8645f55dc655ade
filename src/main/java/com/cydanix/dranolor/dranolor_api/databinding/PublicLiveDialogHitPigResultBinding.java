/*
 * Binds the views of an inflated result dialog to typed final fields through a fixed sequence of
 * required lookups. inflate creates the tree from a layout resource and passes its root to bind,
 * attaching it to the parent first when asked. bind checks seven child ids one after another and
 * constructs the binding only if all of them resolve. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class PublicLiveDialogHitPigResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind supplies the root for both.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView pigImage;

    @NonNull
    public final Guideline secondGuideline;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final StateTextView descriptionText;

    /**
     * Filled from the view with the confirm_text id, not from an id of its own name.
     */
    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView extraText;

    public PublicLiveDialogHitPigResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline, @NonNull ImageView pigImage, @NonNull Guideline secondGuideline, @NonNull TextView resultText, @NonNull StateTextView descriptionText, @NonNull TextView amountText, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.pigImage = pigImage;
        this.secondGuideline = secondGuideline;
        this.resultText = resultText;
        this.descriptionText = descriptionText;
        this.amountText = amountText;
        this.extraText = extraText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogHitPigResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root that bind expects; parent
        // is still used for layout params.
        View root = inflater.inflate(LayoutIds.public_live_dialog_hit_pig_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogHitPigResultBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = ViewIds.guideline;
        // findChildViewById is generic, so the cast to the declared type is applied at this
        // assignment. A child of another type throws ClassCastException here, not a
        // NullPointerException.
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ViewIds.pig_image;
            ImageView pigImage = ViewBindings.findChildViewById(rootView, id);
            if (pigImage != null) {
                id = ViewIds.second_guideline;
                Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
                if (secondGuideline != null) {
                    id = ViewIds.result_text;
                    TextView resultText = ViewBindings.findChildViewById(rootView, id);
                    if (resultText != null) {
                        id = ViewIds.description_text;
                        StateTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = ViewIds.confirm_text;
                            // Because amountText is resolved through confirm_text, a missing view
                            // at this step is reported under the confirm_text name.
                            TextView amountText = ViewBindings.findChildViewById(rootView, id);
                            if (amountText != null) {
                                // Checked last, so it is tried only after the six earlier lookups
                                // have all succeeded.
                                id = ViewIds.extra_text;
                                TextView extraText = ViewBindings.findChildViewById(rootView, id);
                                if (extraText != null) {
                                    // The root is passed twice, filling both rootView and
                                    // contentLayout.
                                    return new PublicLiveDialogHitPigResultBinding(constraintLayout,
                                            constraintLayout, guideline, pigImage, secondGuideline, resultText,
                                            descriptionText, amountText, extraText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that returned null, so the message names that
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
