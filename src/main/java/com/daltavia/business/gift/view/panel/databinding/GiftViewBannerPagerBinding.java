/*
 * Binds the banner pager layout's ViewPager and its row of page dots. inflate merges the layout
 * into the given parent and then binds that parent, so the parent itself becomes the binding's
 * root. bind alone expects a ViewGroup that already holds both views and throws if either is
 * missing.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.mltech.cyrerex.R;

public final class GiftViewBannerPagerBinding implements ViewBinding {
    @NonNull private final ViewGroup rootView;
    @NonNull public final ViewPager viewPager;
    @NonNull public final LinearLayout pointLayout;

    private GiftViewBannerPagerBinding(@NonNull ViewGroup rootView, @NonNull ViewPager viewPager, @NonNull LinearLayout pointLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.pointLayout = pointLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The layout is a merge: it is always attached to parent. */
    @NonNull
    public static GiftViewBannerPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Because the layout is merged into parent, the binding's root is parent, and the lookups
        // in bind search all of parent's descendants, including children it held before.
        inflater.inflate(R.layout.gift_view_banner_pager, parent);
        return bind(parent);
    }

    @NonNull
    public static GiftViewBannerPagerBinding bind(@NonNull ViewGroup rootView) {
        ViewPager viewPager = rootView.findViewById(R.id.view_pager);
        LinearLayout pointLayout = rootView.findViewById(R.id.point_layout);
        // Both views are required; either one missing throws before any binding object is built.
        if (viewPager == null || pointLayout == null) {
            throw new NullPointerException("Missing required view in gift_view_banner_pager");
        }
        return new GiftViewBannerPagerBinding(rootView, viewPager, pointLayout);
    }
}
