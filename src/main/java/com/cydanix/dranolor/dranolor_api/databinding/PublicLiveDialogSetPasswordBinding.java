/*
 * Binds the set-password dialog layout, whose root is a LinearLayout, to its confirm and cancel
 * StateButtons, a PasswordEditText and a title TextView. inflate inflates the layout unattached,
 * adds it to the parent only on request, and hands the root to bind. bind resolves each child in a
 * fixed order and throws with the resource name of the first missing id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import privacy.ViewIds;
import com.cydanix.dranolor.dranolor_api.view.PasswordEditText;
import com.daltavia.core.uikit.view.stateview.StateButton;

public final class PublicLiveDialogSetPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StateButton confirmButton;

    @NonNull
    public final StateButton cancelButton;

    @NonNull
    public final PasswordEditText passwordInput;

    /**
     * This is not a separate child: bind assigns the root itself here, so it is the same object as
     * rootView.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleView;

    public PublicLiveDialogSetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull StateButton confirmButton, @NonNull StateButton cancelButton,
            @NonNull PasswordEditText passwordInput, @NonNull LinearLayout contentLayout,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.passwordInput = passwordInput;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PublicLiveDialogSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only provides layout params during inflation; if attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(LayoutIds.public_live_dialog_set_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogSetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, in the order confirm_button, cancel_button,
        // password_input, title_text, so the error names whichever one failed first.
        missingId: {
            id = ViewIds.confirm_button;
            // findChildViewById is generic, so a view found under confirm_button that is not a
            // StateButton throws ClassCastException at this assignment rather than taking the
            // missing-view path.
            StateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ViewIds.cancel_button;
            StateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ViewIds.password_input;
            PasswordEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // The root is cast between the lookups, so a root that is not a LinearLayout throws
            // ClassCastException here, before title_text is ever checked.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = ViewIds.title_text;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new PublicLiveDialogSetPasswordBinding((LinearLayout) rootView, confirmButton,
                    cancelButton, passwordInput, contentLayout, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
