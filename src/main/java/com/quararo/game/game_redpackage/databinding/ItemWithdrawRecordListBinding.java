/*
 * Binds one cash-out record row: a ConstraintLayout root with six texts (title, apply and receive
 * dates, error reason, amount, status) and an arrow image. Both inflate overloads hand the new
 * root to bind. bind looks up all seven children by id, throws if any is missing, and builds the
 * binding. Every field is final and set once, so any change to what a row shows is made through
 * these view references after binding.
 */
package com.quararo.game.game_redpackage.databinding;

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

/** The views of layout item_withdraw_record_list. */
public final class ItemWithdrawRecordListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvApplyDate;
  @NonNull public final TextView tvReceiveDate;
  @NonNull public final TextView tvErrReason;
  @NonNull public final TextView tvAmount;
  @NonNull public final TextView tvStatus;
  /**
   * The only image in the row; the rest of the fields are TextViews.
   */
  @NonNull public final ImageView ivEnsureArrowRight;

  private ItemWithdrawRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvApplyDate, @NonNull TextView tvReceiveDate, @NonNull TextView tvErrReason, @NonNull TextView tvAmount, @NonNull TextView tvStatus, @NonNull ImageView ivEnsureArrowRight) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvApplyDate = tvApplyDate;
    this.tvReceiveDate = tvReceiveDate;
    this.tvErrReason = tvErrReason;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.ivEnsureArrowRight = ivEnsureArrowRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true, the following add
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_withdraw_record_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordListBinding bind(@NonNull View rootView) {
    // Each lookup may return null; they are checked together below rather than one by one.
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    TextView tvApplyDate = ViewBindings.findChildViewById(rootView, R.id.tvApplyDate);
    TextView tvReceiveDate = ViewBindings.findChildViewById(rootView, R.id.tvReceiveDate);
    TextView tvErrReason = ViewBindings.findChildViewById(rootView, R.id.tvErrReason);
    TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tvAmount);
    TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
    ImageView ivEnsureArrowRight = ViewBindings.findChildViewById(rootView, R.id.ivEnsureArrowRight);
    // Seven conditions joined by or: the first missing view is enough to throw, and the message
    // names the layout but not the view.
    if (tvTitle == null || tvApplyDate == null || tvReceiveDate == null || tvErrReason == null || tvAmount == null || tvStatus == null || ivEnsureArrowRight == null) {
      throw new NullPointerException("Missing required view in item_withdraw_record_list");
    }
    // The cast holds only when the layout's root element is a ConstraintLayout.
    return new ItemWithdrawRecordListBinding((ConstraintLayout) rootView, tvTitle, tvApplyDate, tvReceiveDate, tvErrReason, tvAmount, tvStatus, ivEnsureArrowRight);
  }
}
