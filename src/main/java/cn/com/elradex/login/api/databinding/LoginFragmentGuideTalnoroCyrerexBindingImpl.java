/*
 * Turns an inflated view tree into a typed binding. mapBindings walks the root and puts the root
 * at slot 0. Each view whose id appears in sViewsWithIds goes into that id's slot, and the second
 * constructor casts those slots into the superclass fields. Slot 1 is wrapped as its own
 * LoginGuideBgCommonBinding. After that, invalidateAll, hasPendingBindings and executeBindings
 * only raise and clear mDirtyFlags, so a rebind changes nothing on screen.
 */
package cn.com.elradex.login.api.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import privacy.ViewIds;

/**
 * Binds the views of this layout to the fields of LoginFragmentGuideTalnoroCyrerexBinding. It has no
 * variables or observed fields, so all it tracks is a dirty flag.
 */
public class LoginFragmentGuideTalnoroCyrerexBindingImpl extends LoginFragmentGuideTalnoroCyrerexBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings resolves only the plain ids listed
        // below.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so
        // these slots run from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.talnoroBgCommon, 1);
        sViewsWithIds.put(ViewIds.phoneNumberText, 2);
        sViewsWithIds.put(ViewIds.loginButton, 3);
        sViewsWithIds.put(ViewIds.otherLoginButton, 4);
        sViewsWithIds.put(ViewIds.switchButton, 5);
        sViewsWithIds.put(ViewIds.loginGroup, 6);
        sViewsWithIds.put(ViewIds.stateButtonLayout, 7);
        sViewsWithIds.put(ViewIds.tipText, 8);
        sViewsWithIds.put(ViewIds.agreementGroup, 9);
        sViewsWithIds.put(ViewIds.agreementCheckBox, 10);
        sViewsWithIds.put(ViewIds.agreementText, 11);
        sViewsWithIds.put(ViewIds.loadingView, 12);
    }

    public LoginFragmentGuideTalnoroCyrerexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus twelve mapped ids. A mapped id that is absent from
        // the inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LoginFragmentGuideTalnoroCyrerexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 means no observables are registered. Slots are cast in the order
        // the superclass constructor expects, so reordering them gives a ClassCastException or a
        // view stored in the wrong field.
        super(bindingComponent, root, 0
            , bindings[1] != null ? cn.com.elradex.login.api.databinding.LoginGuideBgCommonBinding.bind((View) bindings[1]) : null
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[12]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[3]
            , (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.CheckBox) bindings[10]
            , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (com.daltavia.core.uikit.view.stateview.StateLinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            );
        // rootLayout is bindings[0], the same view as root, so its tag is cleared before
        // setRootTag stores this binding there; swapping the two lines would erase the stored
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so the flag ends at 1
        // and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted, nothing is stored, and the result is true for
        // every input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; no view is updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs; the
     * methods above read and write it under this object's lock.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
