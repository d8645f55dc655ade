/*
 * Binds fragment_tt_sub_rooms: a RelativeLayout root with a UiKitRefreshLayout, a RecyclerView and
 * a nested RelativeLayout. bind checks each of these for presence before the private constructor
 * stores it. inflate creates the tree and then runs the same bind.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_tt_sub_rooms. */
public final class FragmentTtSubRoomsBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;
  @NonNull public final UiKitRefreshLayout refreshView;
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final RelativeLayout rlEmpty;

  private FragmentTtSubRoomsBinding(@NonNull RelativeLayout rootView, @NonNull UiKitRefreshLayout refreshView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlEmpty) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.rlEmpty = rlEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtSubRoomsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tt_sub_rooms, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentTtSubRoomsBinding bind(@NonNull View rootView) {
    UiKitRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, R.id.refreshView);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, R.id.rlEmpty);
    // Any of the three ids missing throws before construction; the message names the layout only.
    if (refreshView == null || recyclerView == null || rlEmpty == null) {
      throw new NullPointerException("Missing required view in fragment_tt_sub_rooms");
    }
    // The root must be a RelativeLayout for this cast; otherwise ClassCastException is thrown
    // after the children were found.
    return new FragmentTtSubRoomsBinding((RelativeLayout) rootView, refreshView, recyclerView, rlEmpty);
  }
}
