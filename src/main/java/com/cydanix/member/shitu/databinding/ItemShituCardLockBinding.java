/*
 * Binds item_shitu_card_lock, whose ConstraintLayout root has a single looked-up child,
 * tvUnlockCondition. inflate and bind both lead to the private constructor, and bind only succeeds
 * when that TextView is present.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_shitu_card_lock: the ConstraintLayout root and the views its code uses. */
public final class ItemShituCardLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView tvUnlockCondition;

  private ItemShituCardLockBinding(ConstraintLayout rootView, TextView tvUnlockCondition) {
    this.rootView = rootView;
    this.tvUnlockCondition = tvUnlockCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShituCardLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShituCardLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. addView below does it, so the method still returns the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.item_shitu_card_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShituCardLockBinding bind(@NonNull View rootView) {
    // Fails with ClassCastException if the root is another type, or with NullPointerException via
    // find if tv_unlock_condition is absent.
    return new ItemShituCardLockBinding((ConstraintLayout) rootView, find(rootView, R.id.tv_unlock_condition));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
