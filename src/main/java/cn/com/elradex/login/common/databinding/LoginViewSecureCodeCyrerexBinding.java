/*
 * Holds typed references to the nine views of the captcha input layout, looked up once by id.
 * inflate builds the layout detached and hands its root to bind, which finds each child and stops
 * at the first one absent. The private constructor then unpacks the array by position, and callers
 * read the public fields directly.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The four-box captcha input (layout login_view_secure_code_cyrerex): the boxes, their digits and the hidden input. */
public final class LoginViewSecureCodeCyrerexBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout box1, box2, box3, box4;
    @NonNull
    public final TextView codeText1, codeText2, codeText3, codeText4;
    @NonNull
    public final EditText etCode;

    private LoginViewSecureCodeCyrerexBinding(@NonNull FrameLayout rootView, View[] v) {
        this.rootView = rootView;
        // Indexes follow the order of the ids array in bind: boxes 0 to 3, digit texts 4 to 7, the
        // input at 8; reordering one without the other casts the wrong view.
        box1 = (FrameLayout) v[0];
        box2 = (FrameLayout) v[1];
        box3 = (FrameLayout) v[2];
        box4 = (FrameLayout) v[3];
        codeText1 = (TextView) v[4];
        codeText2 = (TextView) v[5];
        codeText3 = (TextView) v[6];
        codeText4 = (TextView) v[7];
        etCode = (EditText) v[8];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginViewSecureCodeCyrerexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand afterwards, so the root returned is the
        // layout itself; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.login_view_secure_code_cyrerex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginViewSecureCodeCyrerexBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.box1, R.id.box2, R.id.box3, R.id.box4, R.id.codeText1, R.id.codeText2,
            R.id.codeText3, R.id.codeText4, R.id.etCode};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                // An absent view fails here, naming its resource, instead of leaving a null field.
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The root must be a FrameLayout, or this cast throws.
        return new LoginViewSecureCodeCyrerexBinding((FrameLayout) rootView, views);
    }
}
