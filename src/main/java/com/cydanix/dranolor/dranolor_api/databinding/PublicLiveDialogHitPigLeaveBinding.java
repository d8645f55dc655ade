/*
 * Wraps the views of an inflated dialog layout as typed final fields, so callers reach each child
 * without further lookups. inflate builds the view tree from a layout resource, optionally adds it
 * to a parent, and then hands the root to bind. bind looks up six required children in a fixed
 * order, casting each one, and builds the instance only when every lookup succeeds. The first
 * missing child stops the walk and raises a NullPointerException that names the id that failed.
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

public final class PublicLiveDialogHitPigLeaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Refers to the same ConstraintLayout object as rootView, because bind passes the root for
     * both constructor arguments.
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
    public final StateTextView titleText;

    @NonNull
    public final StateTextView descriptionText;

    @NonNull
    public final TextView confirmText;

    public PublicLiveDialogHitPigLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline, @NonNull ImageView pigImage, @NonNull Guideline secondGuideline, @NonNull StateTextView titleText, @NonNull StateTextView descriptionText, @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.guideline = guideline;
        this.pigImage = pigImage;
        this.secondGuideline = secondGuideline;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogHitPigLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated layout root rather than the
        // parent, and bind needs that root. Passing parent still lets it supply layout params. The
        // root is added to parent afterwards, and only when asked.
        View root = inflater.inflate(LayoutIds.public_live_dialog_hit_pig_leave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogHitPigLeaveBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
        // ClassCastException before a single child is looked up.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so when a lookup returns null it still holds the id
        // that failed. For example, if pig_image is absent, the nested checks fall through with id
        // equal to pig_image.
        int id = ViewIds.guideline;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ViewIds.pig_image;
            ImageView pigImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pigImage != null) {
                id = ViewIds.second_guideline;
                Guideline secondGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (secondGuideline != null) {
                    id = ViewIds.title_text;
                    StateTextView titleText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.description_text;
                        StateTextView descriptionText = (StateTextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = ViewIds.confirm_text;
                            TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (confirmText != null) {
                                // Reached only when all six lookups found a view of the expected
                                // type.
                                return new PublicLiveDialogHitPigLeaveBinding(constraintLayout, constraintLayout, guideline, pigImage, secondGuideline, titleText, descriptionText, confirmText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the resource name of the last id tried goes
        // into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
