/*
 * Binds the captcha login layout, which has no variables or expressions. It only maps the root and
 * 23 views with ids into typed fields of its base class. mapBindings fills a 24-slot array, with
 * the root in slot 0 and each view in the slot given by sViewsWithIds. The private constructor
 * casts those slots in order into the super constructor. The dirty-flag methods follow the data
 * binding life cycle: invalidateAll marks work and asks for a rebind, and executeBindings clears
 * the mark without touching any view.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaViewIds;

public class LoginFragmentCaptchaBindingImpl extends LoginFragmentCaptchaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array and must match the cast at
        // that index in the private constructor; for example, CaptchaViewIds.phoneInput maps to
        // 10, which is cast to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CaptchaViewIds.submitButton, 1);
        sViewsWithIds.put(CaptchaViewIds.logoImage, 2);
        sViewsWithIds.put(CaptchaViewIds.closeButton, 3);
        sViewsWithIds.put(CaptchaViewIds.protocolIcon, 4);
        sViewsWithIds.put(CaptchaViewIds.phoneLayout, 5);
        sViewsWithIds.put(CaptchaViewIds.codeLayout, 6);
        sViewsWithIds.put(CaptchaViewIds.titleText, 7);
        sViewsWithIds.put(CaptchaViewIds.subtitleText, 8);
        sViewsWithIds.put(CaptchaViewIds.sendCodeText, 9);
        sViewsWithIds.put(CaptchaViewIds.phoneInput, 10);
        sViewsWithIds.put(CaptchaViewIds.touristText, 11);
        sViewsWithIds.put(CaptchaViewIds.checkIcon, 12);
        sViewsWithIds.put(CaptchaViewIds.agreeCheckBox, 13);
        sViewsWithIds.put(CaptchaViewIds.topGuideline, 14);
        sViewsWithIds.put(CaptchaViewIds.contentGroup, 15);
        sViewsWithIds.put(CaptchaViewIds.bottomGuideline, 16);
        sViewsWithIds.put(CaptchaViewIds.protocolText, 17);
        sViewsWithIds.put(CaptchaViewIds.hintText, 18);
        sViewsWithIds.put(CaptchaViewIds.loadingView, 19);
        sViewsWithIds.put(CaptchaViewIds.bottomBar, 20);
        sViewsWithIds.put(CaptchaViewIds.backIcon, 21);
        sViewsWithIds.put(CaptchaViewIds.divider, 22);
        sViewsWithIds.put(CaptchaViewIds.codeInput, 23);
    }

    public LoginFragmentCaptchaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one root slot plus the 23 mapped ids, so it must grow with sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LoginFragmentCaptchaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.EditText) bindings[23]
            );
        // Slot 0 is the root LinearLayout, handed to the base class as rootLayout; its layout tag
        // is cleared once it is bound.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules one rebind; with nothing to bind, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, since the layout has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings resets the
            // flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and true is returned on every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1. Every read
     * and write holds the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
