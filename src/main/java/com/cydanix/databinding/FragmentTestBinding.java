package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;
import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;

/**
 * Binding for R.layout.fragment_test: a MemberTitleBar plus 29 MoreCommonItem rows. It declares no
 * variables, so rows are reached only through these fields.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final MoreCommonItem bosomFriendCertSuccess;

  @NonNull
  public final MoreCommonItem chatOpenGift;

  @NonNull
  public final MoreCommonItem cpCatFeed;

  @NonNull
  public final MoreCommonItem cpCertSuccess;

  @NonNull
  public final MoreCommonItem crystalGift;

  @NonNull
  public final MoreCommonItem syviNexNaming;

  @NonNull
  public final MoreCommonItem enterRoomOpenGift;

  @NonNull
  public final MoreCommonItem familyShop;

  @NonNull
  public final MoreCommonItem gameConveneCooldown;

  @NonNull
  public final MoreCommonItem gameConveneEmpty;

  @NonNull
  public final MoreCommonItem gameConveneFishing;

  @NonNull
  public final MoreCommonItem gameConveneFloat;

  @NonNull
  public final MoreCommonItem gameConveneInviting;

  @NonNull
  public final MoreCommonItem gameConveneMining;

  @NonNull
  public final MoreCommonItem jhRestaurantInviteMic;

  @NonNull
  public final MoreCommonItem jhRestaurantOrderCollab;

  @NonNull
  public final MoreCommonItem noFishingTicket;

  @NonNull
  public final MoreCommonItem rankRewardArrived;

  @NonNull
  public final MoreCommonItem rareFishFloat;

  @NonNull
  public final MoreCommonItem reachRelationBig;

  @NonNull
  public final MoreCommonItem reachRelationCp;

  @NonNull
  public final MoreCommonItem relationFreezeWarn;

  @NonNull
  public final MoreCommonItem restart;

  @NonNull
  public final MoreCommonItem restart2;

  @NonNull
  public final MoreCommonItem setNaming;

  @NonNull
  public final MoreCommonItem summonCpThenFloat;

  @NonNull
  public final MoreCommonItem summonFloatThenDialogs;

  @NonNull
  public final MoreCommonItem summonMicThenFloat;

  @NonNull
  public final MoreCommonItem wealthLvUp;

  @NonNull
  public final MemberTitleBar testTitleBar;

  /**
   * Every parameter but the last is a MoreCommonItem, so the compiler cannot catch a misordered
   * argument. FragmentTestBindingImpl passes bindings slots by position, and this order must stay
   * in step with that call. For example, bosomFriendCertSuccess is bindings[11] and testTitleBar
   * is bindings[1]. Adding a row means a new field, a new parameter here, a new table entry and a
   * larger slot count in the subclass.
   */
  public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreCommonItem bosomFriendCertSuccess, MoreCommonItem chatOpenGift,
      MoreCommonItem cpCatFeed, MoreCommonItem cpCertSuccess, MoreCommonItem crystalGift,
      MoreCommonItem syviNexNaming, MoreCommonItem enterRoomOpenGift, MoreCommonItem familyShop,
      MoreCommonItem gameConveneCooldown, MoreCommonItem gameConveneEmpty,
      MoreCommonItem gameConveneFishing, MoreCommonItem gameConveneFloat,
      MoreCommonItem gameConveneInviting, MoreCommonItem gameConveneMining,
      MoreCommonItem jhRestaurantInviteMic, MoreCommonItem jhRestaurantOrderCollab,
      MoreCommonItem noFishingTicket, MoreCommonItem rankRewardArrived,
      MoreCommonItem rareFishFloat, MoreCommonItem reachRelationBig,
      MoreCommonItem reachRelationCp, MoreCommonItem relationFreezeWarn,
      MoreCommonItem restart, MoreCommonItem restart2, MoreCommonItem setNaming,
      MoreCommonItem summonCpThenFloat, MoreCommonItem summonFloatThenDialogs,
      MoreCommonItem summonMicThenFloat, MoreCommonItem wealthLvUp,
      MemberTitleBar testTitleBar) {
    // _localFieldCount sizes the observable-field slots. FragmentTestBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bosomFriendCertSuccess = bosomFriendCertSuccess;
    this.chatOpenGift = chatOpenGift;
    this.cpCatFeed = cpCatFeed;
    this.cpCertSuccess = cpCertSuccess;
    this.crystalGift = crystalGift;
    this.syviNexNaming = syviNexNaming;
    this.enterRoomOpenGift = enterRoomOpenGift;
    this.familyShop = familyShop;
    this.gameConveneCooldown = gameConveneCooldown;
    this.gameConveneEmpty = gameConveneEmpty;
    this.gameConveneFishing = gameConveneFishing;
    this.gameConveneFloat = gameConveneFloat;
    this.gameConveneInviting = gameConveneInviting;
    this.gameConveneMining = gameConveneMining;
    this.jhRestaurantInviteMic = jhRestaurantInviteMic;
    this.jhRestaurantOrderCollab = jhRestaurantOrderCollab;
    this.noFishingTicket = noFishingTicket;
    this.rankRewardArrived = rankRewardArrived;
    this.rareFishFloat = rareFishFloat;
    this.reachRelationBig = reachRelationBig;
    this.reachRelationCp = reachRelationCp;
    this.relationFreezeWarn = relationFreezeWarn;
    this.restart = restart;
    this.restart2 = restart2;
    this.setNaming = setNaming;
    this.summonCpThenFloat = summonCpThenFloat;
    this.summonFloatThenDialogs = summonFloatThenDialogs;
    this.summonMicThenFloat = summonMicThenFloat;
    this.wealthLvUp = wealthLvUp;
    this.testTitleBar = testTitleBar;
  }

  /**
   * Shorthand for the overload below with the default component.
   */
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate. With attachToRoot false, root only
   * supplies layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }
}
