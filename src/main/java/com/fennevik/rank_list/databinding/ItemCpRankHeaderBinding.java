/*
 * Binds the views of the CP rank header layout into typed fields. inflate expands the layout and
 * passes its root to bind, which looks up each required child by id in a fixed order and builds
 * the binding only when all of them are found. The first id with no matching view stops the search
 * and is reported by resource name in a NullPointerException. The fields hold eleven top views,
 * then three blocks of seven views each for the first, second and third place.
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
 * Binding for item_cp_rank_header.
 */
public final class ItemCpRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields follow the lookup order in bind, and every one is non-null once a binding exists.
   */
  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final LinearLayout llNow;

  @NonNull
  public final ImageView ivNowArrow;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ImageView ivHistoryArrow;

  /**
   * This is the last of the eleven top views; the per-place views follow.
   */
  @NonNull
  public final TextView tvClose;

  /**
   * These are the first-place views, and the second and third place below repeat the same seven
   * view types in the same order.
   */
  @NonNull
  public final FrameLayout flFirstAvatar;

  @NonNull
  public final ImageView ivFirstLeft;

  @NonNull
  public final ImageView ivFirstRight;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final TextView tvFirstNick;

  @NonNull
  public final ImageView ivFirstScoreIcon;

  @NonNull
  public final TextView tvFirstIntimacy;

  /**
   * The second-place views, shaped like the first-place ones.
   */
  @NonNull
  public final FrameLayout flSecondAvatar;

  @NonNull
  public final ImageView ivSecondLeft;

  @NonNull
  public final ImageView ivSecondRight;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvSecondNick;

  @NonNull
  public final ImageView ivSecondScoreIcon;

  @NonNull
  public final TextView tvSecondIntimacy;

  /**
   * The third-place views, shaped like the first-place ones.
   */
  @NonNull
  public final FrameLayout flThirdAvatar;

  @NonNull
  public final ImageView ivThirdLeft;

  @NonNull
  public final ImageView ivThirdRight;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final TextView tvThirdNick;

  @NonNull
  public final ImageView ivThirdScoreIcon;

  @NonNull
  public final TextView tvThirdIntimacy;

  /**
   * Private, so bind is the only way to obtain an instance, which guarantees all fields are
   * present.
   */
  private ItemCpRankHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTag, @NonNull ImageView ivArrow, @NonNull TextView tvDaily, @NonNull TextView tvWeekly, @NonNull TextView tvIntroduction, @NonNull LinearLayout cl, @NonNull LinearLayout llNow, @NonNull ImageView ivNowArrow, @NonNull LinearLayout llHistory, @NonNull ImageView ivHistoryArrow, @NonNull TextView tvClose, @NonNull FrameLayout flFirstAvatar, @NonNull ImageView ivFirstLeft, @NonNull ImageView ivFirstRight, @NonNull LinearLayout llFirst, @NonNull TextView tvFirstNick, @NonNull ImageView ivFirstScoreIcon, @NonNull TextView tvFirstIntimacy, @NonNull FrameLayout flSecondAvatar, @NonNull ImageView ivSecondLeft, @NonNull ImageView ivSecondRight, @NonNull LinearLayout llSecond, @NonNull TextView tvSecondNick, @NonNull ImageView ivSecondScoreIcon, @NonNull TextView tvSecondIntimacy, @NonNull FrameLayout flThirdAvatar, @NonNull ImageView ivThirdLeft, @NonNull ImageView ivThirdRight, @NonNull LinearLayout llThird, @NonNull TextView tvThirdNick, @NonNull ImageView ivThirdScoreIcon, @NonNull TextView tvThirdIntimacy) {
    this.rootView = rootView;
    this.tvTag = tvTag;
    this.ivArrow = ivArrow;
    this.tvDaily = tvDaily;
    this.tvWeekly = tvWeekly;
    this.tvIntroduction = tvIntroduction;
    this.cl = cl;
    this.llNow = llNow;
    this.ivNowArrow = ivNowArrow;
    this.llHistory = llHistory;
    this.ivHistoryArrow = ivHistoryArrow;
    this.tvClose = tvClose;
    this.flFirstAvatar = flFirstAvatar;
    this.ivFirstLeft = ivFirstLeft;
    this.ivFirstRight = ivFirstRight;
    this.llFirst = llFirst;
    this.tvFirstNick = tvFirstNick;
    this.ivFirstScoreIcon = ivFirstScoreIcon;
    this.tvFirstIntimacy = tvFirstIntimacy;
    this.flSecondAvatar = flSecondAvatar;
    this.ivSecondLeft = ivSecondLeft;
    this.ivSecondRight = ivSecondRight;
    this.llSecond = llSecond;
    this.tvSecondNick = tvSecondNick;
    this.ivSecondScoreIcon = ivSecondScoreIcon;
    this.tvSecondIntimacy = tvSecondIntimacy;
    this.flThirdAvatar = flThirdAvatar;
    this.ivThirdLeft = ivThirdLeft;
    this.ivThirdRight = ivThirdRight;
    this.llThird = llThird;
    this.tvThirdNick = tvThirdNick;
    this.ivThirdScoreIcon = ivThirdScoreIcon;
    this.tvThirdIntimacy = tvThirdIntimacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but never attaches here, so the returned
    // view is the layout root rather than the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.item_cp_rank_header, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpRankHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block: each null check breaks out to the error path below, and only reaching the
    // end returns a binding.
    missingId: {
      // findChildViewById searches the children under rootView for this id.
      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.cl;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException here instead of reaching the missing-id path.
      LinearLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.ll_now;
      LinearLayout llNow = ViewBindings.findChildViewById(rootView, id);
      if (llNow == null) {
        break missingId;
      }

      id = R.id.iv_now_arrow;
      ImageView ivNowArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNowArrow == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.iv_history_arrow;
      ImageView ivHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryArrow == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The first-place lookups start here; the second and third place follow with the same seven
      // ids in the same order.
      id = R.id.fl_first_avatar;
      FrameLayout flFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_first_left;
      ImageView ivFirstLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstLeft == null) {
        break missingId;
      }

      id = R.id.iv_first_right;
      ImageView ivFirstRight = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRight == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.tv_first_nick;
      TextView tvFirstNick = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNick == null) {
        break missingId;
      }

      id = R.id.iv_first_score_icon;
      ImageView ivFirstScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstScoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_first_intimacy;
      TextView tvFirstIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIntimacy == null) {
        break missingId;
      }

      id = R.id.fl_second_avatar;
      FrameLayout flSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flSecondAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_left;
      ImageView ivSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondLeft == null) {
        break missingId;
      }

      id = R.id.iv_second_right;
      ImageView ivSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRight == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_second_nick;
      TextView tvSecondNick = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNick == null) {
        break missingId;
      }

      id = R.id.iv_second_score_icon;
      ImageView ivSecondScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondScoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_second_intimacy;
      TextView tvSecondIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondIntimacy == null) {
        break missingId;
      }

      id = R.id.fl_third_avatar;
      FrameLayout flThirdAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flThirdAvatar == null) {
        break missingId;
      }

      id = R.id.iv_third_left;
      ImageView ivThirdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdLeft == null) {
        break missingId;
      }

      id = R.id.iv_third_right;
      ImageView ivThirdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdRight == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tv_third_nick;
      TextView tvThirdNick = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdNick == null) {
        break missingId;
      }

      id = R.id.iv_third_score_icon;
      ImageView ivThirdScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdScoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_third_intimacy;
      TextView tvThirdIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdIntimacy == null) {
        break missingId;
      }

      // Reached only when all 32 children were found; rootView is cast to LinearLayout, so a
      // layout with a different root type fails here.
      return new ItemCpRankHeaderBinding((LinearLayout) rootView, tvTag, ivArrow, tvDaily, tvWeekly, tvIntroduction, cl, llNow, ivNowArrow, llHistory, ivHistoryArrow, tvClose, flFirstAvatar, ivFirstLeft, ivFirstRight, llFirst, tvFirstNick, ivFirstScoreIcon, tvFirstIntimacy, flSecondAvatar, ivSecondLeft, ivSecondRight, llSecond, tvSecondNick, ivSecondScoreIcon, tvSecondIntimacy, flThirdAvatar, ivThirdLeft, ivThirdRight, llThird, tvThirdNick, ivThirdScoreIcon, tvThirdIntimacy);
    }
    // getResourceName gives the id in package:type/entry form, so a missing tv_close yields a name
    // ending in id/tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, since the search stops at that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
