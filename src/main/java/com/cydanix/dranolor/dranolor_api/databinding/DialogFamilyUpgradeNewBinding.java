/*
 * Inflates dialog_family_upgrade_new and keeps typed references to its LinearLayout root and nine
 * required children. Unlike the labeled-block bindings, the lookups run inside the private
 * constructor through a local find helper, which throws on the first missing id in field order,
 * from iv_close to tv_confirm, so bind is a one-line wrapper and a binding is only returned when
 * all nine exist.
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
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for dialog_family_upgrade_new. */
public final class DialogFamilyUpgradeNewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivClose;
  @NonNull public final ImageView ivUpgradeBg;
  @NonNull public final ImageView ivLevelText;
  @NonNull public final TextView tvGradeAdd;
  @NonNull public final TextView tvGroupDeputyAdd;
  @NonNull public final TextView tvRoomMemberCountAdd;
  @NonNull public final TextView tvFamilyAssetAdd;
  @NonNull public final TextView layoutUnlockTip;
  @NonNull public final TextView tvConfirm;
  /**
   * Takes a plain View and casts it first, so a root of another type throws ClassCastException
   * before any child is looked up.
   */
  private DialogFamilyUpgradeNewBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.ivClose = find(rootView, R.id.iv_close);
    this.ivUpgradeBg = find(rootView, R.id.iv_upgrade_bg);
    this.ivLevelText = find(rootView, R.id.iv_level_text);
    this.tvGradeAdd = find(rootView, R.id.tv_grade_add);
    this.tvGroupDeputyAdd = find(rootView, R.id.tv_group_deputy_add);
    this.tvRoomMemberCountAdd = find(rootView, R.id.tv_room_member_count_add);
    this.tvFamilyAssetAdd = find(rootView, R.id.tv_family_asset_add);
    this.layoutUnlockTip = find(rootView, R.id.layout_unlock_tip);
    this.tvConfirm = find(rootView, R.id.tv_confirm);
  }
  @Override @NonNull public LinearLayout getRoot() { return rootView; }
  /**
   * There is no one-argument form; parent must be non-null whenever attachToParent is true, since
   * addView is called on it.
   */
  @NonNull public static DialogFamilyUpgradeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_family_upgrade_new, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  @NonNull public static DialogFamilyUpgradeNewBinding bind(@NonNull View rootView) { return new DialogFamilyUpgradeNewBinding(rootView); }
  /**
   * View.findViewById also tests the root's own id before its descendants, so a root carrying one
   * of these ids would satisfy that lookup; the unchecked T means a view of the wrong class
   * surfaces as ClassCastException at the field assignment.
   */
  private static <T extends View> T find(View root, int id) {
    T v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }
}
