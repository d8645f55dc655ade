/*
 * Abstract data binding for the privacy protocol update dialog. It holds the scroll view, title,
 * content and link texts, confirm text and a divider view. Inflation delegates to
 * ViewDataBinding.inflateInternal with this layout, and the three-argument inflate supplies the
 * default binding component.
 */
package cn.com.elradex.login.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;

import com.daltavia.core.uikit.view.stateview.StateTextView;

public abstract class LoginDialogPrivacyProtocolUpdateBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final StateTextView confirmText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final View divider;

    /**
     * Arguments are stored positionally, so the concrete subclass must pass views in this order,
     * ending with the divider.
     */
    public LoginDialogPrivacyProtocolUpdateBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NestedScrollView scrollView, TextView titleText, TextView contentText,
        StateTextView confirmText, TextView linkText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.confirmText = confirmText;
        this.linkText = linkText;
        this.divider = divider;
    }

    /**
     * Convenience form that fills in DataBindingUtil.getDefaultComponent() for the component
     * argument.
     */
    @NonNull
    public static LoginDialogPrivacyProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogPrivacyProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast expects inflateInternal to return a subclass of this type for this layout; any
        // other result throws ClassCastException.
        return (LoginDialogPrivacyProtocolUpdateBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.login_dialog_privacy_protocol_update, root, attachToRoot, component);
    }
}
