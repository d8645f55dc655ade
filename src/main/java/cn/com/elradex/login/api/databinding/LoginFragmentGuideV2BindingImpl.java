/*
 * Builds a LoginFragmentGuideV2Binding from an inflated tree. mapBindings puts the root at slot 0
 * and every view with a listed id at its slot, and the second constructor casts the slots into the
 * superclass fields. Some fields take a view under a different id: subtitleText gets the tipText
 * view and hrefText gets the agreementText view. Afterwards the object tracks a single dirty flag,
 * and executeBindings clears it without setting anything on the views.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import privacy.ViewIds;

public class LoginFragmentGuideV2BindingImpl extends LoginFragmentGuideV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only the ids below are resolved.
        sIncludes = null;
        // Slots follow the order in which the ids are listed here, not the superclass field order;
        // for example the topLayout id is slot 3 and the secondLogoImage id is slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.logoImage, 1);
        sViewsWithIds.put(ViewIds.titleText, 2);
        sViewsWithIds.put(ViewIds.topLayout, 3);
        sViewsWithIds.put(ViewIds.secondLogoImage, 4);
        sViewsWithIds.put(ViewIds.stateLayout, 5);
        sViewsWithIds.put(ViewIds.tipText, 6);
        sViewsWithIds.put(ViewIds.endGuideline, 7);
        sViewsWithIds.put(ViewIds.startGuideline, 8);
        sViewsWithIds.put(ViewIds.agreementCheckBox, 9);
        sViewsWithIds.put(ViewIds.agreementText, 10);
        sViewsWithIds.put(ViewIds.bottomLayout, 11);
        sViewsWithIds.put(ViewIds.loadingView, 12);
    }

    public LoginFragmentGuideV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above; an id missing from the layout leaves its
        // slot null, and that null is then stored in the field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginFragmentGuideV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the superclass parameter order, for example bindings[1] goes to
        // logoImage, bindings[3] to topLayout, bindings[11] to bottomLayout and bindings[0], the
        // root, to rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.daltavia.core.uikit.view.stateview.StateLinearLayout) bindings[5]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[12]
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The tag is cleared before setRootTag stores this binding on the same root view; the
        // reverse order would wipe the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags drops from all ones to 1 and a rebind
        // is scheduled.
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
                // True from construction until the first executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables were registered, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at the start, so a fresh instance reports pending bindings; it is guarded
     * by this object's lock in the methods above.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
