/*
 * Wraps an inflated jh_item_family_sign_day layout and exposes only its LinearLayout root, because
 * no child views are bound. Both inflate overloads end in bind, and a view that is already
 * inflated can be passed to bind directly.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.LinearLayout;
import com.mltech.cyrerex.R;

/** Binding for jh_item_family_sign_day. */
public final class JhItemFamilySignDayBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private JhItemFamilySignDayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  @NonNull public static JhItemFamilySignDayBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static JhItemFamilySignDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jh_item_family_sign_day, parent, false);
    // The parent is passed to inflate only so it can supply layout params. The view is added on
    // this line, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static JhItemFamilySignDayBinding bind(@NonNull View rootView) {
    return new JhItemFamilySignDayBinding((LinearLayout) rootView);
  }
}
