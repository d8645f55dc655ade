/*
 * Binds one income-record row: a ConstraintLayout root with description, date and amount texts.
 * Inflating goes through bind, which looks the three texts up by id and throws
 * NullPointerException naming the layout if one is absent. Callers get either a fully set binding
 * or an exception, never a partly filled one.
 */
package com.quararo.game.game_redpackage.databinding;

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

/** The views of layout item_red_package_record_list. */
public final class ItemRedPackageRecordListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final TextView descText;
  @NonNull public final TextView dateText;
  @NonNull public final TextView amountText;

  private ItemRedPackageRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText, @NonNull TextView dateText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.descText = descText;
    this.dateText = dateText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation and done by hand below, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_red_package_record_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageRecordListBinding bind(@NonNull View rootView) {
    TextView descText = ViewBindings.findChildViewById(rootView, R.id.descText);
    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
    TextView amountText = ViewBindings.findChildViewById(rootView, R.id.amountText);
    // One combined check, so the message does not say which of the three views is missing.
    if (descText == null || dateText == null || amountText == null) {
      throw new NullPointerException("Missing required view in item_red_package_record_list");
    }
    // The cast requires a ConstraintLayout root element in the layout.
    return new ItemRedPackageRecordListBinding((ConstraintLayout) rootView, descText, dateText, amountText);
  }
}
