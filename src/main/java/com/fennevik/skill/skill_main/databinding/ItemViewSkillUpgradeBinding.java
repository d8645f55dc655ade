/*
 * Gives typed access to the item_view_skill_upgrade layout: a FrameLayout root whose one required
 * child, item_container, is a TextView here. This differs from the FrameLayout of the same id in
 * item_view_skill_item. inflate and bind work as in ItemViewSkillItemBinding, with a single
 * lookup.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for item_view_skill_upgrade.
 */
public final class ItemViewSkillUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemContainer;

  private ItemViewSkillUpgradeBinding(@NonNull FrameLayout rootView, @NonNull TextView itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_skill_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillUpgradeBinding bind(@NonNull View rootView) {
    // This stays set to the looked-up id so the throw below can name it.
    int id;
    missingId: {
      id = R.id.item_container;
      TextView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout fails this cast with a ClassCastException.
      return new ItemViewSkillUpgradeBinding((FrameLayout) rootView, itemContainer);
    }
    // This is reached only through break missingId, when item_container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
