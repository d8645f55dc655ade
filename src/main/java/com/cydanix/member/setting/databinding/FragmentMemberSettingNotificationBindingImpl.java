/*
 * Builds the notification-settings binding. The static table assigns nine view ids to slots 1 to
 * 9. mapBindings gathers them into a 10-slot array with the root LinearLayout at slot 0. The
 * second constructor passes those slots to the base class. No variables are bound, so the
 * remaining methods only set, test and clear mDirtyFlags under this object's lock.
 */
package com.cydanix.member.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.ids.LayoutIds;

public class FragmentMemberSettingNotificationBindingImpl extends FragmentMemberSettingNotificationBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers do not follow the id suffixes: notification_switch_item_1 is slot 4, _2 is
        // slot 9 and _3 is slot 3. So the base fields switchItem1, switchItem2 and switchItem3
        // read bindings[4], bindings[9] and bindings[3] below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(LayoutIds.title_bar, 1);
        sViewsWithIds.put(LayoutIds.notification_item, 2);
        sViewsWithIds.put(LayoutIds.notification_switch_item_3, 3);
        sViewsWithIds.put(LayoutIds.notification_switch_item_1, 4);
        sViewsWithIds.put(LayoutIds.notification_root_layout, 5);
        sViewsWithIds.put(LayoutIds.notification_text_view_1, 6);
        sViewsWithIds.put(LayoutIds.notification_text_view_2, 7);
        sViewsWithIds.put(LayoutIds.notification_image_view, 8);
        sViewsWithIds.put(LayoutIds.notification_switch_item_2, 9);
    }

    public FragmentMemberSettingNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 to 9: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentMemberSettingNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.cydanix.member.common.view.MoreCommonItem) bindings[2]
                , (com.cydanix.member.common.view.MoreCommonSwitchItem) bindings[4]
                , (com.cydanix.member.common.view.MoreCommonSwitchItem) bindings[9]
                , (com.cydanix.member.common.view.MoreCommonSwitchItem) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[0]
                , (com.cydanix.member.common.view.MemberTitleBar) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // linearLayout is bindings[0], the root, so this clears the root's tag before setRootTag
        // records this binding on it.
        this.linearLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags begins as all ones from its initializer and is set to 0x1 here, so
        // hasPendingBindings stays true until the requested executeBindings clears it.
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
        // Returns false because the constructor registered no observable fields (count 0), so
        // there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
