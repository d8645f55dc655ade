/*
 * Keeps the views of one exchange-record row: a ConstraintLayout root with a date title, icon,
 * description, amount, status and time. The static inflate overloads and bind are the only ways to
 * get an instance. bind resolves all six children once, in the order of the constructor's
 * parameters, and the object then only hands out those references. A missing id stops the binding
 * with a NullPointerException that names the resource.
 */
package com.cydanix.feature.member.member_wallet.databinding;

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

/** Binding for member_wallet_item_exchange_record: the ConstraintLayout root and the views its code uses. */
public final class MemberWalletItemExchangeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView tvDateTitle;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvAmount;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final TextView tvTime;

  /**
   * Fields are final and set only here, so a binding always refers to the one view tree passed to
   * bind.
   */
  private MemberWalletItemExchangeRecordBinding(ConstraintLayout rootView, TextView tvDateTitle, ImageView ivIcon, TextView tvDesc, TextView tvAmount, TextView tvStatus, TextView tvTime) {
    this.rootView = rootView;
    this.tvDateTitle = tvDateTitle;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvAmount = tvAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletItemExchangeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout parameters to the row, while
    // attachment is left to the step below.
    View root = inflater.inflate(R.layout.member_wallet_item_exchange_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletItemExchangeRecordBinding bind(@NonNull View rootView) {
    // When ids are missing, the first one in argument order (tv_date_title through tv_time) is
    // reported. ivIcon must resolve to an ImageView and the rest to TextViews.
    return new MemberWalletItemExchangeRecordBinding((ConstraintLayout) rootView, find(rootView, R.id.tv_date_title), find(rootView, R.id.iv_icon), find(rootView, R.id.tv_desc), find(rootView, R.id.tv_amount), find(rootView, R.id.tv_status), find(rootView, R.id.tv_time));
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
