/*
 * Abstract data binding for the privacy hint dialog, exposing its scroll view, agree text, and
 * content, title and action texts. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal with this layout, which produces the concrete binding class. The
 * three-argument form fills in the default binding component.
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

public abstract class LoginDialogPrivacyHintBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StateTextView agreeText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView actionText;

    /**
     * Fields are assigned from positional arguments, so subclasses must pass views in this exact
     * order.
     */
    public LoginDialogPrivacyHintBinding(Object _bindingComponent, View _root,
        int _localFieldCount, NestedScrollView scrollView, StateTextView agreeText,
        TextView contentText, TextView titleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.agreeText = agreeText;
        this.contentText = contentText;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    /**
     * Uses DataBindingUtil.getDefaultComponent(), which is null when no default component has been
     * set.
     */
    @NonNull
    public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginDialogPrivacyHintBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning a LoginDialogPrivacyHintBinding subclass
        // for this layout.
        return (LoginDialogPrivacyHintBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.login_dialog_privacy_hint, root, attachToRoot, component);
    }
}
