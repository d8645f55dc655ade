/*
 * Binds a chat row whose root FrameLayout directly contains a required TextView; bind resolves
 * that one child and returns the binding, or throws naming the missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;

public final class PublicLiveItemChatReleaseSkillBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TextView textView;

    /**
     * rootView and frameLayout are separate parameters, but bind passes the same object for both,
     * so both fields then point to the root.
     */
    public PublicLiveItemChatReleaseSkillBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootLayout = rootView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PublicLiveItemChatReleaseSkillBinding bind(@NonNull View rootView) {
        // The cast happens before the lookup, so a root that is not a FrameLayout fails with
        // ClassCastException even if the text view exists.
        FrameLayout frameLayout = (FrameLayout) rootView;
        int id = DranolorApiConstants.textViewId;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            return new PublicLiveItemChatReleaseSkillBinding(frameLayout, frameLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
