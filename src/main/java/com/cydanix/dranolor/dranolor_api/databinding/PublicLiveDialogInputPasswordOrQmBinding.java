/*
 * Binds a password dialog's views to typed final fields. The dialog holds two buttons, an input
 * container, an eye icon, a password field and a text link, all under a RelativeLayout root.
 * inflate creates the tree and passes its root to bind, adding it to the parent first when asked.
 * bind resolves the required children one by one, casts the root only after the first five
 * succeed, and builds the binding once the last child is found. A missing child raises a
 * NullPointerException naming its id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogInputPasswordOrQmBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final StateButton confirmButton;

    @NonNull
    public final FrameLayout inputContainer;

    @NonNull
    public final ImageView eyeIcon;

    @NonNull
    public final PasswordEditText passwordInput;

    /**
     * Holds the same RelativeLayout object as rootView, because bind passes the cast root for both
     * arguments.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView forgotText;

    public PublicLiveDialogInputPasswordOrQmBinding(@NonNull RelativeLayout rootView,
            @NonNull StateButton cancelButton, @NonNull StateButton confirmButton,
            @NonNull FrameLayout inputContainer, @NonNull ImageView eyeIcon,
            @NonNull PasswordEditText passwordInput, @NonNull RelativeLayout root,
            @NonNull TextView forgotText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.inputContainer = inputContainer;
        this.eyeIcon = eyeIcon;
        this.passwordInput = passwordInput;
        this.root = root;
        this.forgotText = forgotText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogInputPasswordOrQmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the dialog's own root for bind; parent only
        // supplies layout params until the root is explicitly added.
        View root = inflater.inflate(LayoutIds.public_live_dialog_input_password_or_qm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogInputPasswordOrQmBinding bind(@NonNull View rootView) {
        // Unlike the other bindings, the root is not cast up front. Lookups start straight away
        // against the plain View.
        int id = ViewIds.cancel_button;
        StateButton cancelButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = ViewIds.confirm_button;
            StateButton confirmButton = (StateButton) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = ViewIds.input_container;
                FrameLayout inputContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (inputContainer != null) {
                    id = ViewIds.eye_icon;
                    ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (eyeIcon != null) {
                        id = ViewIds.password_input;
                        PasswordEditText passwordInput = (PasswordEditText) ViewBindings.findChildViewById(rootView, id);
                        if (passwordInput != null) {
                            // The root is cast only after five lookups have succeeded. A root that
                            // is not a RelativeLayout therefore throws ClassCastException here,
                            // and only when those five views exist.
                            RelativeLayout root = (RelativeLayout) rootView;
                            // forgot_text is the sixth and final required child.
                            id = ViewIds.forgot_text;
                            TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (forgotText != null) {
                                // root fills both the rootView and root parameters, so both fields
                                // point at one view.
                                return new PublicLiveDialogInputPasswordOrQmBinding(root,
                                        cancelButton, confirmButton, inputContainer, eyeIcon, passwordInput, root,
                                        forgotText);
                            }
                        }
                    }
                }
            }
        }
        // id keeps the value of the lookup that returned null. For example, an absent eye_icon
        // leaves id equal to eye_icon, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
