/*
 * Inflates the card_tip_gift_captain layout and keeps typed references to its ConstraintLayout
 * root and four required children. Every child lookup runs in the private constructor through
 * DialogBindings.find, so a missing view throws while the object is being built and a half-filled
 * binding is never returned; inflate hands its detached root straight to bind.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for card_tip_gift_captain. */
public final class CardTipGiftCaptainBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final View anchor;
  @NonNull public final ImageView arrow;
  @NonNull public final LinearLayout llButtonContainer;
  @NonNull public final TextView btnReject;

  private CardTipGiftCaptainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    anchor = DialogBindings.find(rootView, R.id.anchor);
    arrow = DialogBindings.find(rootView, R.id.arrow);
    llButtonContainer = DialogBindings.find(rootView, R.id.ll_button_container);
    btnReject = DialogBindings.find(rootView, R.id.btn_reject);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * There is no one-argument form here; attach is false in the inflater call so the parent can
   * still shape the root's layout params, and addView attaches it, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull public static CardTipGiftCaptainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_tip_gift_captain, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
   */
  @NonNull public static CardTipGiftCaptainBinding bind(@NonNull View rootView) {
    return new CardTipGiftCaptainBinding((ConstraintLayout) rootView);
  }
}
