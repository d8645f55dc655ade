/*
 * Binds a panel with a title, a tab row of two TextViews, a third TextView and a RecyclerView, all
 * under a ConstraintLayout root. inflate creates the panel and calls bind, which resolves the six
 * looked-up children in order and throws a NullPointerException naming the first missing id. The
 * constructor also exposes the root a second time as layoutContent, so callers reach the same
 * object through either field.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_member_list_view: the online members under the mics, with its tabs. */
public final class PublicLiveMemberListViewBinding implements ViewBinding {
  /**
   * rootView and layoutContent refer to the same ConstraintLayout instance, so changes made
   * through one are visible through the other.
   */
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * bind performs no lookup for this field; it is filled from the constructor's root argument, so
   * it exists whenever the binding does.
   */
  @NonNull
  public final ConstraintLayout layoutContent;
  @NonNull
  public final TextView layoutTitle;
  @NonNull
  public final LinearLayout layoutTabs;
  @NonNull
  public final TextView tvTabOnlineUsers;
  @NonNull
  public final TextView tvTabOnlineFishing;
  @NonNull
  public final TextView btnFriendDialog;
  @NonNull
  public final RecyclerView recyclerView;

  private PublicLiveMemberListViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView layoutTitle,
      @NonNull LinearLayout layoutTabs, @NonNull TextView tvTabOnlineUsers, @NonNull TextView tvTabOnlineFishing,
      @NonNull TextView btnFriendDialog, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    // Assigning the root here, not a found child, keeps layoutContent non-null without a separate
    // id check.
    this.layoutContent = rootView;
    this.layoutTitle = layoutTitle;
    this.layoutTabs = layoutTabs;
    this.tvTabOnlineUsers = tvTabOnlineUsers;
    this.tvTabOnlineFishing = tvTabOnlineFishing;
    this.btnFriendDialog = btnFriendDialog;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicLiveMemberListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; parent.addView below
    // attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_member_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicLiveMemberListViewBinding bind(@NonNull View rootView) {
    int id;
    // The tab TextViews are searched from rootView like the rest, not from layoutTabs, so they are
    // found wherever they sit under the root.
    missingId: {
      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      id = R.id.layout_tabs;
      LinearLayout layoutTabs = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabs == null) {
        break missingId;
      }
      id = R.id.tv_tab_online_users;
      TextView tvTabOnlineUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOnlineUsers == null) {
        break missingId;
      }
      id = R.id.tv_tab_online_fishing;
      TextView tvTabOnlineFishing = ViewBindings.findChildViewById(rootView, id);
      if (tvTabOnlineFishing == null) {
        break missingId;
      }
      id = R.id.btn_friend_dialog;
      TextView btnFriendDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendDialog == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast to ConstraintLayout runs only after all six lookups succeeded; a root of a
      // different class fails here with ClassCastException.
      return new PublicLiveMemberListViewBinding((ConstraintLayout) rootView, layoutTitle, layoutTabs, tvTabOnlineUsers,
          tvTabOnlineFishing, btnFriendDialog, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
