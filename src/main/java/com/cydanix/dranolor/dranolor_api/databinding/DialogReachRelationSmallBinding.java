/*
 * Gives the small reach-relation dialog typed access to its relation icon, title, gift icon, and
 * the member and target avatars and nicknames. R comes from com.mltech.cyrerex and the lookups
 * happen in the constructor: bind only casts the root, and inflate adds the view to parent when
 * asked before binding.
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
import com.mltech.cyrerex.R;

/** Binding for dialog_reach_relation_small. */
public final class DialogReachRelationSmallBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivRelationType;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivMemberAvatar;
  @NonNull public final TextView tvMemberNickname;
  @NonNull public final ImageView ivGiftIcon;
  @NonNull public final ImageView ivTargetAvatar;
  @NonNull public final TextView tvTargetNickname;

  private DialogReachRelationSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Fields are assigned in this order, so the first absent id throws and later lookups are
    // skipped.
    ivRelationType = find(rootView, R.id.iv_relation_type);
    tvTitle = find(rootView, R.id.tv_title);
    ivMemberAvatar = find(rootView, R.id.iv_member_avatar);
    tvMemberNickname = find(rootView, R.id.tv_member_nickname);
    ivGiftIcon = find(rootView, R.id.iv_gift_icon);
    ivTargetAvatar = find(rootView, R.id.iv_target_avatar);
    tvTargetNickname = find(rootView, R.id.tv_target_nickname);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  private static <V extends View> V find(View root, int id) {
    // View.findViewById also matches root itself, not just its children, so an id set on the root
    // view would satisfy a lookup here.
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static DialogReachRelationSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reach_relation_small, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The cast runs before the constructor's lookups, so a non-LinearLayout root throws
   * ClassCastException before any missing child is reported.
   */
  @NonNull public static DialogReachRelationSmallBinding bind(@NonNull View rootView) {
    return new DialogReachRelationSmallBinding((LinearLayout) rootView);
  }
}
