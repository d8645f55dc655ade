/*
 * Binds the record tab layout: a FrameLayout root holding a refresh layout, a list, an empty-state
 * text and a loading view. Both inflate overloads end in bind, which looks up each child by id and
 * throws if any is absent. A binding that is returned therefore has all four view fields set. The
 * instance keeps only these references and holds no other state.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** The views of layout fragment_tab_redpackage_record. */
public final class FragmentTabRedpackageRecordBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final UiKitRefreshLayout refreshView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyView;
  @NonNull public final UiKitLoadingView loadingView;

  private FragmentTabRedpackageRecordBinding(@NonNull FrameLayout rootView, @NonNull UiKitRefreshLayout refreshView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabRedpackageRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabRedpackageRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params and the add happens
    // by hand on the next line. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_tab_redpackage_record, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentTabRedpackageRecordBinding bind(@NonNull View rootView) {
    // All four lookups run before the single null check, so one exception covers any missing view.
    UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, R.id.refreshView);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    if (refreshView == null || recyclerView == null || emptyView == null || loadingView == null) {
      throw new NullPointerException("Missing required view in fragment_tab_redpackage_record");
    }
    // The cast holds only while the layout's root element is a FrameLayout; otherwise it throws
    // ClassCastException.
    return new FragmentTabRedpackageRecordBinding((FrameLayout) rootView, refreshView, recyclerView, emptyView, loadingView);
  }
}
