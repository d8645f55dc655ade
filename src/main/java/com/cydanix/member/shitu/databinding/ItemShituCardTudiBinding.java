/*
 * Binds item_shitu_card_tudi: a ConstraintLayout root and fifteen children, namely eleven
 * TextViews including btnAction, two ImageViews, the layoutWealthLevel LinearLayout, and
 * viewOnline as a plain View. Both inflate overloads converge on bind, which looks every id up
 * with find before the private constructor runs. A layout missing any of the fifteen ids therefore
 * yields no binding at all.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_shitu_card_tudi: the ConstraintLayout root and the views its code uses. */
public final class ItemShituCardTudiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * btnAction is a TextView, not a Button, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView btnAction;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivWealthLevel;
  @NonNull
  public final LinearLayout layoutWealthLevel;
  @NonNull
  public final TextView tvActiveStatus;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvCountdown;
  @NonNull
  public final TextView tvDayUnit;
  @NonNull
  public final TextView tvFlow;
  @NonNull
  public final TextView tvLimitLabel;
  @NonNull
  public final TextView tvMentorDate;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvRemainDays;
  @NonNull
  public final TextView tvWealthLevel;
  /**
   * Typed as View, so any widget with this id is accepted.
   */
  @NonNull
  public final View viewOnline;

  /**
   * Fifteen positional parameters, eleven of them TextView, so any reordering must match bind
   * exactly. A swap between two TextViews compiles but binds the wrong views.
   */
  private ItemShituCardTudiBinding(ConstraintLayout rootView, TextView btnAction, ImageView ivAvatar, ImageView ivWealthLevel, LinearLayout layoutWealthLevel, TextView tvActiveStatus, TextView tvAge, TextView tvCountdown, TextView tvDayUnit, TextView tvFlow, TextView tvLimitLabel, TextView tvMentorDate, TextView tvNickname, TextView tvRemainDays, TextView tvWealthLevel, View viewOnline) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivAvatar = ivAvatar;
    this.ivWealthLevel = ivWealthLevel;
    this.layoutWealthLevel = layoutWealthLevel;
    this.tvActiveStatus = tvActiveStatus;
    this.tvAge = tvAge;
    this.tvCountdown = tvCountdown;
    this.tvDayUnit = tvDayUnit;
    this.tvFlow = tvFlow;
    this.tvLimitLabel = tvLimitLabel;
    this.tvMentorDate = tvMentorDate;
    this.tvNickname = tvNickname;
    this.tvRemainDays = tvRemainDays;
    this.tvWealthLevel = tvWealthLevel;
    this.viewOnline = viewOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShituCardTudiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShituCardTudiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called here rather than by the inflater, so the returned root is the card itself
    // in both cases. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_shitu_card_tudi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShituCardTudiBinding bind(@NonNull View rootView) {
    // Casting to ConstraintLayout throws for any other root. The find calls run left to right and
    // stop at the first missing id.
    return new ItemShituCardTudiBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_action), find(rootView, R.id.iv_avatar), find(rootView, R.id.iv_wealth_level), find(rootView, R.id.layout_wealth_level), find(rootView, R.id.tv_active_status), find(rootView, R.id.tv_age), find(rootView, R.id.tv_countdown), find(rootView, R.id.tv_day_unit), find(rootView, R.id.tv_flow), find(rootView, R.id.tv_limit_label), find(rootView, R.id.tv_mentor_date), find(rootView, R.id.tv_nickname), find(rootView, R.id.tv_remain_days), find(rootView, R.id.tv_wealth_level), find(rootView, R.id.view_online));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches under the root. A null result becomes the exception below,
    // carrying the id's resource name.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
