/*
 * Binds the row used for the exclusive stages: a FrameLayout root with a StateConstraintLayout
 * content area and four texts. ExclusiveStageRow fills it: it sets the money, title and
 * description texts and hides tvGotoInvite. It also colours and strokes layoutContent and puts the
 * click listener there. inflate leads to bind, which throws if any of the five children is
 * missing.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.mltech.cyrerex.R;

/** The views of layout item_red_package_withdraw_seven_day_list. */
public final class ItemRedPackageWithdrawSevenDayListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * ExclusiveStageRow sets this view's background, its stroke width and colour, and its click
   * listener, so it is both the frame and the tap target of the row.
   */
  @NonNull public final StateConstraintLayout layoutContent;
  @NonNull public final TextView tvMoney;
  @NonNull public final TextView tvDesc;
  @NonNull public final TextView tvTitle;
  /**
   * ExclusiveStageRow calls gone on this view on every bind.
   */
  @NonNull public final TextView tvGotoInvite;

  private ItemRedPackageWithdrawSevenDayListBinding(@NonNull FrameLayout rootView, @NonNull StateConstraintLayout layoutContent, @NonNull TextView tvMoney, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvGotoInvite) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMoney = tvMoney;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvGotoInvite = tvGotoInvite;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageWithdrawSevenDayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageWithdrawSevenDayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_package_withdraw_seven_day_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageWithdrawSevenDayListBinding bind(@NonNull View rootView) {
    StateConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
    TextView tvMoney = ViewBindings.findChildViewById(rootView, R.id.tvMoney);
    TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    TextView tvGotoInvite = ViewBindings.findChildViewById(rootView, R.id.tvGotoInvite);
    // Five lookups, one check: a binding is never built with a missing child.
    if (layoutContent == null || tvMoney == null || tvDesc == null || tvTitle == null || tvGotoInvite == null) {
      throw new NullPointerException("Missing required view in item_red_package_withdraw_seven_day_list");
    }
    // The root element of the layout has to be a FrameLayout for this cast.
    return new ItemRedPackageWithdrawSevenDayListBinding((FrameLayout) rootView, layoutContent, tvMoney, tvDesc, tvTitle, tvGotoInvite);
  }
}
