/*
 * Builds the member-settings binding from an inflated view tree. The static table gives each of 32
 * view ids a slot from 1 to 32. mapBindings collects the matching views into a 33-slot array, with
 * the root FrameLayout at slot 0. The second constructor hands those slots to the base class in
 * its parameter order. No variables or observable fields are bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear mDirtyFlags while holding this
 * object's lock.
 */
package com.cydanix.member.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ids.LayoutIds;

public class FragmentMemberSettingBindingImpl extends FragmentMemberSettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers are not in name order: more_common_item_21 is slot 2 and more_common_item_1
        // is slot 15. Each number here must match the bindings index that the constructor below
        // reads for the same view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.title_bar, 1);
        sViewsWithIds.put(LayoutIds.more_common_item_21, 2);
        sViewsWithIds.put(LayoutIds.more_common_item_23, 3);
        sViewsWithIds.put(LayoutIds.more_common_item_22, 4);
        sViewsWithIds.put(LayoutIds.more_common_item_20, 5);
        sViewsWithIds.put(LayoutIds.switch_item, 6);
        sViewsWithIds.put(LayoutIds.more_common_item_26, 7);
        sViewsWithIds.put(LayoutIds.more_common_item_18, 8);
        sViewsWithIds.put(LayoutIds.more_common_item_11, 9);
        sViewsWithIds.put(LayoutIds.more_common_item_10, 10);
        sViewsWithIds.put(LayoutIds.more_common_item_9, 11);
        sViewsWithIds.put(LayoutIds.more_common_item_13, 12);
        sViewsWithIds.put(LayoutIds.more_common_item_16, 13);
        sViewsWithIds.put(LayoutIds.more_common_item_4, 14);
        sViewsWithIds.put(LayoutIds.more_common_item_1, 15);
        sViewsWithIds.put(LayoutIds.more_common_item_19, 16);
        sViewsWithIds.put(LayoutIds.more_common_item_5, 17);
        sViewsWithIds.put(LayoutIds.more_common_item_12, 18);
        sViewsWithIds.put(LayoutIds.more_common_item_25, 19);
        sViewsWithIds.put(LayoutIds.more_common_item_3, 20);
        sViewsWithIds.put(LayoutIds.more_common_item_27, 21);
        sViewsWithIds.put(LayoutIds.more_common_item_14, 22);
        sViewsWithIds.put(LayoutIds.more_common_item_7, 23);
        sViewsWithIds.put(LayoutIds.more_common_item_2, 24);
        sViewsWithIds.put(LayoutIds.more_common_item_15, 25);
        sViewsWithIds.put(LayoutIds.more_common_item_8, 26);
        sViewsWithIds.put(LayoutIds.more_common_item_17, 27);
        sViewsWithIds.put(LayoutIds.more_common_item_24, 28);
        sViewsWithIds.put(LayoutIds.greet_setting_item, 29);
        sViewsWithIds.put(LayoutIds.text_view, 30);
        sViewsWithIds.put(LayoutIds.href_text_view, 31);
        sViewsWithIds.put(LayoutIds.loading_view, 32);
    }

    public FragmentMemberSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one more than the highest slot in the table, so the array can hold index 32, the
        // loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public FragmentMemberSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: the first argument, moreCommonItem1, is bindings[15], which the table
        // fills from more_common_item_1. switchItem, the nineteenth argument, is bindings[6], from
        // switch_item. container is bindings[0], the root.
        super(bindingComponent, root, 0
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[15]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[24]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[20]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[14]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[17]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[29]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[23]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[26]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[11]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[10]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[9]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[18]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[12]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[22]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[25]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[13]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[27]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[8]
                , (com.cydanix.member.common.view.MoreCommonSwitchItem) bindings[6]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[16]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[5]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[2]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[4]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[3]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[28]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[19]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[7]
                , (com.daltavia.core.uikit.view.UiKitHrefTextView) bindings[31]
                , (com.daltavia.core.uikit.view.UiKitLoadingView) bindings[32]
                , (android.widget.FrameLayout) bindings[0]
                , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
                , (android.widget.TextView) bindings[30]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[21]
        );
        // Drops the root's tag now that mapBindings has placed the view; setRootTag then records
        // this binding on the root view.
        this.container.setTag(null);
        setRootTag(root);
        // mDirtyFlags still holds all ones from its initializer at this point; invalidateAll
        // narrows it to 0x1 and requests a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables; any non-zero value means a
            // rebind is pending.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class for a later executeBindings pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings write them
        // under, so a call from another thread sees a consistent value.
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
        // Returns false, telling the base class that no observed field changed; this fits the
        // local field count of 0 passed above.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; no view property is set from here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
