/*
 * Binds the dialog_keepsake_goto_bind_relation layout: one avatar with its nickname, one gift icon
 * with its name, and four further TextViews ending with tvSend. inflate produces the tree and
 * forwards its root to bind. bind resolves all eight children by id through find, so a layout
 * missing any of them fails at bind time rather than later, when a field is used.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.keepsake.R;

/** Binding for dialog_keepsake_goto_bind_relation: the views its screen binds by id. */
public final class DialogKeepsakeGotoBindRelationBinding implements ViewBinding {
  /**
   * This is a LinearLayout because bind casts the supplied root to that class; binding a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivTargetAvatar;
  @NonNull
  public final TextView tvTargetNickname;
  @NonNull
  public final ImageView ivGiftIcon;
  @NonNull
  public final TextView tvGiftName;
  @NonNull
  public final TextView tvGuimi;
  @NonNull
  public final TextView tvZhiji;
  @NonNull
  public final TextView tvCydanix;
  @NonNull
  public final TextView tvSend;

  private DialogKeepsakeGotoBindRelationBinding(LinearLayout rootView, ImageView ivTargetAvatar, TextView tvTargetNickname, ImageView ivGiftIcon, TextView tvGiftName, TextView tvGuimi, TextView tvZhiji, TextView tvCydanix, TextView tvSend) {
    this.rootView = rootView;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvTargetNickname = tvTargetNickname;
    this.ivGiftIcon = ivGiftIcon;
    this.tvGiftName = tvGiftName;
    this.tvGuimi = tvGuimi;
    this.tvZhiji = tvZhiji;
    this.tvCydanix = tvCydanix;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepsakeGotoBindRelationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false, so
    // parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepsakeGotoBindRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_keepsake_goto_bind_relation, parent, false);
    if (attachToParent) {
      // This runs only after inflation has succeeded. Adding happens before bind, so if a lookup
      // then throws, the tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepsakeGotoBindRelationBinding bind(@NonNull View rootView) {
    return new DialogKeepsakeGotoBindRelationBinding((LinearLayout) rootView, find(rootView, R.id.iv_target_avatar), find(rootView, R.id.tv_target_nickname), find(rootView, R.id.iv_gift_icon), find(rootView, R.id.tv_gift_name), find(rootView, R.id.tv_guimi), find(rootView, R.id.tv_zhiji), find(rootView, R.id.tv_cydanix), find(rootView, R.id.tv_send));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred at each call from the constructor parameter it feeds, ImageView or TextView,
    // and the unchecked result is cast there.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
