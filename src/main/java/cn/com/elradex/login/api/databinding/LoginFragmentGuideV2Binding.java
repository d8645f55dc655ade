/*
 * Holds typed references to thirteen views of the loginFragmentGuideV2 layout and provides the
 * entry points that inflate it. inflate forwards to inflateWithComponent with the default binding
 * component, which hands the layout id to inflateInternal. The object returned is the concrete
 * subclass, which finds the views in the inflated tree and passes them to the constructor here.
 * The class does no lookups itself and keeps no state beyond its final view fields.
 */
package cn.com.elradex.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
 * Subclasses supply every view; each field keeps whatever it was given.
 */
public abstract class LoginFragmentGuideV2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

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
    public final ImageView secondLogoImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order. Two
     * ImageViews, two LinearLayouts, two Guidelines and two TextViews share types, so swapping any
     * pair compiles and stores the wrong view.
     */
    public LoginFragmentGuideV2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage,
            LinearLayout topLayout, LinearLayout bottomLayout, StateLinearLayout stateLayout, UiKitLoadingView loadingView,
            CheckBox agreementCheckBox, Guideline startGuideline, Guideline endGuideline, UiKitHrefTextView hrefText,
            ConstraintLayout rootLayout, ImageView secondLogoImage, TextView titleText, TextView subtitleText) {
        // The super constructor gets the local field count before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.stateLayout = stateLayout;
        this.loadingView = loadingView;
        this.agreementCheckBox = agreementCheckBox;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.hrefText = hrefText;
        this.rootLayout = rootLayout;
        this.secondLogoImage = secondLogoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static LoginFragmentGuideV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, so callers need no component
        // of their own.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentGuideV2Binding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses what is inflated; with attachToRoot true the new tree is added to
        // root, otherwise root only supplies layout parameters.
        return ViewDataBinding.<LoginFragmentGuideV2Binding>inflateInternal(inflater, LayoutIds.loginFragmentGuideV2, root, attachToRoot, component);
    }
}
