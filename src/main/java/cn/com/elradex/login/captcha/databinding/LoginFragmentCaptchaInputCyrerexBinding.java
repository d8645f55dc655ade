/*
 * Binds the captcha entry layout to typed fields, including a nested binding for the included
 * background. bind looks up eight children by id in a fixed order and passes them as one array.
 * The constructor reads the slots by index, so the ids array and the indices must change together.
 * inflate and bind throw rather than return a partial binding.
 */
package cn.com.elradex.login.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.elradex.login.common.view.SecureCodeEditTextCyrerex;
import com.mltech.cyrerex.R;

/** The captcha entry page (layout login_fragment_captcha_input_cyrerex). */
public final class LoginFragmentCaptchaInputCyrerexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LoginFragmentCaptchaBgCommonBinding bgCommon;
    @NonNull
    public final LinearLayout bottomContainer;
    /**
     * Four TextViews share one declaration, and each is filled from its own slot in the
     * constructor.
     */
    @NonNull
    public final TextView tipText, resendButton, clearPhoneButton, wechatLoginButton;
    @NonNull
    public final SecureCodeEditTextCyrerex codeInput;
    @NonNull
    public final UiKitLoadingView loadingView;

    /**
     * Indices follow the ids array in bind, not the order the fields are declared: v[3] is
     * codeInput and v[4] is resendButton.
     */
    private LoginFragmentCaptchaInputCyrerexBinding(@NonNull ConstraintLayout rootView, View[] v) {
        this.rootView = rootView;
        // v[0] is the included layout's root, wrapped in its own binding class rather than cast to
        // a view type.
        bgCommon = LoginFragmentCaptchaBgCommonBinding.bind(v[0]);
        bottomContainer = (LinearLayout) v[1];
        tipText = (TextView) v[2];
        codeInput = (SecureCodeEditTextCyrerex) v[3];
        resendButton = (TextView) v[4];
        clearPhoneButton = (TextView) v[5];
        wechatLoginButton = (TextView) v[6];
        loadingView = (UiKitLoadingView) v[7];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginFragmentCaptchaInputCyrerexBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false so parent still supplies layout params;
        // the view is added only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.login_fragment_captcha_input_cyrerex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentCaptchaInputCyrerexBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.bgCommon, R.id.bottomContainer, R.id.tipText, R.id.codeInput, R.id.resendButton,
            R.id.clearPhoneButton, R.id.wechatLoginButton, R.id.loadingView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first missing id throws a NullPointerException that names the resource. For
            // example, a layout without wechatLoginButton fails at slot 6, and loadingView is not
            // looked up.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // The cast assumes a ConstraintLayout root.
        return new LoginFragmentCaptchaInputCyrerexBinding((ConstraintLayout) rootView, views);
    }
}
