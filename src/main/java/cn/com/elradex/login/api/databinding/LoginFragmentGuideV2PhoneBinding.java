/*
 * Gives typed access to fifteen views of the loginFragmentGuideV2Phone layout and inflates that
 * layout through inflateInternal. inflate supplies DataBindingUtil's default component and calls
 * inflateWithComponent, which passes the layout id on. The object returned is the subclass that
 * found each view and passed it to the constructor. All fields are final and assigned once, in
 * parameter order.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import privacy.LayoutIds;

import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Declares only view fields and inflation entry points; it has no data variables.
 */
public abstract class LoginFragmentGuideV2PhoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final Group codeGroup;

    @NonNull
    public final StateTextView sendCodeText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView inputText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final StateTextView switchText;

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

    /**
     * Order matters: three TextViews, two ImageViews, two StateTextViews and two Guidelines share
     * types, so a subclass that swaps any pair still compiles but stores the wrong view.
     */
    public LoginFragmentGuideV2PhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage,
            Group codeGroup, StateTextView sendCodeText, TextView phoneText, TextView inputText, LinearLayout contentLayout,
            UiKitLoadingView loadingView, StateTextView switchText, CheckBox agreementCheckBox, Guideline startGuideline,
            Guideline endGuideline, UiKitHrefTextView hrefText, ConstraintLayout rootLayout, ImageView secondLogoImage,
            TextView titleText) {
        // The super constructor receives the local field count first; the views are assigned
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.codeGroup = codeGroup;
        this.sendCodeText = sendCodeText;
        this.phoneText = phoneText;
        this.inputText = inputText;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.switchText = switchText;
        this.agreementCheckBox = agreementCheckBox;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.hrefText = hrefText;
        this.rootLayout = rootLayout;
        this.secondLogoImage = secondLogoImage;
        this.titleText = titleText;
    }

    @NonNull
    public static LoginFragmentGuideV2PhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component registered with DataBindingUtil, so callers need not pass
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFragmentGuideV2PhoneBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, if given,
        // only supplies layout parameters.
        return ViewDataBinding.<LoginFragmentGuideV2PhoneBinding>inflateInternal(inflater, LayoutIds.loginFragmentGuideV2Phone, root, attachToRoot, component);
    }
}
