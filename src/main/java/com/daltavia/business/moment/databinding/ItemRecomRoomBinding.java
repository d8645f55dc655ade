/*
 * Binds the item_recom_room layout, a LinearLayout holding a cover image, a title text and a
 * leader text. inflate creates the tree and passes it to bind. bind finds each child by id, throws
 * NullPointerException naming the layout if any is absent, and builds the binding whose public
 * fields callers then fill.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout item_recom_room. */
public final class ItemRecomRoomBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivCover;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvLeader;

  private ItemRecomRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvLeader) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvLeader = tvLeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. The parent, if given, only
    // shapes the root's layout parameters, and addView runs below when attaching is asked for.
    View root = inflater.inflate(R.layout.item_recom_room, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemRecomRoomBinding bind(@NonNull View rootView) {
    // Lookups skip the root and search only its descendants; an id that is not present yields
    // null.
    ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.ivCover);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    TextView tvLeader = ViewBindings.findChildViewById(rootView, R.id.tvLeader);
    if (ivCover == null || tvTitle == null || tvLeader == null) {
      throw new NullPointerException("Missing required view in item_recom_room");
    }
    // The cast requires a LinearLayout root.
    return new ItemRecomRoomBinding((LinearLayout) rootView, ivCover, tvTitle, tvLeader);
  }
}
