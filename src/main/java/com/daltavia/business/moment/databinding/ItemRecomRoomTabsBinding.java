/*
 * Wraps item_recom_room_tabs, a FrameLayout holding one tab label. Both inflate overloads lead to
 * bind, which finds the label by id and fails fast if it is absent.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout item_recom_room_tabs. */
public final class ItemRecomRoomTabsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final TextView tabText;

  private ItemRecomRoomTabsBinding(@NonNull FrameLayout rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomRoomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent and no attaching, the root carries no container
    // layout parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomRoomTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recom_room_tabs, parent, false);
    // Attaching needs a non-null parent because addView is called on it.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemRecomRoomTabsBinding bind(@NonNull View rootView) {
    TextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
    // Guards against a view tree from another layout that lacks tabText.
    if (tabText == null) {
      throw new NullPointerException("Missing required view in item_recom_room_tabs");
    }
    return new ItemRecomRoomTabsBinding((FrameLayout) rootView, tabText);
  }
}
