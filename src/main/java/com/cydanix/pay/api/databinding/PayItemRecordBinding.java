/*
 * Gives typed access to the three TextViews of the pay_item_record layout: description, date and
 * price, under a LinearLayout root. The inflate variants inflate the layout, optionally add it to
 * a parent, and pass the root to bind. bind looks the three views up in order and constructs the
 * binding only when all are found.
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
 * Binding for pay_item_record.
 */
public final class PayItemRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView priceView;

  private PayItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView descView, @NonNull TextView dateView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.descView = descView;
    this.dateView = dateView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so the break always leaves id naming the view that
    // was not found. Example: desc_view and date_view are found but price_view is missing; id
    // equals R.id.price_view and the message names that view rather than an earlier one.
    missingId: {
      id = R.id.desc_view;
      TextView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new PayItemRecordBinding((LinearLayout) rootView, descView, dateView, priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
