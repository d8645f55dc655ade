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

/** Binding for fragment_jh_restaurant_hub. */
public final class FragmentJhRestaurantHubBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView btnHubBack;
  @NonNull public final TextView btnHubOrderHistory;
  @NonNull public final TextView btnHubOrderHelp;
  @NonNull public final TextView btnHubRules;
  @NonNull public final TextView btnHubCook;
  @NonNull public final TextView btnHubFish;
  @NonNull public final TextView btnHubOrder;
  @NonNull public final TextView btnHubRank;
  @NonNull public final TextView tvHubFamilyName;
  @NonNull public final TextView tvHubFamilyNameTitle;
  @NonNull public final TextView tvHubNickname;
  @NonNull public final TextView tvHubFamilyTotalOrders;
  @NonNull public final TextView tvHubFamilyTodayRevenue;
  @NonNull public final TextView tvHubFamilyRank;
  @NonNull public final TextView tvHubFamilyReward;
  @NonNull public final TextView tvHubMyTotalOrders;
  @NonNull public final TextView tvHubMyFamilyOrderRank;
  @NonNull public final TextView tvHubMyTodayRevenue;
  @NonNull public final TextView tvHubMyRank;
  @NonNull public final TextView tvHubPersonalBonus;
  @NonNull public final ImageView ivHubAvatar;
  @NonNull public final LayoutJhRestaurantHubRankSectionBinding layoutHubRankSection;
  private FragmentJhRestaurantHubBinding(View rootView) {
    this.rootView = (LinearLayout) rootView;
    this.btnHubBack = find(rootView, R.id.btn_hub_back);
    this.btnHubOrderHistory = find(rootView, R.id.btn_hub_order_history);
    this.btnHubOrderHelp = find(rootView, R.id.btn_hub_order_help);
    this.btnHubRules = find(rootView, R.id.btn_hub_rules);
    this.btnHubCook = find(rootView, R.id.btn_hub_cook);
    this.btnHubFish = find(rootView, R.id.btn_hub_fish);
    this.btnHubOrder = find(rootView, R.id.btn_hub_order);
    this.btnHubRank = find(rootView, R.id.btn_hub_rank);
    this.tvHubFamilyName = find(rootView, R.id.tv_hub_family_name);
    this.tvHubFamilyNameTitle = find(rootView, R.id.tv_hub_family_name_title);
    this.tvHubNickname = find(rootView, R.id.tv_hub_nickname);
    this.tvHubFamilyTotalOrders = find(rootView, R.id.tv_hub_family_total_orders);
    this.tvHubFamilyTodayRevenue = find(rootView, R.id.tv_hub_family_today_revenue);
    this.tvHubFamilyRank = find(rootView, R.id.tv_hub_family_rank);
    this.tvHubFamilyReward = find(rootView, R.id.tv_hub_family_reward);
    this.tvHubMyTotalOrders = find(rootView, R.id.tv_hub_my_total_orders);
    this.tvHubMyFamilyOrderRank = find(rootView, R.id.tv_hub_my_family_order_rank);
    this.tvHubMyTodayRevenue = find(rootView, R.id.tv_hub_my_today_revenue);
    this.tvHubMyRank = find(rootView, R.id.tv_hub_my_rank);
    this.tvHubPersonalBonus = find(rootView, R.id.tv_hub_personal_bonus);
    this.ivHubAvatar = find(rootView, R.id.iv_hub_avatar);
    this.layoutHubRankSection = LayoutJhRestaurantHubRankSectionBinding.bind(find(rootView, R.id.layout_hub_rank_section));
  }
  @Override @NonNull public LinearLayout getRoot() { return rootView; }
  @NonNull public static FragmentJhRestaurantHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jh_restaurant_hub, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  @NonNull public static FragmentJhRestaurantHubBinding bind(@NonNull View rootView) { return new FragmentJhRestaurantHubBinding(rootView); }
  @SuppressWarnings("unchecked") private static <T extends View> T find(View root, int id) {
    T v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }
}
