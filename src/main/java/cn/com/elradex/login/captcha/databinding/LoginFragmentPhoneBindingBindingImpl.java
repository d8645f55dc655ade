/*
 * Binds a phone layout that has no variables. mapBindings fills a 12-slot array, with the root in
 * slot 0 and eleven views in the slots set by sViewsWithIds, and the constructor casts slots 1 to
 * 11 into the base class. Unlike the captcha binding, this class keeps the root in its own
 * mboundView0 field instead of handing it to the base. The dirty-flag methods only schedule and
 * clear a rebind that touches no view.
 */
package cn.com.elradex.login.captcha.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import captcha.CaptchaViewIds;

public class LoginFragmentPhoneBindingBindingImpl extends LoginFragmentPhoneBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot its view takes in the bindings array; for example,
        // CaptchaViewIds.agreementText maps to 6, which the constructor casts to
        // ClickSpanTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(CaptchaViewIds.backButton, 1);
        sViewsWithIds.put(CaptchaViewIds.headerLayout, 2);
        sViewsWithIds.put(CaptchaViewIds.titleText, 3);
        sViewsWithIds.put(CaptchaViewIds.descText, 4);
        sViewsWithIds.put(CaptchaViewIds.hintText, 5);
        sViewsWithIds.put(CaptchaViewIds.agreementText, 6);
        sViewsWithIds.put(CaptchaViewIds.sendButton, 7);
        sViewsWithIds.put(CaptchaViewIds.loginText, 8);
        sViewsWithIds.put(CaptchaViewIds.otherLoginText, 9);
        sViewsWithIds.put(CaptchaViewIds.forgotText, 10);
        sViewsWithIds.put(CaptchaViewIds.registerText, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoginFragmentPhoneBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginFragmentPhoneBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.elradex.login.common.view.ClickSpanTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout; it goes into mboundView0, and its layout tag is
        // cleared once it is bound.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This schedules one rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings sets the flag to
            // zero.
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
        // No observable fields are bound, so a field change triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll sets 0x1. Every read and
     * write holds the lock on this.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
