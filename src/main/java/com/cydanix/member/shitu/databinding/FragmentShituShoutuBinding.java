/*
 * Binds the fragment_shitu_shoutu layout: a ConstraintLayout root holding btnBack, emptyView,
 * recyclerView and a UiKitRefreshLayout named refreshLayout. inflate produces the root and
 * forwards it to bind. bind fetches the four children through find before building the immutable
 * binding.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Binding for fragment_shitu_shoutu: the ConstraintLayout root and the views its code uses. */
public final class FragmentShituShoutuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnBack;
  /**
   * Declared as plain View, so any widget with this id is accepted and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View emptyView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  private FragmentShituShoutuBinding(ConstraintLayout rootView, ImageView btnBack, View emptyView, RecyclerView recyclerView, UiKitRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShituShoutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShituShoutuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies LayoutParams here. Attaching happens below through addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_shitu_shoutu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShituShoutuBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ConstraintLayout. A missing child stops the
    // binding at the first id not found.
    return new FragmentShituShoutuBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_back), find(rootView, R.id.empty_view), find(rootView, R.id.recycler_view), find(rootView, R.id.refresh_layout));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
