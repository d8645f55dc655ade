/*
 * Binds one row of jh_item_wealth_upgrade_right. inflate builds the LinearLayout row, and the
 * constructor resolves its icon, name and description views by id once.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mltech.cyrerex.R;

/** Views of jh_item_wealth_upgrade_right: one unlocked right (icon, name, description). */
public final class JhItemWealthUpgradeRightBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView jhWealthRightIcon;
  @NonNull public final TextView jhWealthRightName;
  @NonNull public final TextView jhWealthRightDesc;

  private JhItemWealthUpgradeRightBinding(@NonNull LinearLayout root) {
    rootView = root;
    jhWealthRightIcon = root.findViewById(R.id.jh_wealth_right_icon);
    jhWealthRightName = root.findViewById(R.id.jh_wealth_right_name);
    jhWealthRightDesc = root.findViewById(R.id.jh_wealth_right_desc);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JhItemWealthUpgradeRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent true also calls addView
    // on it, so a null parent is then not allowed.
    View root = inflater.inflate(R.layout.jh_item_wealth_upgrade_right, parent, false);
    if (attachToParent) parent.addView(root);
    return new JhItemWealthUpgradeRightBinding((LinearLayout) root);
  }
}
