/*
 * View binding for a login dialog, with no data binding variables. inflate builds the view tree,
 * and bind looks up five required children by id under the root, which must itself be a
 * StateConstraintLayout because bind casts it. A missing child aborts with a NullPointerException
 * naming the resource id that was not found.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

public final class DialogWechatLoginBinding implements ViewBinding {
    @NonNull
    public final StateConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final StateTextView loginButton;

    public DialogWechatLoginBinding(@NonNull StateConstraintLayout rootView, @NonNull View divider,
        @NonNull ImageView logoImage, @NonNull TextView titleText,
        @NonNull TextView subtitleText, @NonNull StateTextView loginButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public StateConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so bind always runs on a detached root. The root is then added
     * to parent only when attachToParent is true, and parent must be non-null in that case.
     */
    @NonNull
    public static DialogWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wechat_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A labelled block stores each id in id before searching, so a break leaves id at the first
     * view not found. For example, if logo_image is absent, the break happens with id set to
     * R.id.logo_image, and the exception message ends with that resource's name.
     */
    @NonNull
    public static DialogWechatLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            // titleText is read from R.id.content_text here, and subtitleText below from
            // R.id.header_text.
            id = R.id.content_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.login_button;
            StateTextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            // The cast succeeds only when the root is a StateConstraintLayout; any other root type
            // throws ClassCastException here.
            return new DialogWechatLoginBinding((StateConstraintLayout) rootView, divider,
                logoImage, titleText, subtitleText, loginButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
