/*
 * Maps the inflated loginFragmentGuideV2Cyrerex tree onto the superclass fields. mapBindings fills
 * a ten-slot array with the root at slot 0 and each listed id at its slot. The constructor casts
 * the slots into place and wraps slot 1 in its own LoginGuideBgCommonBinding. Several fields take
 * a view under another id: topLayout takes the bottomLayout view, titleText the tipText view and
 * hrefText the agreementText view.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import privacy.ViewIds;

/**
 * Binds loginFragmentGuideV2Cyrerex views to the LoginFragmentGuideV2CyrerexBinding fields. Only a
 * dirty flag is tracked, because there are no variables or observed fields.
 */
public class LoginFragmentGuideV2CyrerexBindingImpl extends LoginFragmentGuideV2CyrerexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; only the nine ids below are looked up.
        sIncludes = null;
        // Slots 1 to 9 follow this listing order; slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bgCommon, 1);
        sViewsWithIds.put(ViewIds.stateLayout, 2);
        sViewsWithIds.put(ViewIds.tipText, 3);
        sViewsWithIds.put(ViewIds.endGuideline, 4);
        sViewsWithIds.put(ViewIds.startGuideline, 5);
        sViewsWithIds.put(ViewIds.agreementCheckBox, 6);
        sViewsWithIds.put(ViewIds.agreementText, 7);
        sViewsWithIds.put(ViewIds.bottomLayout, 8);
        sViewsWithIds.put(ViewIds.loadingView, 9);
    }

    public LoginFragmentGuideV2CyrerexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine ids. Any id not found leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public LoginFragmentGuideV2CyrerexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is bound as a nested binding only when present, otherwise null is passed. The
        // remaining slots are cast in superclass parameter order, with bindings[0] becoming
        // rootLayout.
        super(bindingComponent, root, 0
            , bindings[1] != null ? cn.com.elradex.login.api.databinding.LoginGuideBgCommonBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[8]
            , (com.daltavia.core.uikit.view.stateview.StateLinearLayout) bindings[2]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // rootLayout is the root view itself, so its tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits; this lowers the flag to 1 and schedules
        // a rebind.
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
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so true is returned for every id and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The rebind has no views to update; clearing the flag is its only effect.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a new instance reports pending bindings at once.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
