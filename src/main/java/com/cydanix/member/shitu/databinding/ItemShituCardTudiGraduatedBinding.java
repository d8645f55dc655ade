/*
 * Binds item_shitu_card_tudi_graduated: a ConstraintLayout root and twenty children, including the
 * progressFishing and progressIntimacy ProgressBars, the layoutGrowthTask and layoutReward
 * LinearLayouts, and viewOnline as a plain View. Callers reach the private constructor only
 * through bind, directly or via inflate. bind checks all twenty ids with find first, so a layout
 * lacking any of them throws before an instance exists.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_shitu_card_tudi_graduated: the ConstraintLayout root and the views its code uses. */
public final class ItemShituCardTudiGraduatedBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView fishingTag;
  @NonNull
  public final TextView intimacyTag;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivCompleted;
  @NonNull
  public final LinearLayout layoutGrowthTask;
  @NonNull
  public final ProgressBar progressFishing;
  @NonNull
  public final ProgressBar progressIntimacy;
  @NonNull
  public final TextView tvActiveStatus;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvFishingProgress;
  @NonNull
  public final TextView tvFlow;
  @NonNull
  public final TextView tvGraduatedDate;
  @NonNull
  public final TextView tvIntimacyProgress;
  @NonNull
  public final TextView tvMentorDate;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvTaskStatus;
  @NonNull
  public final View viewOnline;
  /**
   * The first seventeen fields follow alphabetical order. layoutReward, tvReward and btnAction
   * come after viewOnline, and the constructor and bind use this same order.
   */
  @NonNull
  public final LinearLayout layoutReward;
  @NonNull
  public final TextView tvReward;
  @NonNull
  public final TextView btnAction;

  /**
   * Parameters are positional and thirteen are TextView, so a reorder that still compiles could
   * put tvReward's view into btnAction. bind must change together with this signature.
   */
  private ItemShituCardTudiGraduatedBinding(ConstraintLayout rootView, TextView fishingTag, TextView intimacyTag, ImageView ivAvatar, ImageView ivCompleted, LinearLayout layoutGrowthTask, ProgressBar progressFishing, ProgressBar progressIntimacy, TextView tvActiveStatus, TextView tvAge, TextView tvFishingProgress, TextView tvFlow, TextView tvGraduatedDate, TextView tvIntimacyProgress, TextView tvMentorDate, TextView tvNickname, TextView tvTaskStatus, View viewOnline, LinearLayout layoutReward, TextView tvReward, TextView btnAction) {
    this.rootView = rootView;
    this.fishingTag = fishingTag;
    this.intimacyTag = intimacyTag;
    this.ivAvatar = ivAvatar;
    this.ivCompleted = ivCompleted;
    this.layoutGrowthTask = layoutGrowthTask;
    this.progressFishing = progressFishing;
    this.progressIntimacy = progressIntimacy;
    this.tvActiveStatus = tvActiveStatus;
    this.tvAge = tvAge;
    this.tvFishingProgress = tvFishingProgress;
    this.tvFlow = tvFlow;
    this.tvGraduatedDate = tvGraduatedDate;
    this.tvIntimacyProgress = tvIntimacyProgress;
    this.tvMentorDate = tvMentorDate;
    this.tvNickname = tvNickname;
    this.tvTaskStatus = tvTaskStatus;
    this.viewOnline = viewOnline;
    this.layoutReward = layoutReward;
    this.tvReward = tvReward;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShituCardTudiGraduatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the card's layout_ attributes take effect only once a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShituCardTudiGraduatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so the card root is returned either way.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shitu_card_tudi_graduated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShituCardTudiGraduatedBinding bind(@NonNull View rootView) {
    // A root other than ConstraintLayout throws ClassCastException. Otherwise the twenty finds run
    // in argument order from fishing_tag to btn_action, and the first absent one throws.
    return new ItemShituCardTudiGraduatedBinding((ConstraintLayout) rootView, find(rootView, R.id.fishing_tag), find(rootView, R.id.intimacy_tag), find(rootView, R.id.iv_avatar), find(rootView, R.id.iv_completed), find(rootView, R.id.layout_growth_task), find(rootView, R.id.progress_fishing), find(rootView, R.id.progress_intimacy), find(rootView, R.id.tv_active_status), find(rootView, R.id.tv_age), find(rootView, R.id.tv_fishing_progress), find(rootView, R.id.tv_flow), find(rootView, R.id.tv_graduated_date), find(rootView, R.id.tv_intimacy_progress), find(rootView, R.id.tv_mentor_date), find(rootView, R.id.tv_nickname), find(rootView, R.id.tv_task_status), find(rootView, R.id.view_online), find(rootView, R.id.layout_reward), find(rootView, R.id.tv_reward), find(rootView, R.id.btn_action));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A null lookup result turns into a NullPointerException carrying the id's resource name.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
