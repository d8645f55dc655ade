/*
 * Gives the trial guest promote dialog typed access to its views. inflate builds the layout and
 * calls the private constructor, which resolves every view through DialogBindings.find. It wraps
 * each card's view in its own ItemTrialGuestPromoteBenefitBinding, so each card's fields come from
 * that nested binding.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_trial_guest_promote: three benefit cards (item_trial_guest_promote_benefit), a tip and the buttons. */
public final class DialogTrialGuestPromoteBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ItemTrialGuestPromoteBenefitBinding baseCard;
  @NonNull public final ItemTrialGuestPromoteBenefitBinding relationCard;
  @NonNull public final ItemTrialGuestPromoteBenefitBinding graduateCard;
  @NonNull public final TextView tipText;
  @NonNull public final ImageView closeIcon;
  @NonNull public final TextView closeButton;
  @NonNull public final TextView applyButton;

  private DialogTrialGuestPromoteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // The three cards are found and bound before the tip and buttons, in field order; each card's
    // own children are bound by ItemTrialGuestPromoteBenefitBinding.bind.
    baseCard = ItemTrialGuestPromoteBenefitBinding.bind(DialogBindings.find(rootView, R.id.base_card));
    relationCard = ItemTrialGuestPromoteBenefitBinding.bind(DialogBindings.find(rootView, R.id.relation_card));
    graduateCard = ItemTrialGuestPromoteBenefitBinding.bind(DialogBindings.find(rootView, R.id.graduate_card));
    tipText = DialogBindings.find(rootView, R.id.tip_text);
    closeIcon = DialogBindings.find(rootView, R.id.close_icon);
    closeButton = DialogBindings.find(rootView, R.id.close_button);
    applyButton = DialogBindings.find(rootView, R.id.apply_button);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static DialogTrialGuestPromoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_trial_guest_promote, parent, false);
    if (attachToParent) parent.addView(root);
    // The inflated root goes straight to the constructor, cast to ConstraintLayout, so another
    // root type throws ClassCastException; parent must be non-null when attachToParent is true.
    return new DialogTrialGuestPromoteBinding((ConstraintLayout) root);
  }
}
