/*
 * Connects the guide login layout to the fields of LoginFragmentGuideBinding for a layout with no
 * data variables. A static table gives 19 view ids slots 1 to 19, mapBindings fills a 20-slot
 * array from the inflated tree, and the array constructor casts each slot to the type the
 * superclass expects. The constructor then tags the root and calls invalidateAll, which sets one
 * dirty bit and requests a rebind. dirtyFlags is the only mutable state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the instance lock.
 */
package cn.com.elradex.login.api.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoginFragmentGuideBindingImpl extends LoginFragmentGuideBinding {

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
        includedLayouts = null;
        // Slot 0 has no entry here; the array constructor reads it as the ConstraintLayout root.
        viewsWithIds = new android.util.SparseIntArray();
        // Each slot number must be unique and below the 20 passed to mapBindings; loadingView at
        // 19 is the highest valid slot.
        viewsWithIds.put(privacy.ViewIds.backImage, 1);
        viewsWithIds.put(privacy.ViewIds.otherLoginText, 2);
        viewsWithIds.put(privacy.ViewIds.thirdPartyLayout, 3);
        viewsWithIds.put(privacy.ViewIds.logoImage, 4);
        viewsWithIds.put(privacy.ViewIds.phoneText, 5);
        viewsWithIds.put(privacy.ViewIds.titleText, 6);
        viewsWithIds.put(privacy.ViewIds.stateTextView1, 7);
        viewsWithIds.put(privacy.ViewIds.group1, 8);
        viewsWithIds.put(privacy.ViewIds.primaryButton, 9);
        viewsWithIds.put(privacy.ViewIds.group2, 10);
        viewsWithIds.put(privacy.ViewIds.policyText, 11);
        viewsWithIds.put(privacy.ViewIds.divider, 12);
        viewsWithIds.put(privacy.ViewIds.bottomDivider, 13);
        viewsWithIds.put(privacy.ViewIds.wechatIcon, 14);
        viewsWithIds.put(privacy.ViewIds.bottomGuideline, 15);
        viewsWithIds.put(privacy.ViewIds.topGuideline, 16);
        viewsWithIds.put(privacy.ViewIds.agreementCheckBox, 17);
        viewsWithIds.put(privacy.ViewIds.agreementLinkText, 18);
        viewsWithIds.put(privacy.ViewIds.loadingView, 19);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1L and
     * executeBindings clears it, so -1 becomes 1, then 0.
     */
    public long dirtyFlags = -1L;

    public LoginFragmentGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots are the root at 0 plus the 19 ids above; adding an id to the table needs this
        // count raised.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 20,
                includedLayouts, viewsWithIds));
    }

    public LoginFragmentGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the tenth view argument
        // is slot 9, primaryButton, cast to StateTextView. A cast that does not match the inflated
        // view's type throws ClassCastException here.
        super(bindingComponent, root, 0 // localFieldCount
                , (android.widget.ImageView) bindings[1], (androidx.constraintlayout.widget.Group) bindings[8], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[12], (android.widget.LinearLayout) bindings[3], (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[19], (android.widget.TextView) bindings[11], (com.daltavia.core.uikit.view.stateview.StateTextView) bindings[9], (android.widget.CheckBox) bindings[17], (androidx.constraintlayout.widget.Guideline) bindings[16], (androidx.constraintlayout.widget.Guideline) bindings[15], (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[18], (android.view.View) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[14], (androidx.constraintlayout.widget.Group) bindings[10]
        );
        // initialize components
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the rebind it requests finds every field set.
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
        // The layout declares no variables, so the id and value are ignored and true comes back
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed; false tells the base class not to schedule a
        // rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, as no expression writes into the views.
            this.dirtyFlags = 0;
        }
    }
}
