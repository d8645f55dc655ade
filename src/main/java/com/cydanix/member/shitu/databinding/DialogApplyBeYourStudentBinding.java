/*
 * Wraps dialog_apply_be_your_student. inflate creates the views, bind fetches the six children by
 * id and builds the binding, and getRoot hands back the LinearLayout root. Fields keep the
 * layout's id names in camel case; for example, benefit_list becomes benefitList, the
 * RecyclerView.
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

/** Binding for dialog_apply_be_your_student: the LinearLayout root and the views its code uses. */
public final class DialogApplyBeYourStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final ImageView avatarView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final RecyclerView benefitList;
  @NonNull
  public final TextView agreeView;
  @NonNull
  public final TextView ignoreView;

  /**
   * Private: instances come only from bind, which has already checked each child.
   */
  private DialogApplyBeYourStudentBinding(LinearLayout rootView, ImageView closeView, ImageView avatarView, TextView titleView, RecyclerView benefitList, TextView agreeView, TextView ignoreView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.benefitList = benefitList;
    this.agreeView = agreeView;
    this.ignoreView = ignoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyBeYourStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyBeYourStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated root. When attachToParent is
    // true, the root is added to parent only after it has taken that parent's layout params.
    View root = inflater.inflate(R.layout.dialog_apply_be_your_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyBeYourStudentBinding bind(@NonNull View rootView) {
    return new DialogApplyBeYourStudentBinding((LinearLayout) rootView, find(rootView, R.id.close_view), find(rootView, R.id.avatar_view), find(rootView, R.id.title_view), find(rootView, R.id.benefit_list), find(rootView, R.id.agree_view), find(rootView, R.id.ignore_view));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
    // an id on the root counts as missing.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
