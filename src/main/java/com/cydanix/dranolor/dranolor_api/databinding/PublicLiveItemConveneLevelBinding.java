/*
 * Binds a level badge made of a FrameLayout root with one required TextView found by textId; bind
 * returns a binding with both references, or throws when the text view is absent.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;

public final class PublicLiveItemConveneLevelBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView levelText;

    public PublicLiveItemConveneLevelBinding(@NonNull FrameLayout rootView, @NonNull TextView levelText) {
        this.rootLayout = rootView;
        this.levelText = levelText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemConveneLevelBinding bind(@NonNull View rootView) {
        // The lookup uses the shared textId constant rather than a level-specific one, so the
        // layout's text child must carry that id.
        int id = DranolorApiConstants.textId;
        TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (levelText != null) {
            // The root is cast to FrameLayout only after the child is found; any other root type
            // raises ClassCastException here.
            return new PublicLiveItemConveneLevelBinding((FrameLayout) rootView, levelText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
