/*
 * Wires the Talnoro guide layout into the fields of LoginFragmentGuideTalnoroBinding. A static
 * table gives 16 view ids slots 1 to 16, mapBindings fills a 17-slot array from the inflated tree,
 * and the array constructor casts each slot to the superclass parameter type. dirtyFlags, guarded
 * by the instance lock, is the only state: the constructor's invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the Talnoro guide layout. It has no variables, so it wires view references and one
 * dirty flag only.
 */
public class LoginFragmentGuideTalnoroBindingImpl extends LoginFragmentGuideTalnoroBinding {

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
        // No included layouts, so every slot holds a plain view.
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must be unique and below the 17 passed to mapBindings; loadingView at 16 is
        // the highest.
        viewsWithIds.put(privacy.ViewIds.logoImage, 1);
        viewsWithIds.put(privacy.ViewIds.phoneText, 2);
        viewsWithIds.put(privacy.ViewIds.titleText, 3);
        viewsWithIds.put(privacy.ViewIds.stateTextView1, 4);
        viewsWithIds.put(privacy.ViewIds.group1, 5);
        // This slot is cast to Button, so the view under primaryButton in this layout must be a
        // Button or a subclass, or construction fails with ClassCastException.
        viewsWithIds.put(privacy.ViewIds.primaryButton, 6);
        viewsWithIds.put(privacy.ViewIds.group2, 7);
        viewsWithIds.put(privacy.ViewIds.policyText, 8);
        viewsWithIds.put(privacy.ViewIds.divider, 9);
        viewsWithIds.put(privacy.ViewIds.bottomDivider, 10);
        viewsWithIds.put(privacy.ViewIds.wechatIcon, 11);
        viewsWithIds.put(privacy.ViewIds.bottomGuideline, 12);
        viewsWithIds.put(privacy.ViewIds.topGuideline, 13);
        viewsWithIds.put(privacy.ViewIds.agreementCheckBox, 14);
        viewsWithIds.put(privacy.ViewIds.agreementLinkText, 15);
        viewsWithIds.put(privacy.ViewIds.loadingView, 16);
    }

    /**
     * Starts with every bit set; after construction it is 0x1L, and 0 once executeBindings runs.
     */
    public long dirtyFlags = -1L;

    public LoginFragmentGuideTalnoroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root at 0 plus the 16 ids above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17,
                includedLayouts, viewsWithIds));
    }

    public LoginFragmentGuideTalnoroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Order follows the superclass parameters, not slots: the first view argument is slot 5
        // (group1) and the last is slot 7 (group2).
        super(bindingComponent, root, 0 // localFieldCount
                , (androidx.constraintlayout.widget.Group) bindings[5], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.view.View) bindings[9], (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[16], (android.widget.TextView) bindings[8], (android.widget.Button) bindings[6], (android.widget.CheckBox) bindings[14], (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[12], (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[15], (android.view.View) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[11], (androidx.constraintlayout.widget.Group) bindings[7]
        );
        // initialize components
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the rebind request finds them assigned.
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
            // Any non-zero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so true is returned for any id and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no field change asks for a rebind.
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
