/*
 * Gives typed access to the time, description and amount TextViews of the
 * pay_receive_gift_item_record layout, whose root is a LinearLayout. Both inflate variants end in
 * bind, which searches the root for each id in turn. It constructs the binding only once all three
 * views exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for pay_receive_gift_item_record.
 */
public final class PayReceiveGiftItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView amountView;

  private PayReceiveGiftItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView timeView, @NonNull TextView descView, @NonNull TextView amountView) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.descView = descView;
    this.amountView = amountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayReceiveGiftItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayReceiveGiftItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the root stays detached. The
    // root is added afterwards only when attachToParent is true, and the same root is then bound.
    View root = inflater.inflate(R.layout.pay_receive_gift_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayReceiveGiftItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id an error reports. If both desc_view and
    // amount_view are absent, id still holds R.id.desc_view at the break, because amount_view is
    // never searched.
    missingId: {
      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.amount_view;
      TextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      return new PayReceiveGiftItemRecordBinding((LinearLayout) rootView, timeView, descView, amountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
