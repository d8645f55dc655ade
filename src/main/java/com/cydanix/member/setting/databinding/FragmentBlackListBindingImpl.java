/*
 * Wraps the views of the black-list screen layout for data binding. The static table gives five
 * view ids fixed slots in the array that mapBindings fills from the inflated root. The second
 * constructor casts those slots into the typed fields of the base binding. No variables or
 * observable fields are bound, so rebinding only sets and clears the dirty flags.
 */
package com.cydanix.member.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ids.LayoutIds;

public class FragmentBlackListBindingImpl extends FragmentBlackListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Each entry sends one view id to a fixed slot from 1 to 5, and the base constructor call
        // below reads the same slot numbers; changing one side alone would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.black_list_title_bar, 1);
        sViewsWithIds.put(LayoutIds.black_list_refresh_layout, 2);
        sViewsWithIds.put(LayoutIds.black_list_recycler_view, 3);
        sViewsWithIds.put(LayoutIds.black_list_loading_view, 4);
        sViewsWithIds.put(LayoutIds.black_list_layout, 5);
    }

    public FragmentBlackListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one past the largest slot in the table, because slot 0 holds the root
        // LinearLayout that ends up in mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentBlackListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.daltavia.core.uikit.view.UiKitRefreshLayout) bindings[2]
                , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so mDirtyFlags starts with every bit set and is
        // narrowed here to 0x1 before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated here; clearing the flags is what makes hasPendingBindings report
        // false after the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
