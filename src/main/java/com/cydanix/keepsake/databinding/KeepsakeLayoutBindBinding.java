/*
 * Binds the keepsake_layout_bind layout, a LinearLayout holding a status bar view, a
 * MemberTitleBar, two included relation cards, two texts, two RecyclerViews and a bottom button.
 * inflate builds the tree and hands the root to bind, which finds each child by id. For the two
 * included cards, bind finds each card's root and binds it with
 * KeepsakeLayoutCpRelationBinding.bind or KeepsakeLayoutNormalRelationBinding.bind. Callers then
 * reach the cards' inner views through layoutCpRelation and layoutNormalRelation. Any missing view
 * throws before the object is built.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** The views of layout keepsake_layout_bind. */
public final class KeepsakeLayoutBindBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final View viewStatusBar;
  @NonNull public final MemberTitleBar titleBar;
  /**
   * Nested binding of the included CP card; the card's own views live on its fields, not on this
   * class.
   */
  @NonNull public final KeepsakeLayoutCpRelationBinding layoutCpRelation;
  @NonNull public final KeepsakeLayoutNormalRelationBinding layoutNormalRelation;
  @NonNull public final TextView tvSelectRelation;
  @NonNull public final TextView tvDesc;
  @NonNull public final RecyclerView rvRelation;
  @NonNull public final RecyclerView rvKeepsake;
  @NonNull public final TextView tvBottomBtn;

  private KeepsakeLayoutBindBinding(@NonNull LinearLayout rootView, View viewStatusBar, MemberTitleBar titleBar, KeepsakeLayoutCpRelationBinding layoutCpRelation, KeepsakeLayoutNormalRelationBinding layoutNormalRelation, TextView tvSelectRelation, TextView tvDesc, RecyclerView rvRelation, RecyclerView rvKeepsake, TextView tvBottomBtn) {
    this.rootView = rootView;
    this.viewStatusBar = viewStatusBar;
    this.titleBar = titleBar;
    this.layoutCpRelation = layoutCpRelation;
    this.layoutNormalRelation = layoutNormalRelation;
    this.tvSelectRelation = tvSelectRelation;
    this.tvDesc = tvDesc;
    this.rvRelation = rvRelation;
    this.rvKeepsake = rvKeepsake;
    this.tvBottomBtn = tvBottomBtn;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static KeepsakeLayoutBindBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Inflates without attaching and adds the root afterwards; attachToParent true needs a non-null
   * parent.
   */
  @NonNull public static KeepsakeLayoutBindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keepsake_layout_bind, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static KeepsakeLayoutBindBinding bind(@NonNull View rootView) {
    View viewStatusBar = ViewBindings.findChildViewById(rootView, R.id.viewStatusBar);
    MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
    View layoutCpRelationView = ViewBindings.findChildViewById(rootView, R.id.layoutCpRelation);
    // The nested bind runs as soon as the include's root is found. So a card missing one of its
    // own views throws from the nested bind, with that card's layout name, before the check below.
    // Only an absent include root reaches the check as null.
    KeepsakeLayoutCpRelationBinding layoutCpRelation = layoutCpRelationView == null ? null : KeepsakeLayoutCpRelationBinding.bind(layoutCpRelationView);
    View layoutNormalRelationView = ViewBindings.findChildViewById(rootView, R.id.layoutNormalRelation);
    KeepsakeLayoutNormalRelationBinding layoutNormalRelation = layoutNormalRelationView == null ? null : KeepsakeLayoutNormalRelationBinding.bind(layoutNormalRelationView);
    TextView tvSelectRelation = ViewBindings.findChildViewById(rootView, R.id.tvSelectRelation);
    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    RecyclerView rvRelation = ViewBindings.findChildViewById(rootView, R.id.rvRelation);
    RecyclerView rvKeepsake = ViewBindings.findChildViewById(rootView, R.id.rvKeepsake);
    TextView tvBottomBtn = ViewBindings.findChildViewById(rootView, R.id.tvBottomBtn);
    // All nine views are required; a missing one throws NullPointerException naming
    // keepsake_layout_bind.
    if (viewStatusBar == null || titleBar == null || layoutCpRelation == null || layoutNormalRelation == null || tvSelectRelation == null || tvDesc == null || rvRelation == null || rvKeepsake == null || tvBottomBtn == null) {
      throw new NullPointerException("Missing required view in keepsake_layout_bind");
    }
    // Casts the root to LinearLayout; any other root type throws ClassCastException.
    return new KeepsakeLayoutBindBinding((LinearLayout) rootView, viewStatusBar, titleBar, layoutCpRelation, layoutNormalRelation, tvSelectRelation, tvDesc, rvRelation, rvKeepsake, tvBottomBtn);
  }
}
