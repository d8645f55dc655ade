/*
 * Binds the cyrerex-style tourist captcha layout to seven typed views, with btnBack and btnConfirm
 * in place of ivBack and btnLogin. bind finds each id in a fixed order and hands the array to the
 * private constructor. The constructor casts each slot to its field's type, so the two orders must
 * agree.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.mltech.cyrerex.R;

/** The tourist's captcha entry page, cyrerex style (layout login_fragment_captcha_input_tourist_cyrerex). */
public final class LoginFragmentCaptchaInputTouristCyrerexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * v[0] is btnBack and v[5] is btnConfirm, matching positions 0 and 5 of the ids array in bind;
     * any reorder must change both places.
     */
    private LoginFragmentCaptchaInputTouristCyrerexBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        btnBack = (ImageView) v[0];
        tvPhone = (TextView) v[1];
        etCode = (EditText) v[2];
        ivClear = (ImageView) v[3];
        tvResend = (TextView) v[4];
        btnConfirm = (TextView) v[5];
        loadingView = (UiKitLoadingView) v[6];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentCaptchaInputTouristCyrerexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated with attach set to false so parent supplies layout params; it is
        // added to parent only when attachToParent is true, and the root is bound either way.
        View root = inflater.inflate(R.layout.login_fragment_captcha_input_tourist_cyrerex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentCaptchaInputTouristCyrerexBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.btnBack, R.id.tvPhone, R.id.etCode, R.id.ivClear, R.id.tvResend, R.id.btnConfirm, R.id.loadingView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id ends bind with a NullPointerException naming that resource, so
            // no binding is built with a null field.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast assumes a ConstraintLayout root.
        return new LoginFragmentCaptchaInputTouristCyrerexBinding((ConstraintLayout) rootView, views);
    }
}
