/*
 * Gives typed access to the root LinearLayout and thirteen child views of
 * dialog_shitu_task_detail, three of them RecyclerViews. Instances come only from bind, either
 * called directly or reached through inflate. bind resolves all thirteen ids before constructing,
 * so any one missing id aborts the whole binding.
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

/** Binding for dialog_shitu_task_detail: the LinearLayout root and the views its code uses. */
public final class DialogShituTaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * viewMask, like studentAvatarArea, is typed as plain View, so callers get only View methods on
   * it without a cast.
   */
  @NonNull
  public final View viewMask;
  @NonNull
  public final ImageView ivTopBg;
  @NonNull
  public final ImageView btnClose;
  @NonNull
  public final View studentAvatarArea;
  @NonNull
  public final RecyclerView rvStudentAvatars;
  @NonNull
  public final TextView tvApprenticeTip;
  @NonNull
  public final LinearLayout layoutRemainDays;
  @NonNull
  public final TextView tvRemainDaysLabel;
  @NonNull
  public final TextView tvRemainDays;
  @NonNull
  public final TextView tvRemainDaysUnit;
  @NonNull
  public final RecyclerView rvTaskList;
  @NonNull
  public final TextView tvBenefitTitle;
  @NonNull
  public final RecyclerView rvBenefitList;

  /**
   * Private, so bind is the sole caller and each child argument has already passed find's null
   * check.
   */
  private DialogShituTaskDetailBinding(LinearLayout rootView, View viewMask, ImageView ivTopBg, ImageView btnClose, View studentAvatarArea, RecyclerView rvStudentAvatars, TextView tvApprenticeTip, LinearLayout layoutRemainDays, TextView tvRemainDaysLabel, TextView tvRemainDays, TextView tvRemainDaysUnit, RecyclerView rvTaskList, TextView tvBenefitTitle, RecyclerView rvBenefitList) {
    this.rootView = rootView;
    this.viewMask = viewMask;
    this.ivTopBg = ivTopBg;
    this.btnClose = btnClose;
    this.studentAvatarArea = studentAvatarArea;
    this.rvStudentAvatars = rvStudentAvatars;
    this.tvApprenticeTip = tvApprenticeTip;
    this.layoutRemainDays = layoutRemainDays;
    this.tvRemainDaysLabel = tvRemainDaysLabel;
    this.tvRemainDays = tvRemainDays;
    this.tvRemainDaysUnit = tvRemainDaysUnit;
    this.rvTaskList = rvTaskList;
    this.tvBenefitTitle = tvBenefitTitle;
    this.rvBenefitList = rvBenefitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShituTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams, so the container that
    // later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShituTaskDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView returns the layout root in both
    // cases. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shitu_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShituTaskDetailBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws. The finds run in argument order, so the
    // error names the first absent id from view_mask onward.
    return new DialogShituTaskDetailBinding((LinearLayout) rootView, find(rootView, R.id.view_mask), find(rootView, R.id.iv_top_bg), find(rootView, R.id.btn_close), find(rootView, R.id.student_avatar_area), find(rootView, R.id.rv_student_avatars), find(rootView, R.id.tv_apprentice_tip), find(rootView, R.id.layout_remain_days), find(rootView, R.id.tv_remain_days_label), find(rootView, R.id.tv_remain_days), find(rootView, R.id.tv_remain_days_unit), find(rootView, R.id.rv_task_list), find(rootView, R.id.tv_benefit_title), find(rootView, R.id.rv_benefit_list));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form for the message, and
      // throws Resources.NotFoundException if the id is not a resource.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
