/*
 * Holds typed references to the views of the family_dialog_member_manage layout: an ImageView, a
 * RadioGroup and two TextViews under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up each view by id and stops at the first one missing with a NullPointerException that
 * names it.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for family_dialog_member_manage. */
public final class FamilyDialogMemberManageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout rather
   * than as a plain View.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView btnClose;
  @NonNull public final RadioGroup rgActions;
  @NonNull public final TextView btnCancel;
  @NonNull public final TextView btnConfirm;
  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FamilyDialogMemberManageBinding(LinearLayout rootView, ImageView btnClose, RadioGroup rgActions, TextView btnCancel, TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rgActions = rgActions;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Passes no parent, so the root's layout_ attributes get no LayoutParams until the caller adds
   * the view somewhere.
   */
  @NonNull public static FamilyDialogMemberManageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FamilyDialogMemberManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed on purpose: with true, LayoutInflater would return the parent instead of the
    // inflated view. The parent, when given, still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.family_dialog_member_manage, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FamilyDialogMemberManageBinding bind(@NonNull View rootView) {
    ImageView btnClose = rootView.findViewById(R.id.btn_close);
    // The message uses getResourceName, so it carries the id's full resource name rather than its
    // integer value.
    if (btnClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
    RadioGroup rgActions = rootView.findViewById(R.id.rg_actions);
    if (rgActions == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rg_actions));
    TextView btnCancel = rootView.findViewById(R.id.btn_cancel);
    if (btnCancel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_cancel));
    TextView btnConfirm = rootView.findViewById(R.id.btn_confirm);
    if (btnConfirm == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_confirm));
    // The cast needs the layout root to be a LinearLayout. Any other root type throws
    // ClassCastException here, after all four lookups have passed.
    return new FamilyDialogMemberManageBinding((LinearLayout) rootView, btnClose, rgActions, btnCancel, btnConfirm);
  }
}
