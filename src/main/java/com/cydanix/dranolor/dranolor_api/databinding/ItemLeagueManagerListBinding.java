/*
 * Holds typed references to the avatar image, three text views and the action view of an
 * item_league_manager_list row. bind only casts the root and constructs the binding. The
 * constructor performs each lookup itself through find, so a missing view aborts construction part
 * way through, with the IDs checked in field order.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for item_league_manager_list. */
public final class ItemLeagueManagerListBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivAvatar;
  @NonNull public final TextView tvNickname;
  @NonNull public final TextView tvRoleName;
  @NonNull public final TextView tvFamilyName;
  @NonNull public final TextView btnAction;

  /**
   * The fields are assigned in declaration order. The first missing ID stops construction, and the
   * views after it are never searched.
   */
  private ItemLeagueManagerListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    ivAvatar = find(rootView, R.id.iv_avatar);
    tvNickname = find(rootView, R.id.tv_nickname);
    tvRoleName = find(rootView, R.id.tv_role_name);
    tvFamilyName = find(rootView, R.id.tv_family_name);
    btnAction = find(rootView, R.id.btn_action);
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Generic lookup whose return type is inferred from the field being assigned. A null result
   * throws with the missing ID's resource name, so every field that gets assigned is non-null.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  /**
   * This three-argument form is the only inflate here. With attachToParent true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull public static ItemLeagueManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_league_manager_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemLeagueManagerListBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout fails before any child is
    // searched.
    return new ItemLeagueManagerListBinding((FrameLayout) rootView);
  }
}
