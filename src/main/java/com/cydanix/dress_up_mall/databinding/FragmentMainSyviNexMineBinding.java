/*
 * View binding for a screen made of a title bar, a tab list and a pager under a LinearLayout root.
 * inflate builds the layout and hands it to bind, which looks each view up by id and throws with
 * the resource name of any id it cannot find, so a binding exists only when every child is
 * present.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** Binding for fragment_main_syvi_nex_mine. */
public final class FragmentMainSyviNexMineBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final RecyclerView tabRecyclerView;
  @NonNull public final ViewPager viewPager;

  private FragmentMainSyviNexMineBinding(@NonNull LinearLayout rootView, @NonNull MemberTitleBar titleBar, @NonNull RecyclerView tabRecyclerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabRecyclerView = tabRecyclerView;
    this.viewPager = viewPager;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static FragmentMainSyviNexMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params; the view is added separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_syvi_nex_mine, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentMainSyviNexMineBinding bind(@NonNull View rootView) {
    // Checks run in field order, so when several views are absent only the first one is named.
    MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
    RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, R.id.tab_recycler_view);
    if (tabRecyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_recycler_view));
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new FragmentMainSyviNexMineBinding((LinearLayout) rootView, titleBar, tabRecyclerView, viewPager);
  }
}
