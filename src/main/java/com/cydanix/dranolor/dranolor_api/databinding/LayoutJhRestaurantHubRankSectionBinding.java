package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for layout_jh_restaurant_hub_rank_section. */
public final class LayoutJhRestaurantHubRankSectionBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView btnHubRankFamily;
  @NonNull public final TextView btnHubRankFamilyEnter;
  @NonNull public final TextView btnHubRankPersonal;
  @NonNull public final TextView btnHubRankPersonalEnter;
  @NonNull public final ImageView avatarHubRankFamily1;
  @NonNull public final ImageView avatarHubRankFamily2;
  @NonNull public final ImageView avatarHubRankFamily3;
  @NonNull public final ImageView avatarHubRankPersonal1;
  @NonNull public final ImageView avatarHubRankPersonal2;
  @NonNull public final ImageView avatarHubRankPersonal3;
  private LayoutJhRestaurantHubRankSectionBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.btnHubRankFamily = find(rootView, R.id.btn_hub_rank_family);
    this.btnHubRankFamilyEnter = find(rootView, R.id.btn_hub_rank_family_enter);
    this.btnHubRankPersonal = find(rootView, R.id.btn_hub_rank_personal);
    this.btnHubRankPersonalEnter = find(rootView, R.id.btn_hub_rank_personal_enter);
    this.avatarHubRankFamily1 = find(rootView, R.id.avatar_hub_rank_family1);
    this.avatarHubRankFamily2 = find(rootView, R.id.avatar_hub_rank_family2);
    this.avatarHubRankFamily3 = find(rootView, R.id.avatar_hub_rank_family3);
    this.avatarHubRankPersonal1 = find(rootView, R.id.avatar_hub_rank_personal1);
    this.avatarHubRankPersonal2 = find(rootView, R.id.avatar_hub_rank_personal2);
    this.avatarHubRankPersonal3 = find(rootView, R.id.avatar_hub_rank_personal3);
  }
  @Override @NonNull public LinearLayout getRoot() { return rootView; }
  @NonNull public static LayoutJhRestaurantHubRankSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_jh_restaurant_hub_rank_section, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  @NonNull public static LayoutJhRestaurantHubRankSectionBinding bind(@NonNull View rootView) { return new LayoutJhRestaurantHubRankSectionBinding(rootView); }
  @SuppressWarnings("unchecked") private static <T extends View> T find(View root, int id) {
    T v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }
}
