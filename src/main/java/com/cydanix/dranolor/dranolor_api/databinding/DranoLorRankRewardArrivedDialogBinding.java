/*
 * Wraps the drano_lor_rank_reward_arrived_dialog layout. It exposes close and confirm images,
 * card, glow, icon and crown images, and text views for an activity name, rank, amount and tip.
 * The inflate overloads create the tree and hand its root to bind. bind performs the eleven
 * required lookups in a fixed order and constructs the binding only if all succeed. The root
 * appears twice, as the private rootView returned by getRoot and as the public
 * rankRewardArrivedRoot.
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

/** Binding for drano_lor_rank_reward_arrived_dialog. */
public final class DranoLorRankRewardArrivedDialogBinding implements ViewBinding {
  /**
   * getRoot returns this reference. It is the same object bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind passes the cast root here as well, so this is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout rankRewardArrivedRoot;

  @NonNull
  public final ConstraintLayout rankRewardArrivedContent;

  @NonNull
  public final ImageView ivRankRewardArrivedClose;

  /**
   * This control is an ImageView, not a TextView, so click handling and artwork are set on an
   * image.
   */
  @NonNull
  public final ImageView ivRankRewardArrivedConfirm;

  @NonNull
  public final ImageView ivRankRewardArrivedCard;

  @NonNull
  public final ImageView ivRankRewardArrivedGlow;

  @NonNull
  public final ImageView ivRankRewardArrivedIcon;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvNormalActivityName;

  @NonNull
  public final TextView tvRankRewardArrivedRank;

  @NonNull
  public final TextView tvRankRewardArrivedAmount;

  @NonNull
  public final TextView tvRankRewardArrivedTip;

  private DranoLorRankRewardArrivedDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rankRewardArrivedRoot, @NonNull ConstraintLayout rankRewardArrivedContent, @NonNull ImageView ivRankRewardArrivedClose, @NonNull ImageView ivRankRewardArrivedConfirm, @NonNull ImageView ivRankRewardArrivedCard, @NonNull ImageView ivRankRewardArrivedGlow, @NonNull ImageView ivRankRewardArrivedIcon, @NonNull ImageView ivCrown, @NonNull TextView tvNormalActivityName, @NonNull TextView tvRankRewardArrivedRank, @NonNull TextView tvRankRewardArrivedAmount, @NonNull TextView tvRankRewardArrivedTip) {
    this.rootView = rootView;
    this.rankRewardArrivedRoot = rankRewardArrivedRoot;
    this.rankRewardArrivedContent = rankRewardArrivedContent;
    this.ivRankRewardArrivedClose = ivRankRewardArrivedClose;
    this.ivRankRewardArrivedConfirm = ivRankRewardArrivedConfirm;
    this.ivRankRewardArrivedCard = ivRankRewardArrivedCard;
    this.ivRankRewardArrivedGlow = ivRankRewardArrivedGlow;
    this.ivRankRewardArrivedIcon = ivRankRewardArrivedIcon;
    this.ivCrown = ivCrown;
    this.tvNormalActivityName = tvNormalActivityName;
    this.tvRankRewardArrivedRank = tvRankRewardArrivedRank;
    this.tvRankRewardArrivedAmount = tvRankRewardArrivedAmount;
    this.tvRankRewardArrivedTip = tvRankRewardArrivedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorRankRewardArrivedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional unless attachToParent is true. In that case it must be non-null, since the
   * root is added to it.
   */
  @NonNull
  public static DranoLorRankRewardArrivedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the dialog's own root, which bind later casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.drano_lor_rank_reward_arrived_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorRankRewardArrivedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null jumps past the return. id then still holds that lookup's
    // resource id for the error message.
    missingId: {
      id = R.id.rank_reward_arrived_content;
      ConstraintLayout rankRewardArrivedContent = ViewBindings.findChildViewById(rootView, id);
      if (rankRewardArrivedContent == null) {
        break missingId;
      }
      id = R.id.iv_rank_reward_arrived_close;
      ImageView ivRankRewardArrivedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRewardArrivedClose == null) {
        break missingId;
      }
      id = R.id.iv_rank_reward_arrived_confirm;
      ImageView ivRankRewardArrivedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRewardArrivedConfirm == null) {
        break missingId;
      }
      id = R.id.iv_rank_reward_arrived_card;
      ImageView ivRankRewardArrivedCard = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRewardArrivedCard == null) {
        break missingId;
      }
      id = R.id.iv_rank_reward_arrived_glow;
      ImageView ivRankRewardArrivedGlow = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRewardArrivedGlow == null) {
        break missingId;
      }
      id = R.id.iv_rank_reward_arrived_icon;
      ImageView ivRankRewardArrivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankRewardArrivedIcon == null) {
        break missingId;
      }
      // iv_crown and tv_normal_activity_name follow a different naming scheme from the other ids.
      // The field names match them as written.
      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }
      id = R.id.tv_normal_activity_name;
      TextView tvNormalActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalActivityName == null) {
        break missingId;
      }
      id = R.id.tv_rank_reward_arrived_rank;
      TextView tvRankRewardArrivedRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRewardArrivedRank == null) {
        break missingId;
      }
      id = R.id.tv_rank_reward_arrived_amount;
      TextView tvRankRewardArrivedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRewardArrivedAmount == null) {
        break missingId;
      }
      id = R.id.tv_rank_reward_arrived_tip;
      TextView tvRankRewardArrivedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRankRewardArrivedTip == null) {
        break missingId;
      }
      // The constructor gets the cast root twice, once for rootView and once for
      // rankRewardArrivedRoot.
      return new DranoLorRankRewardArrivedDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rankRewardArrivedContent, ivRankRewardArrivedClose, ivRankRewardArrivedConfirm, ivRankRewardArrivedCard, ivRankRewardArrivedGlow, ivRankRewardArrivedIcon, ivCrown, tvNormalActivityName, tvRankRewardArrivedRank, tvRankRewardArrivedAmount, tvRankRewardArrivedTip);
    }
    // For example, if iv_rank_reward_arrived_glow is the first missing view, the four lookups
    // before it pass, id holds that id, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
