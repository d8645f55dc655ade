/*
 * Resolves the thirteen required children of conversation_header_growth_task_view into final
 * fields. Callers either inflate through the inflate overloads or bind an already inflated root.
 * Both routes pass through bind, which throws as soon as a listed id cannot be found or the root
 * is not a ConstraintLayout.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.msg.msg_api.R;

/** Binding for conversation_header_growth_task_view: the ConstraintLayout root and the views the header card looks up by id. */
public final class ConversationHeaderGrowthTaskViewBinding implements ViewBinding {
  /**
   * The bound ConstraintLayout root, handed out through getRoot only.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ProgressBar fishingProgress;
  @NonNull
  public final TextView fishingCountText;
  @NonNull
  public final ProgressBar intimacyProgress;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView rewardText;
  @NonNull
  public final FrameLayout clickArea;
  @NonNull
  public final TextView remainText;
  @NonNull
  public final FrameLayout expandButton;
  @NonNull
  public final ImageView expandArrow;
  @NonNull
  public final TextView expandHint;
  @NonNull
  public final TextView expandLabel;
  @NonNull
  public final LinearLayout detailLeft;
  @NonNull
  public final LinearLayout detailRight;

  /**
   * Called only by bind. fishingProgress and intimacyProgress share a type, as do clickArea and
   * expandButton, so exchanging either pair in bind's argument list would still compile and run
   * without error.
   */
  private ConversationHeaderGrowthTaskViewBinding(ConstraintLayout rootView, ProgressBar fishingProgress, TextView fishingCountText, ProgressBar intimacyProgress, TextView levelText, TextView rewardText, FrameLayout clickArea, TextView remainText, FrameLayout expandButton, ImageView expandArrow, TextView expandHint, TextView expandLabel, LinearLayout detailLeft, LinearLayout detailRight) {
    this.rootView = rootView;
    this.fishingProgress = fishingProgress;
    this.fishingCountText = fishingCountText;
    this.intimacyProgress = intimacyProgress;
    this.levelText = levelText;
    this.rewardText = rewardText;
    this.clickArea = clickArea;
    this.remainText = remainText;
    this.expandButton = expandButton;
    this.expandArrow = expandArrow;
    this.expandHint = expandHint;
    this.expandLabel = expandLabel;
    this.detailLeft = detailLeft;
    this.detailRight = detailRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationHeaderGrowthTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root keeps no layout params from a container until the
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationHeaderGrowthTaskViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root. The optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.conversation_header_growth_task_view, parent, false);
    if (attachToParent) {
      // attachToParent true assumes parent is non-null; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationHeaderGrowthTaskViewBinding bind(@NonNull View rootView) {
    // The cast runs first, then the find calls left to right from fishing_progress to
    // detail_right. The first absent id in that sequence ends binding with an exception.
    return new ConversationHeaderGrowthTaskViewBinding((ConstraintLayout) rootView, find(rootView, R.id.fishing_progress), find(rootView, R.id.fishing_count_text), find(rootView, R.id.intimacy_progress), find(rootView, R.id.level_text), find(rootView, R.id.reward_text), find(rootView, R.id.click_area), find(rootView, R.id.remain_text), find(rootView, R.id.expand_button), find(rootView, R.id.expand_arrow), find(rootView, R.id.expand_hint), find(rootView, R.id.expand_label), find(rootView, R.id.detail_left), find(rootView, R.id.detail_right));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A null result means the id is absent under rootView. A view of another class passes this
    // check and fails only at the cast in bind.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The id is converted to its resource name, giving a message such as one ending in
      // id/expand_hint instead of a raw integer.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
