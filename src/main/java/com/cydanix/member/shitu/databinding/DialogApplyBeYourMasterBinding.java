/*
 * Links dialog_apply_be_your_master to typed fields. inflate builds the view tree, bind looks up
 * six child ids and passes them to the private constructor, and getRoot returns the root. A layout
 * missing any of these ids fails in find with the id's resource name. A root that is not a
 * LinearLayout fails the cast in bind.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_apply_be_your_master: the LinearLayout root and the views its code uses. */
public final class DialogApplyBeYourMasterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final RecyclerView rvBenefits;
  @NonNull
  public final TextView btnAgree;
  @NonNull
  public final TextView btnIgnore;

  /**
   * Only bind calls this, and only after every view has been found, so no field is null.
   */
  private DialogApplyBeYourMasterBinding(LinearLayout rootView, ImageView btnClose, ImageView ivAvatar, TextView tvTitle, RecyclerView rvBenefits, TextView btnAgree, TextView btnIgnore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivAvatar = ivAvatar;
    this.tvTitle = tvTitle;
    this.rvBenefits = rvBenefits;
    this.btnAgree = btnAgree;
    this.btnIgnore = btnIgnore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyBeYourMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyBeYourMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the root is added by hand afterwards. This way the
    // parent still supplies layout params while the return value stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_apply_be_your_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyBeYourMasterBinding bind(@NonNull View rootView) {
    // Lookups run in argument order, so if btn_close and iv_avatar are both absent the error names
    // btn_close.
    return new DialogApplyBeYourMasterBinding((LinearLayout) rootView, find(rootView, R.id.btn_close), find(rootView, R.id.iv_avatar), find(rootView, R.id.tv_title), find(rootView, R.id.rv_benefits), find(rootView, R.id.btn_agree), find(rootView, R.id.btn_ignore));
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
