/*
 * Binds the item_list_gm_settlement row: a ConstraintLayout root holding four corner selection
 * images, an avatar frame and image, rank, nickname, score and follow texts, and a praise group
 * with its icon and text. inflate forwards to bind, which looks up all thirteen views, checks them
 * together and hands them to the constructor, which only stores them. Nothing else is shared, so
 * each inflated row needs its own instance.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for item_list_gm_settlement. */
public final class ItemListGmSettlementBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivSelectedTopLeft;
  @NonNull public final ImageView ivSelectedTopRight;
  @NonNull public final ImageView ivSelectedBottomLeft;
  @NonNull public final ImageView ivSelectedBottomRight;
  @NonNull public final FrameLayout flAvatar;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvRank;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvScore;
  @NonNull public final TextView tvFollow;
  @NonNull public final LinearLayout llPraise;
  @NonNull public final ImageView ivPraise;
  @NonNull public final TextView tvPraise;

  private ItemListGmSettlementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelectedTopLeft, @NonNull ImageView ivSelectedTopRight, @NonNull ImageView ivSelectedBottomLeft, @NonNull ImageView ivSelectedBottomRight, @NonNull FrameLayout flAvatar, @NonNull ImageView ivAvatar, @NonNull TextView tvRank, @NonNull TextView tvNickname, @NonNull TextView tvScore, @NonNull TextView tvFollow, @NonNull LinearLayout llPraise, @NonNull ImageView ivPraise, @NonNull TextView tvPraise) {
    this.rootView = rootView;
    this.ivSelectedTopLeft = ivSelectedTopLeft;
    this.ivSelectedTopRight = ivSelectedTopRight;
    this.ivSelectedBottomLeft = ivSelectedBottomLeft;
    this.ivSelectedBottomRight = ivSelectedBottomRight;
    this.flAvatar = flAvatar;
    this.ivAvatar = ivAvatar;
    this.tvRank = tvRank;
    this.tvNickname = tvNickname;
    this.tvScore = tvScore;
    this.tvFollow = tvFollow;
    this.llPraise = llPraise;
    this.ivPraise = ivPraise;
    this.tvPraise = tvPraise;
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent. No container exists to turn the XML root's layout attributes into
   * layout parameters, so the root has none until a parent adds it.
   */
  @NonNull public static ItemListGmSettlementBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * With attachToParent false, the parent only shapes the root's layout parameters. When it is
   * true, the parent must be non-null because addView is called on it.
   */
  @NonNull public static ItemListGmSettlementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_gm_settlement, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Every lookup runs before any check, so all thirteen findViewById calls happen even when the
   * first view is absent.
   */
  @NonNull public static ItemListGmSettlementBinding bind(@NonNull View rootView) {
    ImageView ivSelectedTopLeft = rootView.findViewById(R.id.iv_selected_top_left);
    ImageView ivSelectedTopRight = rootView.findViewById(R.id.iv_selected_top_right);
    ImageView ivSelectedBottomLeft = rootView.findViewById(R.id.iv_selected_bottom_left);
    ImageView ivSelectedBottomRight = rootView.findViewById(R.id.iv_selected_bottom_right);
    FrameLayout flAvatar = rootView.findViewById(R.id.fl_avatar);
    ImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
    TextView tvRank = rootView.findViewById(R.id.tv_rank);
    TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
    TextView tvScore = rootView.findViewById(R.id.tv_score);
    TextView tvFollow = rootView.findViewById(R.id.tv_follow);
    LinearLayout llPraise = rootView.findViewById(R.id.ll_praise);
    ImageView ivPraise = rootView.findViewById(R.id.iv_praise);
    TextView tvPraise = rootView.findViewById(R.id.tv_praise);
    // One combined check. If any view is missing, the exception names the layout rather than the
    // ID, so finding the absent view means comparing the layout against this list.
    if (ivSelectedTopLeft == null || ivSelectedTopRight == null || ivSelectedBottomLeft == null || ivSelectedBottomRight == null || flAvatar == null || ivAvatar == null || tvRank == null || tvNickname == null || tvScore == null || tvFollow == null || llPraise == null || ivPraise == null || tvPraise == null) throw new NullPointerException("Missing required view in item_list_gm_settlement");
    // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
    // before construction.
    return new ItemListGmSettlementBinding((ConstraintLayout) rootView, ivSelectedTopLeft, ivSelectedTopRight, ivSelectedBottomLeft, ivSelectedBottomRight, flAvatar, ivAvatar, tvRank, tvNickname, tvScore, tvFollow, llPraise, ivPraise, tvPraise);
  }
}
