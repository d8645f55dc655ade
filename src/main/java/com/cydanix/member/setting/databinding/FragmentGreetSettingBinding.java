/*
 * Binds the greeting-setting layout through view binding rather than data binding. inflate builds
 * the view tree and hands its root to bind. bind looks up the switch item and the title bar under
 * that root and fails at once if either is absent, so a returned binding always has both fields
 * filled.
 */
package com.cydanix.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonSwitchItem;

import app.res.ids.ColorIds;
import app.res.ids.LayoutIds;

public final class FragmentGreetSettingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final MoreCommonSwitchItem switchItem;

    @NonNull
    public final MemberTitleBar titleBar;

    public FragmentGreetSettingBinding(@NonNull RelativeLayout rootView, @NonNull MoreCommonSwitchItem switchItem,
                                        @NonNull MemberTitleBar titleBar) {
        this.rootView = rootView;
        this.switchItem = switchItem;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGreetSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so root is the new view itself;
        // inflating with attach set to true would return the parent instead, and bind would search
        // the wrong tree.
        View root = inflater.inflate(ColorIds.fragment_greet_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGreetSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = LayoutIds.greet_setting_item;
            MoreCommonSwitchItem switchItem = ViewBindings.findChildViewById(rootView, id);
            if (switchItem == null) {
                break missingId;
            }

            id = LayoutIds.title_bar;
            MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentGreetSettingBinding((RelativeLayout) rootView, switchItem, titleBar);
        }
        // getResourceName turns the int id still held in id into its package:type/name form, so
        // the message names the view by its resource name, e.g. the switch item's id when that
        // lookup was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
