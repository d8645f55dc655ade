/*
 * Binds the fragment_family_member_list layout. It has a search row (container, icon, EditText,
 * clear icon, search TextView), an apply header with its title and a RecyclerView, a member-count
 * TextView, an empty-state TextView and a second RecyclerView for members. bind checks the eleven
 * lookups in turn and throws a NullPointerException naming the first absent id, so every field is
 * non-null once an instance exists. The constructor is private, so the two inflate overloads and
 * bind are the only ways to get an instance.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_family_member_list. */
public final class FragmentFamilyMemberListBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final LinearLayout layoutSearch;
  @NonNull public final ImageView ivSearchIcon;
  /**
   * Typed as EditText, so the et_search view must be an EditText or a subclass of it.
   */
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView btnSearch;
  @NonNull public final LinearLayout layoutApplyHeader;
  @NonNull public final TextView tvApplyTitle;
  /**
   * One of two RecyclerViews in this layout. This class sets neither an adapter nor a layout
   * manager on either.
   */
  @NonNull public final RecyclerView rvApplyList;
  @NonNull public final TextView tvMemberCount;
  /**
   * Typed as TextView, so the view with id layout_empty must be a TextView or a subclass of it.
   */
  @NonNull public final TextView layoutEmpty;
  @NonNull public final RecyclerView rvMemberList;
  /**
   * Private and called only from bind, which guarantees that no argument is null.
   */
  private FragmentFamilyMemberListBinding(LinearLayout rootView, LinearLayout layoutSearch, ImageView ivSearchIcon, EditText etSearch, ImageView ivClear, TextView btnSearch, LinearLayout layoutApplyHeader, TextView tvApplyTitle, RecyclerView rvApplyList, TextView tvMemberCount, TextView layoutEmpty, RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.btnSearch = btnSearch;
    this.layoutApplyHeader = layoutApplyHeader;
    this.tvApplyTitle = tvApplyTitle;
    this.rvApplyList = rvApplyList;
    this.tvMemberCount = tvMemberCount;
    this.layoutEmpty = layoutEmpty;
    this.rvMemberList = rvMemberList;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * No-parent form: the inflated root gets no LayoutParams derived from a parent.
   */
  @NonNull public static FragmentFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for LayoutParams. Whether to attach is decided on the next
    // line, which keeps the returned view the inflated root.
    View root = inflater.inflate(R.layout.fragment_family_member_list, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a LinearLayout and all eleven
   * ids sit somewhere in the tree.
   */
  @NonNull public static FragmentFamilyMemberListBinding bind(@NonNull View rootView) {
    LinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
    // getResourceName turns the id into its full resource name, so the failure names the view
    // rather than a number.
    if (layoutSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_search));
    ImageView ivSearchIcon = rootView.findViewById(R.id.iv_search_icon);
    if (ivSearchIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_search_icon));
    EditText etSearch = rootView.findViewById(R.id.et_search);
    if (etSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_search));
    ImageView ivClear = rootView.findViewById(R.id.iv_clear);
    if (ivClear == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_clear));
    TextView btnSearch = rootView.findViewById(R.id.btn_search);
    if (btnSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_search));
    LinearLayout layoutApplyHeader = rootView.findViewById(R.id.layout_apply_header);
    if (layoutApplyHeader == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_apply_header));
    TextView tvApplyTitle = rootView.findViewById(R.id.tv_apply_title);
    if (tvApplyTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_apply_title));
    RecyclerView rvApplyList = rootView.findViewById(R.id.rv_apply_list);
    if (rvApplyList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_apply_list));
    TextView tvMemberCount = rootView.findViewById(R.id.tv_member_count);
    if (tvMemberCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_member_count));
    // The order of these checks only decides which missing id is reported first. Binding as a
    // whole still needs all eleven.
    TextView layoutEmpty = rootView.findViewById(R.id.layout_empty);
    if (layoutEmpty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_empty));
    RecyclerView rvMemberList = rootView.findViewById(R.id.rv_member_list);
    if (rvMemberList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_member_list));
    // Arguments must follow the constructor's parameter order. Several neighbours share a type
    // (TextView, RecyclerView, LinearLayout), so a swap would still compile and bind the wrong
    // view to a field.
    return new FragmentFamilyMemberListBinding((LinearLayout) rootView, layoutSearch, ivSearchIcon, etSearch, ivClear, btnSearch, layoutApplyHeader, tvApplyTitle, rvApplyList, tvMemberCount, layoutEmpty, rvMemberList);
  }
}
