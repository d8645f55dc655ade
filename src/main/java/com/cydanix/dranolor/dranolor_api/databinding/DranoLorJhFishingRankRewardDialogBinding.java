/*
 * Holds typed references to the rank reward dialog layout: the root, a content layout, close and
 * confirm controls, a title, a gift list, an avatar with its background view, nickname and rank
 * texts, and a header view. inflate builds R.layout.drano_lor_jh_fishing_rank_reward_dialog and
 * passes its root to bind, which checks ten child ids in a fixed order. bind returns a binding
 * only when all ten are found; otherwise it throws, naming the first missing id. The binding only
 * holds the views and sets no content, adapter or listener on them.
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
import androidx.recyclerview.widget.RecyclerView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_rank_reward_dialog. */
public final class DranoLorJhFishingRankRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind passes in the root itself rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout jhFishingRankRewardRoot;

  @NonNull
  public final ConstraintLayout jhFishingRankRewardContent;

  @NonNull
  public final ImageView ivJhFishingRankRewardClose;

  @NonNull
  public final TextView tvJhFishingRankRewardConfirm;

  @NonNull
  public final TextView tvJhFishingRankRewardTitle;

  /**
   * Typed as RecyclerView, so a view with this id of another type fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final RecyclerView rvJhFishingRankRewardGifts;

  /**
   * Kept as a plain View, so a view of any type under this id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View jhFishingRankRewardAvatarBg;

  /**
   * Typed as the avatar view class rather than ImageView, so the layout must declare that class,
   * or a subclass of it, under this id.
   */
  @NonNull
  public final UiKitAvatarView ivJhFishingRankRewardAvatar;

  @NonNull
  public final TextView tvJhFishingRankRewardNickname;

  @NonNull
  public final TextView tvJhFishingRankRewardRank;

  /**
   * Like the avatar background, a plain View whose only requirement in bind is that the id is
   * present.
   */
  @NonNull
  public final View jhFishingRankRewardHeader;

  private DranoLorJhFishingRankRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout jhFishingRankRewardRoot, @NonNull ConstraintLayout jhFishingRankRewardContent, @NonNull ImageView ivJhFishingRankRewardClose, @NonNull TextView tvJhFishingRankRewardConfirm, @NonNull TextView tvJhFishingRankRewardTitle, @NonNull RecyclerView rvJhFishingRankRewardGifts, @NonNull View jhFishingRankRewardAvatarBg, @NonNull UiKitAvatarView ivJhFishingRankRewardAvatar, @NonNull TextView tvJhFishingRankRewardNickname, @NonNull TextView tvJhFishingRankRewardRank, @NonNull View jhFishingRankRewardHeader) {
    this.rootView = rootView;
    this.jhFishingRankRewardRoot = jhFishingRankRewardRoot;
    this.jhFishingRankRewardContent = jhFishingRankRewardContent;
    this.ivJhFishingRankRewardClose = ivJhFishingRankRewardClose;
    this.tvJhFishingRankRewardConfirm = tvJhFishingRankRewardConfirm;
    this.tvJhFishingRankRewardTitle = tvJhFishingRankRewardTitle;
    this.rvJhFishingRankRewardGifts = rvJhFishingRankRewardGifts;
    this.jhFishingRankRewardAvatarBg = jhFishingRankRewardAvatarBg;
    this.ivJhFishingRankRewardAvatar = ivJhFishingRankRewardAvatar;
    this.tvJhFishingRankRewardNickname = tvJhFishingRankRewardNickname;
    this.tvJhFishingRankRewardRank = tvJhFishingRankRewardRank;
    this.jhFishingRankRewardHeader = jhFishingRankRewardHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingRankRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingRankRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. The root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_rank_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingRankRewardDialogBinding bind(@NonNull View rootView) {
    // Holds the id about to be looked up, so a break leaves the failing id here.
    int id;
    // Each lookup breaks out on null. For example, if the first six views are found but the avatar
    // view is missing, the block exits with id equal to R.id.iv_jh_fishing_rank_reward_avatar, and
    // the remaining three lookups never run.
    missingId: {
      id = R.id.jh_fishing_rank_reward_content;
      ConstraintLayout jhFishingRankRewardContent = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingRankRewardContent == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_rank_reward_close;
      ImageView ivJhFishingRankRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingRankRewardClose == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_confirm;
      TextView tvJhFishingRankRewardConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardConfirm == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_title;
      TextView tvJhFishingRankRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardTitle == null) {
        break missingId;
      }
      id = R.id.rv_jh_fishing_rank_reward_gifts;
      RecyclerView rvJhFishingRankRewardGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvJhFishingRankRewardGifts == null) {
        break missingId;
      }
      id = R.id.jh_fishing_rank_reward_avatar_bg;
      View jhFishingRankRewardAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingRankRewardAvatarBg == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_rank_reward_avatar;
      UiKitAvatarView ivJhFishingRankRewardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingRankRewardAvatar == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_nickname;
      TextView tvJhFishingRankRewardNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardNickname == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_rank_reward_rank;
      TextView tvJhFishingRankRewardRank = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingRankRewardRank == null) {
        break missingId;
      }
      id = R.id.jh_fishing_rank_reward_header;
      View jhFishingRankRewardHeader = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingRankRewardHeader == null) {
        break missingId;
      }
      // The cast root fills both rootView and jhFishingRankRewardRoot. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all ten lookups have passed.
      return new DranoLorJhFishingRankRewardDialogBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, jhFishingRankRewardContent, ivJhFishingRankRewardClose, tvJhFishingRankRewardConfirm, tvJhFishingRankRewardTitle, rvJhFishingRankRewardGifts, jhFishingRankRewardAvatarBg, ivJhFishingRankRewardAvatar, tvJhFishingRankRewardNickname, tvJhFishingRankRewardRank, jhFishingRankRewardHeader);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
