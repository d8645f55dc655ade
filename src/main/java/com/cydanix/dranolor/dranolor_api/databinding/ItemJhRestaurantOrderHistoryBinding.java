/*
 * Binds one row of a restaurant order history list, under a LinearLayout root. The row shows an
 * order time, a fish icon with name and count, a rarity tip, a seasoning name, a badge and an
 * amount. inflate always inflates detached and then passes the root to bind. bind resolves the
 * eight children in a fixed order and stops at the first missing id with a NullPointerException
 * naming it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for item_jh_restaurant_order_history: one finished order row. */
public final class ItemJhRestaurantOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final ImageView ivFishIcon;

  @NonNull
  public final TextView tvFishName;

  @NonNull
  public final TextView tvFishCount;

  @NonNull
  public final TextView tvRareTip;

  @NonNull
  public final TextView tvSeasoningName;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvAmount;

  /**
   * Takes nine views in field order. bind passes them by position, so swapping two TextView
   * arguments would compile but bind the wrong views.
   */
  private ItemJhRestaurantOrderHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderTime, @NonNull ImageView ivFishIcon, @NonNull TextView tvFishName, @NonNull TextView tvFishCount, @NonNull TextView tvRareTip, @NonNull TextView tvSeasoningName, @NonNull TextView tvBadge, @NonNull TextView tvAmount) {
    this.rootView = rootView;
    this.tvOrderTime = tvOrderTime;
    this.ivFishIcon = ivFishIcon;
    this.tvFishName = tvFishName;
    this.tvFishCount = tvFishCount;
    this.tvRareTip = tvRareTip;
    this.tvSeasoningName = tvSeasoningName;
    this.tvBadge = tvBadge;
    this.tvAmount = tvAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate entry point here; callers must supply the parent argument, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static ItemJhRestaurantOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; attaching, if asked for, happens on
    // the next line.
    View root = inflater.inflate(R.layout.item_jh_restaurant_order_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJhRestaurantOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the missing view's id.
    // For example, a missing tv_rare_tip leaves id at R.id.tv_rare_tip, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.tv_order_time;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself, and returns null when nothing matches.
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }
      id = R.id.iv_fish_icon;
      ImageView ivFishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFishIcon == null) {
        break missingId;
      }
      id = R.id.tv_fish_name;
      TextView tvFishName = ViewBindings.findChildViewById(rootView, id);
      if (tvFishName == null) {
        break missingId;
      }
      id = R.id.tv_fish_count;
      TextView tvFishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFishCount == null) {
        break missingId;
      }
      id = R.id.tv_rare_tip;
      TextView tvRareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRareTip == null) {
        break missingId;
      }
      id = R.id.tv_seasoning_name;
      TextView tvSeasoningName = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasoningName == null) {
        break missingId;
      }
      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      // The root cast assumes a LinearLayout top element; any other class throws
      // ClassCastException after all eight children were found.
      return new ItemJhRestaurantOrderHistoryBinding((LinearLayout) rootView, tvOrderTime, ivFishIcon, tvFishName, tvFishCount, tvRareTip, tvSeasoningName, tvBadge, tvAmount);
    }
    // getResourceName gives the full package:type/entry name, so the message points straight at
    // the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
