/*
 * Binds the dialog_member_promote_host layout's LinearLayout root, one avatar ImageView and three
 * TextViews: title, subtitle and confirm. Both inflate overloads funnel into bind, which checks
 * each of the four ids and throws NullPointerException naming the first one absent.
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

/** Binding for dialog_member_promote_host: the views its screen binds by id. */
public final class DialogMemberPromoteHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvSubTitle;
  @NonNull
  public final TextView tvConfirm;

  /**
   * Receives views that bind has already resolved and stores them without further checks.
   */
  private DialogMemberPromoteHostBinding(LinearLayout rootView, ImageView ivAvatar, TextView tvTitle, TextView tvSubTitle, TextView tvConfirm) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMemberPromoteHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMemberPromoteHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false. It is passed with attach false, so the
    // inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.dialog_member_promote_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMemberPromoteHostBinding bind(@NonNull View rootView) {
    // The root must itself be a LinearLayout. Its four children are looked up beneath it,
    // iv_avatar first and tv_confirm last.
    return new DialogMemberPromoteHostBinding((LinearLayout) rootView, find(rootView, R.id.iv_avatar), find(rootView, R.id.tv_title), find(rootView, R.id.tv_sub_title), find(rootView, R.id.tv_confirm));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // This line is reached only with a non-null view, which is what lets every field carry
    // @NonNull.
    return view;
  }
}
