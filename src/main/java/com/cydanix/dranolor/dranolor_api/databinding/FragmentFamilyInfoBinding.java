/*
 * Wraps the fragment_family_info layout in final, typed fields: a MemberTitleBar, an avatar
 * ImageView, name, description and action TextViews, and a RecyclerView, all under a LinearLayout
 * root. Both inflate overloads funnel into bind, which resolves every view by id once, so later
 * code reads fields instead of repeating lookups. The first missing id stops binding with a
 * NullPointerException that names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_family_info. */
public final class FragmentFamilyInfoBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvDesc;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvAction;
  /**
   * Only bind calls this, and only after each view has been found.
   */
  private FragmentFamilyInfoBinding(LinearLayout rootView, MemberTitleBar titleBar, ImageView ivAvatar, TextView tvName, TextView tvDesc, RecyclerView recyclerView, TextView tvAction) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvDesc = tvDesc;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Same as the three-argument form with a null parent and false, so the root is returned
   * unattached and without parent-derived LayoutParams.
   */
  @NonNull public static FragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentFamilyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the inflater build LayoutParams from the parent's
    // type. It still returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_family_info, parent, false);
    // Attaching is done by hand after inflation. A null parent with attachToParent true throws on
    // addView.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * findViewById searches the root and all its descendants, so each id may sit at any depth.
   * Lookups run in field order, which decides which missing id is reported first.
   */
  @NonNull public static FragmentFamilyInfoBinding bind(@NonNull View rootView) {
    // Stored into a MemberTitleBar variable, so the view under title_bar must be that class or a
    // subclass, or the implicit cast throws ClassCastException.
    MemberTitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
    ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
    if (ivAvatar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
    TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
    TextView tvDesc = rootView.findViewById(R.id.tv_desc);
    if (tvDesc == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_desc));
    // The RecyclerView is only found here; its adapter and layout manager are left for the caller
    // to set.
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    TextView tvAction = rootView.findViewById(R.id.tv_action);
    if (tvAction == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_action));
    // The root is cast only after every lookup succeeds, so a missing view is reported before a
    // wrong root type would be.
    return new FragmentFamilyInfoBinding((LinearLayout) rootView, titleBar, ivAvatar, tvName, tvDesc, recyclerView, tvAction);
  }
}
