/*
 * Gives the wealth level-up dialog typed access to its views. inflate builds
 * jh_dialog_wealth_upgrade, and the private constructor looks up each child by id once. getRoot
 * returns the FrameLayout for the caller to display.
 */
package com.cydanix.member.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.mltech.cyrerex.R;

/** Views of jh_dialog_wealth_upgrade: the wealth level-up dialog. */
public final class JhDialogWealthUpgradeBinding implements ViewBinding {
  /**
   * The root is also public as jhWealthUpRoot; it is the same instance that getRoot() returns.
   */
  @NonNull public final FrameLayout jhWealthUpRoot;
  @NonNull public final LinearLayout jhWealthUpContent;
  @NonNull public final ImageView jhWealthUpBadge;
  @NonNull public final TextView jhWealthUpLevel;
  @NonNull public final RecyclerView jhWealthUpRights;
  @NonNull public final StateTextView jhWealthUpConfirm;

  private JhDialogWealthUpgradeBinding(@NonNull FrameLayout root) {
    jhWealthUpRoot = root;
    jhWealthUpContent = root.findViewById(R.id.jh_wealth_up_content);
    jhWealthUpBadge = root.findViewById(R.id.jh_wealth_up_badge);
    jhWealthUpLevel = root.findViewById(R.id.jh_wealth_up_level);
    jhWealthUpRights = root.findViewById(R.id.jh_wealth_up_rights);
    jhWealthUpConfirm = root.findViewById(R.id.jh_wealth_up_confirm);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return jhWealthUpRoot;
  }

  @NonNull
  public static JhDialogWealthUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The cast on the next lines needs the layout's root element to be a FrameLayout.
    View root = inflater.inflate(R.layout.jh_dialog_wealth_upgrade, parent, false);
    if (attachToParent) parent.addView(root);
    return new JhDialogWealthUpgradeBinding((FrameLayout) root);
  }
}
