/*
 * Holds the views of dialog_con_baishi_success: an avatar and a name for the master and for the
 * student, a benefit icon and text, and a close icon. inflate builds the view tree and calls bind.
 * bind finds the seven children, throws if any is absent, and passes them to the constructor.
 * getRoot returns the ConstraintLayout root.
 */
package com.cydanix.member.shitu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for dialog_con_baishi_success: the ConstraintLayout root and the views its code uses. */
public final class DialogConBaishiSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final ImageView ivBenefitIcon;
  @NonNull
  public final ImageView ivMasterAvatar;
  @NonNull
  public final ImageView ivStudentAvatar;
  @NonNull
  public final TextView tvBenefit;
  @NonNull
  public final TextView tvMasterName;
  @NonNull
  public final TextView tvStudentName;

  /**
   * Arguments follow the alphabetical order of the ids, not their roles. bind must keep that same
   * order because several arguments share a type: swapping ivMasterAvatar and ivStudentAvatar
   * would still compile.
   */
  private DialogConBaishiSuccessBinding(ConstraintLayout rootView, ImageView btnClose, ImageView ivBenefitIcon, ImageView ivMasterAvatar, ImageView ivStudentAvatar, TextView tvBenefit, TextView tvMasterName, TextView tvStudentName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivBenefitIcon = ivBenefitIcon;
    this.ivMasterAvatar = ivMasterAvatar;
    this.ivStudentAvatar = ivStudentAvatar;
    this.tvBenefit = tvBenefit;
    this.tvMasterName = tvMasterName;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConBaishiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConBaishiSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_con_baishi_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConBaishiSuccessBinding bind(@NonNull View rootView) {
    // The seven lookups run from btn_close to tv_student_name, and the first absent id is the one
    // named in the exception.
    return new DialogConBaishiSuccessBinding((ConstraintLayout) rootView, find(rootView, R.id.btn_close), find(rootView, R.id.iv_benefit_icon), find(rootView, R.id.iv_master_avatar), find(rootView, R.id.iv_student_avatar), find(rootView, R.id.tv_benefit), find(rootView, R.id.tv_master_name), find(rootView, R.id.tv_student_name));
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
