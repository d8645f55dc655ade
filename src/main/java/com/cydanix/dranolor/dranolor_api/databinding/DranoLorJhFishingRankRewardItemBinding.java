/*
 * Holds typed references to one rank reward item: an icon image, a name text and a count text.
 * inflate builds R.layout.drano_lor_jh_fishing_rank_reward_item, attaches it if asked, and passes
 * the root to bind. bind finds the three children by id and returns a binding only when all of
 * them exist.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_rank_reward_item. */
public final class DranoLorJhFishingRankRewardItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJhFishingRankRewardItemIcon;

  @NonNull
  public final TextView tvJhFishingRankRewardItemName;

  @NonNull
  public final TextView tvJhFishingRankRewardItemCount;

  private DranoLorJhFishingRankRewardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJhFishingRankRewardItemIcon, @NonNull TextView tvJhFishingRankRewardItemName, @NonNull TextView tvJhFishingRankRewardItemCount) {
    this.rootView = rootView;
    this.ivJhFishingRankRewardItemIcon = ivJhFishingRankRewardItemIcon;
    this.tvJhFishingRankRewardItemName = tvJhFishingRankRewardItemName;
    this.tvJhFishingRankRewardItemCount = tvJhFishingRankRewardItemCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingRankRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the item root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingRankRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params for it without attaching. addView below
    // attaches once and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_rank_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingRankRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id holding that view's id. For example, an item layout
    // missing only the count text exits after two successful lookups, with id equal to
    // R.id.tv_jh_fishing_rank_reward_item_count.
    missingId: {
      id = R.id.iv_jh_fishing_rank_reward_item_icon;
      ImageView ivJhFishingRankRewardItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingRankRewardItemIcon == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_item_name;
      TextView tvJhFishingRankRewardItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardItemName == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_item_count;
      TextView tvJhFishingRankRewardItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardItemCount == null) {
        break missingId;
      }
      return new DranoLorJhFishingRankRewardItemBinding((ConstraintLayout) rootView, ivJhFishingRankRewardItemIcon, tvJhFishingRankRewardItemName, tvJhFishingRankRewardItemCount);
    }
    // Converts the id to its resource name so the NullPointerException states which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
