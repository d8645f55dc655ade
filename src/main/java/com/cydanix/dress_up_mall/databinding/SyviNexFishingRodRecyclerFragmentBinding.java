/*
 * View binding for the fishing-rod list page under a ConstraintLayout root. It holds a top
 * background image, an included header, an empty-state text, and a list section with a title, a
 * refresh layout and a recycler view. bind resolves each child by id in order and throws
 * NullPointerException with the resource name of the first one it cannot find. It also turns the
 * header view into its own SyviNexFishingRodHeaderBinding. inflate creates the layout and forwards
 * to bind, so both paths give a binding whose fields are all non-null.
 */
package com.cydanix.dress_up_mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Binding for syvi_nex_fishing_rod_recycler_fragment. */
public final class SyviNexFishingRodRecyclerFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivTopBg;
  /**
   * A nested binding, not a View: its views are reached as header.avatarView and so on, and its
   * root through header.getRoot().
   */
  @NonNull public final SyviNexFishingRodHeaderBinding header;
  @NonNull public final TextView tvEmpty;
  @NonNull public final LinearLayout layoutList;
  @NonNull public final TextView tvSectionTitle;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;

  private SyviNexFishingRodRecyclerFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg, @NonNull SyviNexFishingRodHeaderBinding header, @NonNull TextView tvEmpty, @NonNull LinearLayout layoutList, @NonNull TextView tvSectionTitle, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.header = header;
    this.tvEmpty = tvEmpty;
    this.layoutList = layoutList;
    this.tvSectionTitle = tvSectionTitle;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static SyviNexFishingRodRecyclerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root without adopting it; attachToParent
    // true adds the view afterwards and requires a parent.
    View root = inflater.inflate(R.layout.syvi_nex_fishing_rod_recycler_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static SyviNexFishingRodRecyclerFragmentBinding bind(@NonNull View rootView) {
    ImageView ivTopBg = ViewBindings.findChildViewById(rootView, R.id.iv_top_bg);
    if (ivTopBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_top_bg));
    // The header is looked up as a plain View because only its nested binding needs the concrete
    // type.
    View headerView = ViewBindings.findChildViewById(rootView, R.id.header);
    if (headerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header));
    // The nested bind runs its own four checks, so a header that lacks any of its children throws
    // from there, naming that child, before tv_empty is looked up.
    SyviNexFishingRodHeaderBinding header = SyviNexFishingRodHeaderBinding.bind(headerView);
    TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tv_empty);
    if (tvEmpty == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
    LinearLayout layoutList = ViewBindings.findChildViewById(rootView, R.id.layout_list);
    if (layoutList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_list));
    TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, R.id.tv_section_title);
    if (tvSectionTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_section_title));
    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    // The ConstraintLayout cast assumes the layout's root type; a different root throws
    // ClassCastException even after every id was found.
    return new SyviNexFishingRodRecyclerFragmentBinding((ConstraintLayout) rootView, ivTopBg, header, tvEmpty, layoutList, tvSectionTitle, refreshLayout, recyclerView);
  }
}
