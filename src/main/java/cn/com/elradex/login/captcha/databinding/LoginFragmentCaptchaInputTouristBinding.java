/*
 * Binds the tourist captcha entry layout to seven typed views under a ConstraintLayout root. bind
 * looks up the ids in a fixed order and passes the views as one array, which the private
 * constructor reads by index and casts field by field. A missing child fails the whole bind
 * instead of leaving a field null.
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

/** The tourist's captcha entry page (layout login_fragment_captcha_input_tourist). */
public final class LoginFragmentCaptchaInputTouristBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * Slot i is the view found for the i-th id in bind: v[2] is etCode and v[5] is btnLogin.
     * Reordering one side without the other would throw ClassCastException or swap views.
     */
    private LoginFragmentCaptchaInputTouristBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        ivBack = (ImageView) v[0];
        tvPhone = (TextView) v[1];
        etCode = (EditText) v[2];
        ivClear = (ImageView) v[3];
        tvResend = (TextView) v[4];
        btnLogin = (TextView) v[5];
        loadingView = (UiKitLoadingView) v[6];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentCaptchaInputTouristBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The layout is inflated with attach set to false so parent supplies layout params; the
        // view is added afterwards only when attachToParent is true.
        View root = inflater.inflate(R.layout.login_fragment_captcha_input_tourist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentCaptchaInputTouristBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.ivBack, R.id.tvPhone, R.id.etCode, R.id.ivClear, R.id.tvResend, R.id.btnLogin, R.id.loadingView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first id with no matching child stops the loop with a NullPointerException
            // naming that resource; the ids after it are not looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast assumes the root is a ConstraintLayout.
        return new LoginFragmentCaptchaInputTouristBinding((ConstraintLayout) rootView, views);
    }
}
