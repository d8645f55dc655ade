/*
 * Holds typed references to the views of the item_view_skill_item layout: its FrameLayout root and
 * ten required children. inflate inflates the layout without attaching it, adds it to the parent
 * itself when asked, and passes the root to bind. bind looks the ids up one by one and either
 * builds the binding from all ten or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for item_view_skill_item.
 */
public final class ItemViewSkillItemBinding implements ViewBinding {
  /**
   * This is kept private and handed out through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView selectBg;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView unlockedIcon;

  @NonNull
  public final TextView levelText;

  /**
   * It is typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View selectedBorder;

  @NonNull
  public final ImageView selectedBadge;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView nameText;

  /**
   * The constructor is private, so instances come only from bind.
   */
  private ItemViewSkillItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemContainer, @NonNull ImageView selectBg, @NonNull ImageView iconBackground, @NonNull ImageView icon, @NonNull ImageView unlockedIcon, @NonNull TextView levelText, @NonNull View selectedBorder, @NonNull ImageView selectedBadge, @NonNull TextView tipText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.selectBg = selectBg;
    this.iconBackground = iconBackground;
    this.icon = icon;
    this.unlockedIcon = unlockedIcon;
    this.levelText = levelText;
    this.selectedBorder = selectedBorder;
    this.selectedBadge = selectedBadge;
    this.tipText = tipText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSkillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSkillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which bind needs. The parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.item_view_skill_item, parent, false);
    // Setting attachToParent to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillItemBinding bind(@NonNull View rootView) {
    // This holds the id being looked up, so after a break the message names exactly that id.
    int id;
    // Any break leaves this labelled block, skipping the return and reaching the throw below.
    missingId: {
      id = R.id.item_container;
      // Each lookup searches below rootView, and the checks run in field order, so with two ids
      // missing the earlier one is reported.
      FrameLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.select_bg;
      ImageView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.icon_background;
      ImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.unlocked_icon;
      ImageView unlockedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlockedIcon == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.selected_border;
      View selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      id = R.id.selected_badge;
      ImageView selectedBadge = ViewBindings.findChildViewById(rootView, id);
      if (selectedBadge == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root class fails here with a
      // ClassCastException.
      return new ItemViewSkillItemBinding((FrameLayout) rootView, itemContainer, selectBg, iconBackground, icon, unlockedIcon, levelText, selectedBorder, selectedBadge, tipText, nameText);
    }
    // getResourceName gives the "package:id/name" form; for example, the message ends in
    // id/tip_text when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
