/*
 * Wires the Cyrerex guide layout into the fields of LoginFragmentGuideCyrerexBinding. A static
 * table gives 12 view ids slots 1 to 12, mapBindings fills a 13-slot array from the inflated tree,
 * and the array constructor casts each slot or, for slot 1, wraps it in a
 * LoginGuideBgCommonBinding. dirtyFlags, guarded by the instance lock, is the only state: the
 * constructor's invalidateAll sets it to 1 and executeBindings clears it.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the Cyrerex guide layout. It has no variables, so it wires view references and one
 * dirty flag only.
 */
public class LoginFragmentGuideCyrerexBindingImpl extends LoginFragmentGuideCyrerexBinding {

    /**
     * includes布局对应Map
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * 初始化SparseIntArray数据
     */
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // With no included-layout table, slot 1 arrives as a plain view and the constructor binds
        // it itself.
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(privacy.ViewIds.bgCommon, 1);
        viewsWithIds.put(privacy.ViewIds.phoneText, 2);
        // Slot 3 feeds the stateTextView2 field and slot 4 the stateTextView1 field; swapping
        // these numbers swaps the fields.
        viewsWithIds.put(privacy.ViewIds.stateTextView2, 3);
        viewsWithIds.put(privacy.ViewIds.stateTextView1, 4);
        viewsWithIds.put(privacy.ViewIds.group1, 5);
        // Slot 6 becomes the stateTextView3 field and slot 7 (wechatIcon) the stateLinearLayout
        // field, so ids and field names differ.
        viewsWithIds.put(privacy.ViewIds.primaryButton, 6);
        viewsWithIds.put(privacy.ViewIds.wechatIcon, 7);
        viewsWithIds.put(privacy.ViewIds.textView2, 8);
        viewsWithIds.put(privacy.ViewIds.group2, 9);
        viewsWithIds.put(privacy.ViewIds.agreementCheckBox, 10);
        viewsWithIds.put(privacy.ViewIds.agreementLinkText, 11);
        viewsWithIds.put(privacy.ViewIds.loadingView, 12);
    }

    public long dirtyFlags = -1L;

    public LoginFragmentGuideCyrerexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the 12 ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13,
                includedLayouts, viewsWithIds));
    }

    public LoginFragmentGuideCyrerexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 is checked before bind, so an absent bgCommon view gives a null bgCommon field
        // rather than an exception; the other slots are cast directly, such as slot 7 to
        // StateLinearLayout.
        super(bindingComponent, root, 0 // localFieldCount
                , (cn.com.elradex.login.api.databinding.LoginGuideBgCommonBinding) (bindings[1] != null ? cn.com.elradex.login.api.databinding.LoginGuideBgCommonBinding.bind((android.view.View) bindings[1]) : null) /* maybeBoundContainedBinding */, (androidx.constraintlayout.widget.Group) bindings[5], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[4], (android.widget.TextView) bindings[2], (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[12], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[3], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[6], (android.widget.CheckBox) bindings[10], (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[8], (com.daltavia.core.uikit.view.stateview.StateLinearLayout) bindings[7], (androidx.constraintlayout.widget.Group) bindings[9]
        );
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are assigned; it moves dirtyFlags from -1 to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any non-zero value counts as pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is accepted and the value ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, since no expression writes into the views.
            this.dirtyFlags = 0;
        }
    }
}
