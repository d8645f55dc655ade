/*
 * Binds a pop-menu row made of a FrameLayout root with one TextView stored as labelText; bind
 * finds it by textId and returns the binding, otherwise it throws naming that id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;

public final class PublicLiveItemHpjyPopMenuBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public PublicLiveItemHpjyPopMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView labelText) {
        this.rootLayout = rootView;
        this.labelText = labelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemHpjyPopMenuBinding bind(@NonNull View rootView) {
        // Uses the same textId as the level badge binding, so the text child in either layout
        // carries that id.
        int id = DranolorApiConstants.textId;
        TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelText != null) {
            // rootView must be a FrameLayout; the cast comes after the label is found.
            return new PublicLiveItemHpjyPopMenuBinding((FrameLayout) rootView, labelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
