/*
 * Gives typed access to the views of jh_fragment_room_list_inner: a refresh layout, a list and an
 * empty-state label. inflate creates the tree, and bind resolves the three ids in order, throwing
 * on the first absent one. It then stores them with the root cast to FrameLayout.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Binding for jh_fragment_room_list_inner. */
public final class JhFragmentRoomListInnerBinding implements ViewBinding {
  /**
   * The root, returned by getRoot as the FrameLayout cast in bind.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyView;

  private JhFragmentRoomListInnerBinding(@NonNull FrameLayout rootView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Inflates detached, with no parent for LayoutParams.
   */
  @NonNull public static JhFragmentRoomListInnerBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * parent must be non-null whenever attachToParent is true.
   */
  @NonNull public static JhFragmentRoomListInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so this call always returns the inflated root.
    View root = inflater.inflate(R.layout.jh_fragment_room_list_inner, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * This uses the same ids as the room list binding (refresh_layout, recycler_view, empty_view),
   * so both layouts must keep these names for both bindings to work.
   */
  @NonNull public static JhFragmentRoomListInnerBinding bind(@NonNull View rootView) {
    // A null result means no descendant of rootView has this id, and the next line turns that into
    // the exception.
    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
    if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_view));
    // All three lookups have succeeded by this point; the only remaining failure is a
    // ClassCastException if the root is not a FrameLayout.
    return new JhFragmentRoomListInnerBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyView);
  }
}
