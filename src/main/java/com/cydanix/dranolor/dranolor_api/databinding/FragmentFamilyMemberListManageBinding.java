/*
 * Binds the fragment_family_member_list_manage layout. Under a LinearLayout root it holds a
 * MemberTitleBar, a content LinearLayout, the same search row used by the member list layout,
 * three count TextViews, an empty-state TextView and one RecyclerView. bind resolves all twelve
 * views in declaration order and throws a NullPointerException naming the first missing id. Every
 * instance therefore has all fields set.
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
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_family_member_list_manage. */
public final class FragmentFamilyMemberListManageBinding implements ViewBinding {
  /**
   * Root view, exposed only through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final LinearLayout layoutContent;
  @NonNull public final LinearLayout layoutSearch;
  @NonNull public final ImageView ivSearchIcon;
  @NonNull public final EditText etSearch;
  @NonNull public final ImageView ivClear;
  @NonNull public final TextView btnSearch;
  /**
   * The three count fields are declared in the order 5, 16, 15, and the constructor and bind
   * follow that same order. Keep all three in step when reordering: they are all TextViews, so a
   * mix-up would still compile.
   */
  @NonNull public final TextView tvRole5Count;
  @NonNull public final TextView tvRole16Count;
  @NonNull public final TextView tvRole15Count;
  /**
   * Typed as TextView, so layout_empty in this layout must resolve to a TextView as well.
   */
  @NonNull public final TextView layoutEmpty;
  @NonNull public final RecyclerView recyclerView;
  /**
   * Only bind calls this, after each argument has been checked for null.
   */
  private FragmentFamilyMemberListManageBinding(LinearLayout rootView, MemberTitleBar titleBar, LinearLayout layoutContent, LinearLayout layoutSearch, ImageView ivSearchIcon, EditText etSearch, ImageView ivClear, TextView btnSearch, TextView tvRole5Count, TextView tvRole16Count, TextView tvRole15Count, TextView layoutEmpty, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.layoutContent = layoutContent;
    this.layoutSearch = layoutSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.btnSearch = btnSearch;
    this.tvRole5Count = tvRole5Count;
    this.tvRole16Count = tvRole16Count;
    this.tvRole15Count = tvRole15Count;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false.
   */
  @NonNull public static FragmentFamilyMemberListManageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentFamilyMemberListManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root rather than the parent, and that root is what
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_family_member_list_manage, parent, false);
    // A true flag with a null parent throws on this addView call.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * findViewById searches the root's whole subtree, so these ids may sit under layoutContent or
   * any other nested container.
   */
  @NonNull public static FragmentFamilyMemberListManageBinding bind(@NonNull View rootView) {
    MemberTitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
    // layoutContent and layoutSearch are both LinearLayouts but are looked up separately, so each
    // id must exist on its own.
    LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
    if (layoutContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_content));
    LinearLayout layoutSearch = rootView.findViewById(R.id.layout_search);
    if (layoutSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_search));
    ImageView ivSearchIcon = rootView.findViewById(R.id.iv_search_icon);
    if (ivSearchIcon == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_search_icon));
    EditText etSearch = rootView.findViewById(R.id.et_search);
    if (etSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_search));
    ImageView ivClear = rootView.findViewById(R.id.iv_clear);
    if (ivClear == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_clear));
    TextView btnSearch = rootView.findViewById(R.id.btn_search);
    if (btnSearch == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_search));
    // All three count ids must be present even if a caller fills only some of them. Any one
    // missing aborts binding.
    TextView tvRole5Count = rootView.findViewById(R.id.tv_role5_count);
    if (tvRole5Count == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_role5_count));
    TextView tvRole16Count = rootView.findViewById(R.id.tv_role16_count);
    if (tvRole16Count == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_role16_count));
    TextView tvRole15Count = rootView.findViewById(R.id.tv_role15_count);
    if (tvRole15Count == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_role15_count));
    TextView layoutEmpty = rootView.findViewById(R.id.layout_empty);
    if (layoutEmpty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_empty));
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    // The root cast happens last, so a layout whose root is not a LinearLayout fails with
    // ClassCastException only after all twelve lookups pass.
    return new FragmentFamilyMemberListManageBinding((LinearLayout) rootView, titleBar, layoutContent, layoutSearch, ivSearchIcon, etSearch, ivClear, btnSearch, tvRole5Count, tvRole16Count, tvRole15Count, layoutEmpty, recyclerView);
  }
}
