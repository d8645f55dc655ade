/*
 * Exposes ten views of the loginFragmentGuideV2Cyrerex layout as final fields and provides the
 * static entry points that inflate it. inflate passes DataBindingUtil's default component to
 * inflateWithComponent, which calls inflateInternal with the layout id. It gets back the concrete
 * subclass, which has already located the views. Each field is set once from its constructor
 * parameter before the binding is returned.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privacy.LayoutIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

/**
 * Typed view holder for the loginFragmentGuideV2Cyrerex layout. The background arrives as a nested
 * binding, bgCommon, instead of a plain view.
 */
public abstract class LoginFragmentGuideV2CyrerexBinding extends ViewDataBinding {

    /**
     * Its own views are reached through this nested binding rather than through ids here; the
     * subclass passes null when the inflated tree lacks the matching view.
     */
    @NonNull
    public final LoginGuideBgCommonBinding bgCommon;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final UiKitHrefTextView hrefText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters are positional, and the two Guidelines share a type, so swapping them compiles
     * but exchanges the start and end references.
     */
    public LoginFragmentGuideV2CyrerexBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LoginGuideBgCommonBinding bgCommon, LinearLayout topLayout, StateLinearLayout stateLayout, UiKitLoadingView loadingView,
            CheckBox agreementCheckBox, Guideline startGuideline, Guideline endGuideline, UiKitHrefTextView hrefText,
            ConstraintLayout rootLayout, TextView titleText) {
        // The super constructor runs before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgCommon = bgCommon;
        this.topLayout = topLayout;
        this.stateLayout = stateLayout;
        this.loadingView = loadingView;
        this.agreementCheckBox = agreementCheckBox;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.hrefText = hrefText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static LoginFragmentGuideV2CyrerexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; the deprecated variant does the actual inflation.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentGuideV2CyrerexBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id must be loginFragmentGuideV2Cyrerex for the result to be this binding type.
        return ViewDataBinding.<LoginFragmentGuideV2CyrerexBinding>inflateInternal(inflater, LayoutIds.loginFragmentGuideV2Cyrerex, root, attachToRoot, component);
    }
}
