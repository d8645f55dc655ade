/*
 * Binds a tabbed screen made of a title bar, a tab strip and a ViewPager under a ConstraintLayout
 * root. bind resolves all three through one generic helper, which throws with the resource name of
 * any missing id, then wraps them together with the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitTabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_public_live_member_activity_tab: the views its screen binds by id. */
public final class FragmentPublicLiveMemberActivityTabBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final UiKitTabLayout tabLayout;
  @NonNull public final ViewPager viewPager;

  private FragmentPublicLiveMemberActivityTabBinding(ConstraintLayout rootView, MemberTitleBar titleBar, UiKitTabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static FragmentPublicLiveMemberActivityTabBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentPublicLiveMemberActivityTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_live_member_activity_tab, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentPublicLiveMemberActivityTabBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the root cast comes first, then title_bar, tab_layout
    // and view_pager are checked in that order. The first missing id aborts before the constructor
    // runs.
    return new FragmentPublicLiveMemberActivityTabBinding((ConstraintLayout) rootView, find(rootView, R.id.title_bar), find(rootView, R.id.tab_layout), find(rootView, R.id.view_pager));
  }

  /**
   * T is inferred from the call site, so if a view's class does not match the field type, the
   * ClassCastException surfaces in bind, where the result is passed on, not inside this helper.
   */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    return view;
  }
}
