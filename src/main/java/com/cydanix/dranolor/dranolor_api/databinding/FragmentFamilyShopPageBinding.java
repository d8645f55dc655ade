/*
 * Binds the family-shop page layout to typed fields: a LinearLayout root holding a title bar and a
 * content frame. inflate creates the tree from its layout resource, attaches it to the parent only
 * when asked, and passes the root to bind. bind looks up both children and throws a
 * NullPointerException naming the first one missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.member.common.view.MemberTitleBar;

public final class FragmentFamilyShopPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MemberTitleBar titleBar;

    public FragmentFamilyShopPageBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull MemberTitleBar titleBar) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
    }

    @NonNull
    public static FragmentFamilyShopPageBinding bind(@NonNull View rootView) {
        int id;
        // id is set as part of each lookup, so after a break it names the missing view. The
        // content frame is checked first, so if both views are absent the error reports
        // content_frame.
        missingId: {
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.content_frame);
            if (contentFrame == null)
                break missingId;
            MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, id = DranolorApiConstants.title_bar);
            if (titleBar == null)
                break missingId;
            // Both children were found, and the root must itself be a LinearLayout for this cast
            // to succeed.
            return new FragmentFamilyShopPageBinding((LinearLayout) rootView, contentFrame, titleBar);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentFamilyShopPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Here the parent only supplies layout parameters. With attachToParent true the view is
        // added below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_family_shop_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
