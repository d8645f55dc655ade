/*
 * Binds the fragment_test layout with view binding. bind walks the inflated tree and looks up
 * every required child by id in a fixed order. It builds an instance only when all are present;
 * otherwise it throws with the resource name of the first id it could not find. The inflate
 * overloads produce the view tree and always finish through bind, so every instance holds non-null
 * references. The title bar child is not stored as a raw view but passed to
 * TestTitleBarBinding.bind, and getRoot returns the root LinearLayout.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for fragment_test.
 */
public final class FragmentTestBinding implements ViewBinding {
  /**
   * The inflated layout's root; it is private and exposed only through getRoot, as the ViewBinding
   * interface expects.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, built during bind from the child with id title_bar.
   */
  @NonNull
  public final TestTitleBarBinding titleBar;

  @NonNull
  public final TextView syviNexNaming;

  @NonNull
  public final TextView setNaming;

  @NonNull
  public final TextView familyShop;

  @NonNull
  public final TextView wealthLvUp;

  @NonNull
  public final TextView rankRewardArrived;

  @NonNull
  public final TextView rareFishFloat;

  @NonNull
  public final TextView summonFloatThenDialogs;

  @NonNull
  public final TextView summonCpThenFloat;

  @NonNull
  public final TextView summonMicThenFloat;

  @NonNull
  public final TextView gameConveneFloat;

  @NonNull
  public final TextView gameConveneFishing;

  @NonNull
  public final TextView gameConveneMining;

  @NonNull
  public final TextView gameConveneEmpty;

  @NonNull
  public final TextView gameConveneInviting;

  @NonNull
  public final TextView gameConveneCooldown;

  @NonNull
  public final TextView crystalGift;

  @NonNull
  public final TextView cpCatFeed;

  @NonNull
  public final TextView chatOpenGift;

  @NonNull
  public final TextView enterRoomOpenGift;

  @NonNull
  public final TextView relationFreezeWarn;

  @NonNull
  public final TextView jhRestaurantInviteMic;

  @NonNull
  public final TextView jhRestaurantOrderCollab;

  @NonNull
  public final TextView noFishingTicket;

  @NonNull
  public final TextView restart;

  /**
   * Bound from the view with id restart_2; the field name drops the underscore.
   */
  @NonNull
  public final TextView restart2;

  @NonNull
  public final TextView bosomFriendCertSuccess;

  @NonNull
  public final TextView cpCertSuccess;

  @NonNull
  public final TextView reachRelationBig;

  @NonNull
  public final TextView reachRelationCp;

  /**
   * Private, so instances come only from bind, which checks each view for null before passing it
   * here.
   */
  private FragmentTestBinding(@NonNull LinearLayout rootView, @NonNull TestTitleBarBinding titleBar, @NonNull TextView syviNexNaming, @NonNull TextView setNaming, @NonNull TextView familyShop, @NonNull TextView wealthLvUp, @NonNull TextView rankRewardArrived, @NonNull TextView rareFishFloat, @NonNull TextView summonFloatThenDialogs, @NonNull TextView summonCpThenFloat, @NonNull TextView summonMicThenFloat, @NonNull TextView gameConveneFloat, @NonNull TextView gameConveneFishing, @NonNull TextView gameConveneMining, @NonNull TextView gameConveneEmpty, @NonNull TextView gameConveneInviting, @NonNull TextView gameConveneCooldown, @NonNull TextView crystalGift, @NonNull TextView cpCatFeed, @NonNull TextView chatOpenGift, @NonNull TextView enterRoomOpenGift, @NonNull TextView relationFreezeWarn, @NonNull TextView jhRestaurantInviteMic, @NonNull TextView jhRestaurantOrderCollab, @NonNull TextView noFishingTicket, @NonNull TextView restart, @NonNull TextView restart2, @NonNull TextView bosomFriendCertSuccess, @NonNull TextView cpCertSuccess, @NonNull TextView reachRelationBig, @NonNull TextView reachRelationCp) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.syviNexNaming = syviNexNaming;
    this.setNaming = setNaming;
    this.familyShop = familyShop;
    this.wealthLvUp = wealthLvUp;
    this.rankRewardArrived = rankRewardArrived;
    this.rareFishFloat = rareFishFloat;
    this.summonFloatThenDialogs = summonFloatThenDialogs;
    this.summonCpThenFloat = summonCpThenFloat;
    this.summonMicThenFloat = summonMicThenFloat;
    this.gameConveneFloat = gameConveneFloat;
    this.gameConveneFishing = gameConveneFishing;
    this.gameConveneMining = gameConveneMining;
    this.gameConveneEmpty = gameConveneEmpty;
    this.gameConveneInviting = gameConveneInviting;
    this.gameConveneCooldown = gameConveneCooldown;
    this.crystalGift = crystalGift;
    this.cpCatFeed = cpCatFeed;
    this.chatOpenGift = chatOpenGift;
    this.enterRoomOpenGift = enterRoomOpenGift;
    this.relationFreezeWarn = relationFreezeWarn;
    this.jhRestaurantInviteMic = jhRestaurantInviteMic;
    this.jhRestaurantOrderCollab = jhRestaurantOrderCollab;
    this.noFishingTicket = noFishingTicket;
    this.restart = restart;
    this.restart2 = restart2;
    this.bosomFriendCertSuccess = bosomFriendCertSuccess;
    this.cpCertSuccess = cpCertSuccess;
    this.reachRelationBig = reachRelationBig;
    this.reachRelationCp = reachRelationCp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view given to bind, typed as LinearLayout because bind casts it.
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are built from the root's XML attributes and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent instead
    // of the new view when attaching, and bind needs the layout's own root. The parent is still
    // used to build layout params.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    // Attaching is done by hand after inflation through parent.addView, so a true flag needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When a lookup fails, the block is left with this
    // value still set, and it names the missing view in the exception.
    int id;
    // Every break from this labeled block skips the constructor call and lands on the exception
    // below. The block itself always ends in a return, so the exception is reached only through a
    // break.
    missingId: {
      id = R.id.title_bar;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.syvi_nex_naming;
      // Assigning to a TextView local relies on the generic return type of findChildViewById. A
      // view of another class under this id therefore fails with ClassCastException here rather
      // than at a later use.
      TextView syviNexNaming = ViewBindings.findChildViewById(rootView, id);
      if (syviNexNaming == null) {
        break missingId;
      }

      id = R.id.set_naming;
      TextView setNaming = ViewBindings.findChildViewById(rootView, id);
      if (setNaming == null) {
        break missingId;
      }

      id = R.id.family_shop;
      TextView familyShop = ViewBindings.findChildViewById(rootView, id);
      if (familyShop == null) {
        break missingId;
      }

      id = R.id.wealth_lv_up;
      TextView wealthLvUp = ViewBindings.findChildViewById(rootView, id);
      if (wealthLvUp == null) {
        break missingId;
      }

      id = R.id.rank_reward_arrived;
      TextView rankRewardArrived = ViewBindings.findChildViewById(rootView, id);
      if (rankRewardArrived == null) {
        break missingId;
      }

      id = R.id.rare_fish_float;
      TextView rareFishFloat = ViewBindings.findChildViewById(rootView, id);
      if (rareFishFloat == null) {
        break missingId;
      }

      id = R.id.summon_float_then_dialogs;
      TextView summonFloatThenDialogs = ViewBindings.findChildViewById(rootView, id);
      if (summonFloatThenDialogs == null) {
        break missingId;
      }

      id = R.id.summon_cp_then_float;
      TextView summonCpThenFloat = ViewBindings.findChildViewById(rootView, id);
      if (summonCpThenFloat == null) {
        break missingId;
      }

      id = R.id.summon_mic_then_float;
      TextView summonMicThenFloat = ViewBindings.findChildViewById(rootView, id);
      if (summonMicThenFloat == null) {
        break missingId;
      }

      // The six game_convene lookups run one after another. As with all the others, only the first
      // absent id in the whole sequence is reported, even if later ones are absent too.
      id = R.id.game_convene_float;
      TextView gameConveneFloat = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneFloat == null) {
        break missingId;
      }

      id = R.id.game_convene_fishing;
      TextView gameConveneFishing = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneFishing == null) {
        break missingId;
      }

      id = R.id.game_convene_mining;
      TextView gameConveneMining = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneMining == null) {
        break missingId;
      }

      id = R.id.game_convene_empty;
      TextView gameConveneEmpty = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneEmpty == null) {
        break missingId;
      }

      id = R.id.game_convene_inviting;
      TextView gameConveneInviting = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneInviting == null) {
        break missingId;
      }

      id = R.id.game_convene_cooldown;
      TextView gameConveneCooldown = ViewBindings.findChildViewById(rootView, id);
      if (gameConveneCooldown == null) {
        break missingId;
      }

      id = R.id.crystal_gift;
      TextView crystalGift = ViewBindings.findChildViewById(rootView, id);
      if (crystalGift == null) {
        break missingId;
      }

      id = R.id.cp_cat_feed;
      TextView cpCatFeed = ViewBindings.findChildViewById(rootView, id);
      if (cpCatFeed == null) {
        break missingId;
      }

      id = R.id.chat_open_gift;
      TextView chatOpenGift = ViewBindings.findChildViewById(rootView, id);
      if (chatOpenGift == null) {
        break missingId;
      }

      id = R.id.enter_room_open_gift;
      TextView enterRoomOpenGift = ViewBindings.findChildViewById(rootView, id);
      if (enterRoomOpenGift == null) {
        break missingId;
      }

      id = R.id.relation_freeze_warn;
      TextView relationFreezeWarn = ViewBindings.findChildViewById(rootView, id);
      if (relationFreezeWarn == null) {
        break missingId;
      }

      id = R.id.jh_restaurant_invite_mic;
      TextView jhRestaurantInviteMic = ViewBindings.findChildViewById(rootView, id);
      if (jhRestaurantInviteMic == null) {
        break missingId;
      }

      id = R.id.jh_restaurant_order_collab;
      TextView jhRestaurantOrderCollab = ViewBindings.findChildViewById(rootView, id);
      if (jhRestaurantOrderCollab == null) {
        break missingId;
      }

      id = R.id.no_fishing_ticket;
      TextView noFishingTicket = ViewBindings.findChildViewById(rootView, id);
      if (noFishingTicket == null) {
        break missingId;
      }

      // Example: if restart is the first absent id, id equals R.id.restart at the break, and the
      // exception message ends with that id's resource name from getResourceName.
      id = R.id.restart;
      TextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.restart_2;
      TextView restart2 = ViewBindings.findChildViewById(rootView, id);
      if (restart2 == null) {
        break missingId;
      }

      id = R.id.bosom_friend_cert_success;
      TextView bosomFriendCertSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bosomFriendCertSuccess == null) {
        break missingId;
      }

      id = R.id.cp_cert_success;
      TextView cpCertSuccess = ViewBindings.findChildViewById(rootView, id);
      if (cpCertSuccess == null) {
        break missingId;
      }

      id = R.id.reach_relation_big;
      TextView reachRelationBig = ViewBindings.findChildViewById(rootView, id);
      if (reachRelationBig == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every id was found, so the constructor call
      // below receives no null argument.
      id = R.id.reach_relation_cp;
      TextView reachRelationCp = ViewBindings.findChildViewById(rootView, id);
      if (reachRelationCp == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a tree whose root is another view type throws
      // ClassCastException even when every child is found.
      return new FragmentTestBinding((LinearLayout) rootView, TestTitleBarBinding.bind(titleBar), syviNexNaming, setNaming, familyShop, wealthLvUp, rankRewardArrived, rareFishFloat, summonFloatThenDialogs, summonCpThenFloat, summonMicThenFloat, gameConveneFloat, gameConveneFishing, gameConveneMining, gameConveneEmpty, gameConveneInviting, gameConveneCooldown, crystalGift, cpCatFeed, chatOpenGift, enterRoomOpenGift, relationFreezeWarn, jhRestaurantInviteMic, jhRestaurantOrderCollab, noFishingTicket, restart, restart2, bosomFriendCertSuccess, cpCertSuccess, reachRelationBig, reachRelationCp);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. For example, a missing family_shop gives a message ending in
    // id/family_shop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
