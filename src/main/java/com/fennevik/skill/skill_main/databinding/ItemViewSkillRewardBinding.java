/*
 * Gives typed access to the item_view_skill_reward layout: a LinearLayout root with an icon and a
 * gift text. inflate and bind follow the same contract as ItemViewSkillItemBinding, with find
 * doing each required lookup.
 */
package com.fennevik.skill.skill_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for item_view_skill_reward: the LinearLayout root and the views its code uses. */
public final class ItemViewSkillRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView giftText;

  private ItemViewSkillRewardBinding(LinearLayout rootView, ImageView icon, TextView giftText) {
    this.rootView = rootView;
    this.icon = icon;
    this.giftText = giftText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSkillRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSkillRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root. It is added to the
    // parent afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_skill_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSkillRewardBinding bind(@NonNull View rootView) {
    // Arguments run left to right: first the root cast, then icon, then gift_text. So if both
    // views are missing, icon is the one reported.
    return new ItemViewSkillRewardBinding((LinearLayout) rootView, find(rootView, R.id.icon), find(rootView, R.id.gift_text));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // T comes from the call site, so a view of another class under the id fails there with a
    // ClassCastException, not in find.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
