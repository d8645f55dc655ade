/*
 * Binds the fragment_family_simple_list layout: a MemberTitleBar, an empty-state TextView and a
 * RecyclerView under a LinearLayout root. bind resolves the three views by id in that order and
 * stops at the first missing one with a NullPointerException carrying the id's resource name. The
 * inflate overloads inflate the layout and pass the root to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_family_simple_list. */
public final class FragmentFamilySimpleListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final TextView layoutEmpty;
  @NonNull public final RecyclerView recyclerView;
  private FragmentFamilySimpleListBinding(LinearLayout rootView, MemberTitleBar titleBar, TextView layoutEmpty, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the root typed as LinearLayout, which bind has already cast.
   */
  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Passes a null parent, so the root is neither attached nor given parent-derived LayoutParams.
   */
  @NonNull public static FragmentFamilySimpleListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentFamilySimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root. The parent, if present, only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_family_simple_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing these three ids at any depth.
   */
  @NonNull public static FragmentFamilySimpleListBinding bind(@NonNull View rootView) {
    MemberTitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
    TextView layoutEmpty = rootView.findViewById(R.id.layout_empty);
    if (layoutEmpty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_empty));
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    // Reached only if all three lookups succeeded. The cast then throws ClassCastException if the
    // root is another type.
    return new FragmentFamilySimpleListBinding((LinearLayout) rootView, titleBar, layoutEmpty, recyclerView);
  }
}
