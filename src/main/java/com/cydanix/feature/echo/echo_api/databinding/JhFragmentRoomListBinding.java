/*
 * Gives typed access to the views of the room list layout jh_fragment_room_list. inflate produces
 * the tree, and bind resolves five children in sequence: a refresh layout, a list, an empty-state
 * label and a two-view teen-mode block. Binding aborts with a NullPointerException naming the
 * first absent id. A successful binding holds only non-null, final references.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Binding for jh_fragment_room_list. */
public final class JhFragmentRoomListBinding implements ViewBinding {
  /**
   * The root, cast to FrameLayout in bind and returned by getRoot.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final UiKitRefreshLayout refreshLayout;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyView;
  /**
   * Bound as a required view like the rest, so the layout must contain teen_model_layout and
   * teen_model_close even on screens that never show them.
   */
  @NonNull public final LinearLayout teenModelLayout;
  @NonNull public final TextView teenModelClose;

  private JhFragmentRoomListBinding(@NonNull FrameLayout rootView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView, @NonNull LinearLayout teenModelLayout, @NonNull TextView teenModelClose) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.teenModelLayout = teenModelLayout;
    this.teenModelClose = teenModelClose;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root.
   */
  @NonNull public static JhFragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull public static JhFragmentRoomListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, while parent, if any, still shapes
    // the LayoutParams.
    View root = inflater.inflate(R.layout.jh_fragment_room_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each id is checked right after its lookup, in declaration order, so the exception names the
   * earliest absent view; for example, refresh_layout is reported before recycler_view.
   */
  @NonNull public static JhFragmentRoomListBinding bind(@NonNull View rootView) {
    // Searches only the descendants of rootView; the root's own id is not matched.
    UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.refresh_layout);
    if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
    if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycler_view));
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
    if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_view));
    LinearLayout teenModelLayout = ViewBindings.findChildViewById(rootView, R.id.teen_model_layout);
    if (teenModelLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teen_model_layout));
    TextView teenModelClose = ViewBindings.findChildViewById(rootView, R.id.teen_model_close);
    if (teenModelClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.teen_model_close));
    // Casting to FrameLayout fails with ClassCastException if the layout root is changed to
    // another container type.
    return new JhFragmentRoomListBinding((FrameLayout) rootView, refreshLayout, recyclerView, emptyView, teenModelLayout, teenModelClose);
  }
}
