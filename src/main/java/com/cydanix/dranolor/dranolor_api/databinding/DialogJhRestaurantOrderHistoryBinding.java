/*
 * Inflates dialog_jh_restaurant_order_history and keeps typed references to its FrameLayout root,
 * a LinearLayout content card, a close image and a RecyclerView. bind walks the ids in order
 * inside a labeled block and throws a NullPointerException naming the first one not found. The
 * root id is not searched for: the root view itself is cast and kept under that name, so two
 * fields hold the same object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_jh_restaurant_order_history: a full-screen root, the content card, its close button and list. */
public final class DialogJhRestaurantOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout jhRestaurantHistoryRoot;

  @NonNull
  public final LinearLayout jhRestaurantHistoryContent;

  @NonNull
  public final ImageView ivHistoryClose;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * rootView and jhRestaurantHistoryRoot are given the same view by bind.
   */
  private DialogJhRestaurantOrderHistoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout jhRestaurantHistoryRoot, @NonNull LinearLayout jhRestaurantHistoryContent, @NonNull ImageView ivHistoryClose, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.jhRestaurantHistoryRoot = jhRestaurantHistoryRoot;
    this.jhRestaurantHistoryContent = jhRestaurantHistoryContent;
    this.ivHistoryClose = ivHistoryClose;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJhRestaurantOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only supplies layout params; addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_jh_restaurant_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJhRestaurantOrderHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the first view not found.
    int id;
    missingId: {
      // ViewBindings.findChildViewById only searches below the root, so the root's own id could
      // not be found that way; the root view is cast instead, and a root that is not a FrameLayout
      // throws ClassCastException here.
      id = R.id.jh_restaurant_history_root;
      FrameLayout jhRestaurantHistoryRoot = (FrameLayout) rootView;
      if (jhRestaurantHistoryRoot == null) {
        break missingId;
      }
      id = R.id.jh_restaurant_history_content;
      // If the content card is missing, the exception names jh_restaurant_history_content, since
      // the root step cannot break for a view that was passed in.
      LinearLayout jhRestaurantHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (jhRestaurantHistoryContent == null) {
        break missingId;
      }
      id = R.id.iv_history_close;
      ImageView ivHistoryClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClose == null) {
        break missingId;
      }
      id = R.id.rv_history;
      // The list is cast to RecyclerView on assignment; another class at rv_history throws
      // ClassCastException instead of the missing-view error.
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }
      // rootView is passed twice, once as the binding root and once as jhRestaurantHistoryRoot,
      // after the three child lookups succeed.
      return new DialogJhRestaurantOrderHistoryBinding((FrameLayout) rootView, jhRestaurantHistoryRoot, jhRestaurantHistoryContent, ivHistoryClose, rvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
