/*
 * Binds fragment_jh_restaurant_hub: a LinearLayout root carrying eight btnHub TextViews, twelve
 * tvHub TextViews, an avatar ImageView and a nested section bound by its own
 * LayoutJhRestaurantHubRankSectionBinding. bind walks twenty-two ids through
 * ViewBindings.findChildViewById inside a labelled block, recording the current id before each
 * lookup. The first null breaks out of the block, and a single throw after it reports that id by
 * resource name. The nested section is bound and the instance built only when all lookups succeed.
 */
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
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_jh_restaurant_hub: the restaurant hub page (/jh_restaurant/hub). */
public final class FragmentJhRestaurantHubBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnHubBack;

  @NonNull
  public final TextView btnHubOrderHistory;

  @NonNull
  public final TextView btnHubOrderHelp;

  @NonNull
  public final TextView btnHubRules;

  @NonNull
  public final TextView btnHubCook;

  @NonNull
  public final TextView btnHubFish;

  @NonNull
  public final TextView btnHubOrder;

  @NonNull
  public final TextView btnHubRank;

  @NonNull
  public final TextView tvHubFamilyName;

  @NonNull
  public final TextView tvHubFamilyNameTitle;

  @NonNull
  public final TextView tvHubFamilyRank;

  @NonNull
  public final TextView tvHubFamilyReward;

  @NonNull
  public final TextView tvHubFamilyTodayRevenue;

  @NonNull
  public final TextView tvHubFamilyTotalOrders;

  @NonNull
  public final TextView tvHubMyFamilyOrderRank;

  @NonNull
  public final TextView tvHubMyRank;

  @NonNull
  public final TextView tvHubMyTodayRevenue;

  @NonNull
  public final TextView tvHubMyTotalOrders;

  @NonNull
  public final TextView tvHubNickname;

  @NonNull
  public final TextView tvHubPersonalBonus;

  @NonNull
  public final ImageView ivHubAvatar;

  /**
   * Holds a child binding rather than a view. It is built from the view under
   * layout_hub_rank_section, and only after every other lookup has passed.
   */
  @NonNull
  public final LayoutJhRestaurantHubRankSectionBinding layoutHubRankSection;

  private FragmentJhRestaurantHubBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHubBack, @NonNull TextView btnHubOrderHistory, @NonNull TextView btnHubOrderHelp, @NonNull TextView btnHubRules, @NonNull TextView btnHubCook, @NonNull TextView btnHubFish, @NonNull TextView btnHubOrder, @NonNull TextView btnHubRank, @NonNull TextView tvHubFamilyName, @NonNull TextView tvHubFamilyNameTitle, @NonNull TextView tvHubFamilyRank, @NonNull TextView tvHubFamilyReward, @NonNull TextView tvHubFamilyTodayRevenue, @NonNull TextView tvHubFamilyTotalOrders, @NonNull TextView tvHubMyFamilyOrderRank, @NonNull TextView tvHubMyRank, @NonNull TextView tvHubMyTodayRevenue, @NonNull TextView tvHubMyTotalOrders, @NonNull TextView tvHubNickname, @NonNull TextView tvHubPersonalBonus, @NonNull ImageView ivHubAvatar, @NonNull LayoutJhRestaurantHubRankSectionBinding layoutHubRankSection) {
    this.rootView = rootView;
    this.btnHubBack = btnHubBack;
    this.btnHubOrderHistory = btnHubOrderHistory;
    this.btnHubOrderHelp = btnHubOrderHelp;
    this.btnHubRules = btnHubRules;
    this.btnHubCook = btnHubCook;
    this.btnHubFish = btnHubFish;
    this.btnHubOrder = btnHubOrder;
    this.btnHubRank = btnHubRank;
    this.tvHubFamilyName = tvHubFamilyName;
    this.tvHubFamilyNameTitle = tvHubFamilyNameTitle;
    this.tvHubFamilyRank = tvHubFamilyRank;
    this.tvHubFamilyReward = tvHubFamilyReward;
    this.tvHubFamilyTodayRevenue = tvHubFamilyTodayRevenue;
    this.tvHubFamilyTotalOrders = tvHubFamilyTotalOrders;
    this.tvHubMyFamilyOrderRank = tvHubMyFamilyOrderRank;
    this.tvHubMyRank = tvHubMyRank;
    this.tvHubMyTodayRevenue = tvHubMyTodayRevenue;
    this.tvHubMyTotalOrders = tvHubMyTotalOrders;
    this.tvHubNickname = tvHubNickname;
    this.tvHubPersonalBonus = tvHubPersonalBonus;
    this.ivHubAvatar = ivHubAvatar;
    this.layoutHubRankSection = layoutHubRankSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJhRestaurantHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent. The parent still
    // provides LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_jh_restaurant_hub, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. findChildViewById searches the root's children and
   * their subtrees but not the root itself. If the root is not a ViewGroup, every lookup returns
   * null, so btn_hub_back is the id reported.
   */
  @NonNull
  public static FragmentJhRestaurantHubBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it still names the view that was not
    // found, and the code after the block reports it.
    int id;
    // The labelled block is a single failure exit: any break lands after its closing brace, while
    // success returns from inside. The label lives apart from the String missingId declared later,
    // so the shared name does not clash.
    missingId: {
      // id is set before each lookup so a break carries the right value. For example, if
      // btn_hub_back exists but btn_hub_order_history does not, id equals
      // R.id.btn_hub_order_history when control leaves the block.
      id = R.id.btn_hub_back;
      // The result is stored as a TextView, so the found view must be a TextView or a subclass, or
      // the assignment throws ClassCastException.
      TextView btnHubBack = ViewBindings.findChildViewById(rootView, id);
      if (btnHubBack == null) {
        break missingId;
      }
      id = R.id.btn_hub_order_history;
      TextView btnHubOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHubOrderHistory == null) {
        break missingId;
      }
      id = R.id.btn_hub_order_help;
      TextView btnHubOrderHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHubOrderHelp == null) {
        break missingId;
      }
      id = R.id.btn_hub_rules;
      TextView btnHubRules = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRules == null) {
        break missingId;
      }
      id = R.id.btn_hub_cook;
      TextView btnHubCook = ViewBindings.findChildViewById(rootView, id);
      if (btnHubCook == null) {
        break missingId;
      }
      id = R.id.btn_hub_fish;
      TextView btnHubFish = ViewBindings.findChildViewById(rootView, id);
      if (btnHubFish == null) {
        break missingId;
      }
      id = R.id.btn_hub_order;
      TextView btnHubOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnHubOrder == null) {
        break missingId;
      }
      id = R.id.btn_hub_rank;
      TextView btnHubRank = ViewBindings.findChildViewById(rootView, id);
      if (btnHubRank == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_name;
      TextView tvHubFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyName == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_name_title;
      TextView tvHubFamilyNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyNameTitle == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_rank;
      TextView tvHubFamilyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyRank == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_reward;
      TextView tvHubFamilyReward = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyReward == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_today_revenue;
      TextView tvHubFamilyTodayRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyTodayRevenue == null) {
        break missingId;
      }
      id = R.id.tv_hub_family_total_orders;
      TextView tvHubFamilyTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvHubFamilyTotalOrders == null) {
        break missingId;
      }
      id = R.id.tv_hub_my_family_order_rank;
      TextView tvHubMyFamilyOrderRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHubMyFamilyOrderRank == null) {
        break missingId;
      }
      id = R.id.tv_hub_my_rank;
      TextView tvHubMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHubMyRank == null) {
        break missingId;
      }
      id = R.id.tv_hub_my_today_revenue;
      TextView tvHubMyTodayRevenue = ViewBindings.findChildViewById(rootView, id);
      if (tvHubMyTodayRevenue == null) {
        break missingId;
      }
      id = R.id.tv_hub_my_total_orders;
      TextView tvHubMyTotalOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvHubMyTotalOrders == null) {
        break missingId;
      }
      id = R.id.tv_hub_nickname;
      TextView tvHubNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvHubNickname == null) {
        break missingId;
      }
      id = R.id.tv_hub_personal_bonus;
      TextView tvHubPersonalBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvHubPersonalBonus == null) {
        break missingId;
      }
      // The only ImageView lookup; the assignment requires iv_hub_avatar to be an ImageView.
      id = R.id.iv_hub_avatar;
      ImageView ivHubAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHubAvatar == null) {
        break missingId;
      }
      id = R.id.layout_hub_rank_section;
      // Read as a plain View, since its concrete type is handled by the child binding that wraps
      // it.
      View layoutHubRankSectionView = ViewBindings.findChildViewById(rootView, id);
      if (layoutHubRankSectionView == null) {
        break missingId;
      }
      // Binding the section after every null check means a missing outer view is reported before
      // anything inside the section is examined. Any exception from the child bind passes straight
      // out of this method.
      LayoutJhRestaurantHubRankSectionBinding layoutHubRankSection = LayoutJhRestaurantHubRankSectionBinding.bind(layoutHubRankSectionView);
      // The cast needs the layout root to be a LinearLayout. Arguments must follow the
      // constructor's order, where twenty TextViews sit side by side and a swap would still
      // compile.
      return new FragmentJhRestaurantHubBinding((LinearLayout) rootView, btnHubBack, btnHubOrderHistory, btnHubOrderHelp, btnHubRules, btnHubCook, btnHubFish, btnHubOrder, btnHubRank, tvHubFamilyName, tvHubFamilyNameTitle, tvHubFamilyRank, tvHubFamilyReward, tvHubFamilyTodayRevenue, tvHubFamilyTotalOrders, tvHubMyFamilyOrderRank, tvHubMyRank, tvHubMyTodayRevenue, tvHubMyTotalOrders, tvHubNickname, tvHubPersonalBonus, ivHubAvatar, layoutHubRankSection);
    }
    // Reached only through a break. getResourceName turns the recorded id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the name into the same message form the other bindings
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
