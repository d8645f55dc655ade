/*
 * Binds moment_fragment_list, a RelativeLayout screen built around a refresh layout wrapping a
 * recycler view. It also holds a background view, an empty-data layout, a loading view, a
 * jump-to-top button, a create button with its extended tip button, and an SVGA image view.
 * inflate builds the tree from the resource and calls bind. bind resolves all nine children by id,
 * rejects the tree if any is absent, and passes them to the private constructor. Callers then
 * drive the screen through the public final fields.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.recycleview.UiKitPreLoadRecyclerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mltech.cyrerex.R;

/** The views of layout moment_fragment_list. */
public final class MomentFragmentListBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull private final RelativeLayout rootView;
  @NonNull public final View backgroundView;
  @NonNull public final RelativeLayout emptyDataLayout;
  @NonNull public final UiKitRefreshLayout refreshView;
  @NonNull public final UiKitPreLoadRecyclerView recyclerView;
  @NonNull public final UiKitLoadingView loadingView;
  @NonNull public final FloatingActionButton jumpTopButton;
  @NonNull public final ImageView createMomentBtn;
  @NonNull public final ExtendedFloatingActionButton createMomentTip;
  @NonNull public final UiKitSVGAImageView svgaImageView;

  /**
   * Private, so only bind builds instances, after its null check. Arguments are matched by
   * position, so their order here must follow the call in bind.
   */
  private MomentFragmentListBinding(@NonNull RelativeLayout rootView, @NonNull View backgroundView, @NonNull RelativeLayout emptyDataLayout,
      @NonNull UiKitRefreshLayout refreshView, @NonNull UiKitPreLoadRecyclerView recyclerView,
      @NonNull UiKitLoadingView loadingView, @NonNull FloatingActionButton jumpTopButton,
      @NonNull ImageView createMomentBtn, @NonNull ExtendedFloatingActionButton createMomentTip,
      @NonNull UiKitSVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.emptyDataLayout = emptyDataLayout;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.jumpTopButton = jumpTopButton;
    this.createMomentBtn = createMomentBtn;
    this.createMomentTip = createMomentTip;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and the parent only lends layout parameters. Attaching is done below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_fragment_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentFragmentListBinding bind(@NonNull View rootView) {
    // backgroundView is looked up as a plain View, so a view of any type with that id satisfies
    // it.
    View backgroundView = ViewBindings.findChildViewById(rootView, R.id.backgroundView);
    RelativeLayout emptyDataLayout = ViewBindings.findChildViewById(rootView, R.id.emptyDataLayout);
    UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, R.id.refreshView);
    UiKitPreLoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    FloatingActionButton jumpTopButton = ViewBindings.findChildViewById(rootView, R.id.jumpTopButton);
    ImageView createMomentBtn = ViewBindings.findChildViewById(rootView, R.id.createMomentBtn);
    ExtendedFloatingActionButton createMomentTip = ViewBindings.findChildViewById(rootView, R.id.createMomentTip);
    UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, R.id.svgaImageView);
    // Combined check over all nine lookups; the message names the layout but not which id was
    // missing.
    if (backgroundView == null || emptyDataLayout == null || refreshView == null || recyclerView == null || loadingView == null
        || jumpTopButton == null || createMomentBtn == null || createMomentTip == null || svgaImageView == null) {
      throw new NullPointerException("Missing required view in moment_fragment_list");
    }
    // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
    return new MomentFragmentListBinding((RelativeLayout) rootView, backgroundView, emptyDataLayout, refreshView, recyclerView,
        loadingView, jumpTopButton, createMomentBtn, createMomentTip, svgaImageView);
  }
}
