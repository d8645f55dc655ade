/*
 * Binds the views of the CP rank normal-row layout into typed fields. inflate expands the layout
 * and hands its root to bind, which finds the eight required children by id in order. If one is
 * missing, bind throws a NullPointerException naming the first missing child. The fields are a
 * rank text, two member frames with their images, a names text and an intimacy score text.
 */
package com.fennevik.rank_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ranklist.R;

/**
 * Binding for item_cp_rank_normal.
 */
public final class ItemCpRankNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the cl_root id, separate from rootView, which is the layout's own root.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final FrameLayout flFirstUser;

  @NonNull
  public final ImageView ivFirstUser;

  @NonNull
  public final FrameLayout flSecondUser;

  @NonNull
  public final ImageView ivSecondUser;

  @NonNull
  public final TextView tvUsers;

  @NonNull
  public final TextView tvIntimacyScore;

  /**
   * Private, so instances come only from bind and only with every view present.
   */
  private ItemCpRankNormalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot, @NonNull TextView tvRank, @NonNull FrameLayout flFirstUser, @NonNull ImageView ivFirstUser, @NonNull FrameLayout flSecondUser, @NonNull ImageView ivSecondUser, @NonNull TextView tvUsers, @NonNull TextView tvIntimacyScore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvRank = tvRank;
    this.flFirstUser = flFirstUser;
    this.ivFirstUser = ivFirstUser;
    this.flSecondUser = flSecondUser;
    this.ivSecondUser = ivSecondUser;
    this.tvUsers = tvUsers;
    this.tvIntimacyScore = tvIntimacyScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpRankNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpRankNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; attaching follows
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cp_rank_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpRankNormalBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can name it.
    int id;
    // Each failed lookup breaks out of this block to the throw below, skipping the constructor
    // call.
    missingId: {
      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.fl_first_user;
      FrameLayout flFirstUser = ViewBindings.findChildViewById(rootView, id);
      if (flFirstUser == null) {
        break missingId;
      }

      id = R.id.iv_first_user;
      ImageView ivFirstUser = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstUser == null) {
        break missingId;
      }

      id = R.id.fl_second_user;
      FrameLayout flSecondUser = ViewBindings.findChildViewById(rootView, id);
      if (flSecondUser == null) {
        break missingId;
      }

      id = R.id.iv_second_user;
      ImageView ivSecondUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondUser == null) {
        break missingId;
      }

      id = R.id.tv_users;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      id = R.id.tv_intimacy_score;
      TextView tvIntimacyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScore == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemCpRankNormalBinding((LinearLayout) rootView, clRoot, tvRank, flFirstUser, ivFirstUser, flSecondUser, ivSecondUser, tvUsers, tvIntimacyScore);
    }
    // Builds the message from the last id tried, which is the one that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
