/*
 * Keeps the views of one crash-history row: a ConstraintLayout root and four TextViews for the
 * date title, status, amount and time. inflate builds the row, adds it to a parent if asked, and
 * hands it to bind. bind resolves every view once by id. A row layout missing any of the four ids
 * fails in bind rather than when its text is first set.
 */
package com.cydanix.feature.member.member_wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for member_wallet_item_crash_history_list: the ConstraintLayout root and the views its code uses. */
public final class MemberWalletItemCrashHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView dateTitleView;
  @NonNull
  public final TextView statusView;
  @NonNull
  public final TextView amountView;
  @NonNull
  public final TextView timeView;

  /**
   * Private, so instances come only from bind, which has already checked every field for null.
   */
  private MemberWalletItemCrashHistoryListBinding(ConstraintLayout rootView, TextView dateTitleView, TextView statusView, TextView amountView, TextView timeView) {
    this.rootView = rootView;
    this.dateTitleView = dateTitleView;
    this.statusView = statusView;
    this.amountView = amountView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberWalletItemCrashHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberWalletItemCrashHistoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the row is added to the parent at most once. With
    // attachToParent true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.member_wallet_item_crash_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberWalletItemCrashHistoryListBinding bind(@NonNull View rootView) {
    // The compiler inserts each find result's cast to TextView at this call. An id that belongs to
    // a view of another type therefore throws ClassCastException here, not inside find.
    return new MemberWalletItemCrashHistoryListBinding((ConstraintLayout) rootView, find(rootView, R.id.date_title_view), find(rootView, R.id.status_view), find(rootView, R.id.amount_view), find(rootView, R.id.time_view));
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
