/*
 * Binds one withdraw-stage row: a FrameLayout root around a StateConstraintLayout and five texts,
 * including invite and tag labels. The inflate overloads pass the inflated root to bind. bind
 * looks up all six children by id, throws when any is missing, and only then calls the private
 * constructor. The root's own type differs from the inner item layout, so code that styles the row
 * works on layoutItem, not getRoot.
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

/** The views of layout item_red_package_withdraw_list. */
public final class ItemRedPackageWithdrawListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * The inner item is a StateConstraintLayout from the UI kit; it sits under the FrameLayout root
   * rather than being the root.
   */
  @NonNull public final StateConstraintLayout layoutItem;
  @NonNull public final TextView tvMoneyName;
  @NonNull public final TextView tvHint;
  @NonNull public final TextView tvGotoInvite;
  @NonNull public final TextView inviteTag;
  @NonNull public final TextView limitFirstTag;

  private ItemRedPackageWithdrawListBinding(@NonNull FrameLayout rootView, StateConstraintLayout layoutItem, TextView tvMoneyName, TextView tvHint, TextView tvGotoInvite, TextView inviteTag, TextView limitFirstTag) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvMoneyName = tvMoneyName;
    this.tvHint = tvHint;
    this.tvGotoInvite = tvGotoInvite;
    this.inviteTag = inviteTag;
    this.limitFirstTag = limitFirstTag;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static ItemRedPackageWithdrawListBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemRedPackageWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, the following add requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_red_package_withdraw_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemRedPackageWithdrawListBinding bind(@NonNull View rootView) {
    // Six lookups by id under the root; none is optional, as the check below shows.
    StateConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, R.id.layoutItem);
    TextView tvMoneyName = ViewBindings.findChildViewById(rootView, R.id.tvMoneyName);
    TextView tvHint = ViewBindings.findChildViewById(rootView, R.id.tvHint);
    TextView tvGotoInvite = ViewBindings.findChildViewById(rootView, R.id.tvGotoInvite);
    TextView inviteTag = ViewBindings.findChildViewById(rootView, R.id.inviteTag);
    TextView limitFirstTag = ViewBindings.findChildViewById(rootView, R.id.limitFirstTag);
    // Any single missing view throws, so a layout edit that drops one of these ids fails at bind
    // time for every row.
    if (layoutItem == null || tvMoneyName == null || tvHint == null || tvGotoInvite == null || inviteTag == null || limitFirstTag == null) {
      throw new NullPointerException("Missing required view in item_red_package_withdraw_list");
    }
    // The cast assumes the layout's root element is a FrameLayout.
    return new ItemRedPackageWithdrawListBinding((FrameLayout) rootView, layoutItem, tvMoneyName, tvHint, tvGotoInvite, inviteTag, limitFirstTag);
  }
}
