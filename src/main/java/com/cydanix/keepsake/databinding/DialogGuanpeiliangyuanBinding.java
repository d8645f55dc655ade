/*
 * Exposes the dialog_guanpeiliangyuan layout as typed fields: two avatar ImageViews, each paired
 * with a nickname TextView, plus four further TextViews. Construction goes through bind, reached
 * directly or from inflate, which looks up all eight children by id and refuses to build a partial
 * binding. Every field is final, so the view references fixed at bind time never change.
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

/** Binding for dialog_guanpeiliangyuan: the views its screen binds by id. */
public final class DialogGuanpeiliangyuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTextOne;
  @NonNull
  public final ImageView ivMemberAvatar;
  @NonNull
  public final TextView tvMemberNickname;
  @NonNull
  public final ImageView ivTargetAvatar;
  @NonNull
  public final TextView tvTargetNickname;
  @NonNull
  public final TextView tvTextTwo;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvClose;

  /**
   * Private so that every instance comes from bind, which has already checked each argument for
   * null.
   */
  private DialogGuanpeiliangyuanBinding(LinearLayout rootView, TextView tvTextOne, ImageView ivMemberAvatar, TextView tvMemberNickname, ImageView ivTargetAvatar, TextView tvTargetNickname, TextView tvTextTwo, TextView tvDate, TextView tvClose) {
    this.rootView = rootView;
    this.tvTextOne = tvTextOne;
    this.ivMemberAvatar = ivMemberAvatar;
    this.tvMemberNickname = tvMemberNickname;
    this.ivTargetAvatar = ivTargetAvatar;
    this.tvTargetNickname = tvTargetNickname;
    this.tvTextTwo = tvTextTwo;
    this.tvDate = tvDate;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuanpeiliangyuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuanpeiliangyuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to build layout parameters for the root from
    // its attributes, even though attaching waits for the check below.
    View root = inflater.inflate(R.layout.dialog_guanpeiliangyuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuanpeiliangyuanBinding bind(@NonNull View rootView) {
    // A view found under one of these ids but of another class passes find and then fails here
    // with ClassCastException, because the generic result is cast to the constructor's parameter
    // type at this call.
    return new DialogGuanpeiliangyuanBinding((LinearLayout) rootView, find(rootView, R.id.tv_text_one), find(rootView, R.id.iv_member_avatar), find(rootView, R.id.tv_member_nickname), find(rootView, R.id.iv_target_avatar), find(rootView, R.id.tv_target_nickname), find(rootView, R.id.tv_text_two), find(rootView, R.id.tv_date), find(rootView, R.id.tv_close));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches below rootView, not rootView itself, and returns null rather than throwing when the
    // id is absent.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
