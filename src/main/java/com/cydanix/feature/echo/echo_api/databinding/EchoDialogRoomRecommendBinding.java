/*
 * Inflates or wraps the room recommendation dialog layout and keeps two image views and four text
 * views under a LinearLayout root. Callers inflate a fresh tree or hand an existing one to bind;
 * either way each of the six ids must resolve, or a NullPointerException names the first missing
 * one.
 */
package com.cydanix.feature.echo.echo_api.databinding;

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
import com.mltech.cyrerex.R;

/** Binding for echo_dialog_room_recommend: the views its screen binds by id. */
public final class EchoDialogRoomRecommendBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; its type comes from the cast in bind, so the
   * layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvBonus;
  @NonNull
  public final TextView tvJoin;

  private EchoDialogRoomRecommendBinding(LinearLayout rootView, ImageView ivClose, ImageView ivAvatar, TextView tvNickname, TextView tvContent, TextView tvBonus, TextView tvJoin) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvContent = tvContent;
    this.tvBonus = tvBonus;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoDialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoDialogRoomRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached by the inflater;
    // attaching happens in the block below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.echo_dialog_room_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoDialogRoomRecommendBinding bind(@NonNull View rootView) {
    // The six find calls run left to right, iv_close through tv_join, and the first missing id
    // throws before the constructor is reached.
    return new EchoDialogRoomRecommendBinding((LinearLayout) rootView, find(rootView, R.id.iv_close), find(rootView, R.id.iv_avatar), find(rootView, R.id.tv_nickname), find(rootView, R.id.tv_content), find(rootView, R.id.tv_bonus), find(rootView, R.id.tv_join));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // ViewBindings.findChildViewById searches the children of rootView rather than rootView
    // itself, so an id on the root view would not match here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
