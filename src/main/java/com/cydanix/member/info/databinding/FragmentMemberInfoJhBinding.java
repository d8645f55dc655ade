/*
 * Declares the views of fragment_member_info_jh as public final fields and is the type callers
 * hold. FragmentMemberInfoJhBindingImpl does the building: it finds the views and passes them to
 * the protected constructor in parameter order. inflate and bind both go through ViewDataBinding
 * with the default component. That asks the data-binding mapper, such as DataBinderMapperImpl, for
 * the binding, and the mapper checks the root's tag before creating the impl.
 */
package com.cydanix.member.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mltech.cyrerex.R;

/** Views of fragment_member_info_jh (another member's profile page), in the order FragmentMemberInfoJhBindingImpl passes them. */
public abstract class FragmentMemberInfoJhBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor from the parameter of the same name. Adding,
   * removing or retyping one means changing the field, the parameter list and the impl's call
   * together, with positions kept aligned.
   */
  @NonNull public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull public final android.widget.FrameLayout bosomFriendLayout;
  @NonNull public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
  @NonNull public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull public final android.widget.LinearLayout emptyLayout;
  /**
   * MemberEmptyView fills itself through showEmptyView, which clears its children, rebuilds them
   * and makes it visible; hiding it again is up to the page.
   */
  @NonNull public final com.cydanix.member.common.view.MemberEmptyView memberEmptyView;
  @NonNull public final android.widget.FrameLayout momentLayout;
  @NonNull public final android.widget.FrameLayout llHonorTitle;
  @NonNull public final android.widget.FrameLayout mountLayout;
  @NonNull public final android.widget.FrameLayout frameLayout61;
  @NonNull public final android.widget.FrameLayout intimacyLayout;
  @NonNull public final android.widget.FrameLayout gardenBadge;
  @NonNull public final android.widget.FrameLayout mountEffectLayout;
  @NonNull public final android.widget.FrameLayout frameLayout60;
  @NonNull public final android.widget.FrameLayout placeholder;
  @NonNull public final android.widget.FrameLayout profilePlaceholder;
  @NonNull public final android.widget.FrameLayout layoutState;
  @NonNull public final android.widget.FrameLayout layoutInfoCard;
  @NonNull public final android.widget.FrameLayout viewIntimacyBg;
  @NonNull public final com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2 giftVideo;
  @NonNull public final android.widget.ImageView ivCpAvatar;
  @NonNull public final android.widget.ImageView ivGender;
  /**
   * avatarView is a UiKitAvatarView and ivAvatar is a plain ImageView. They are separate fields,
   * so code that updates an avatar must pick the one it means.
   */
  @NonNull public final com.daltavia.core.uikit.view.UiKitAvatarView avatarView;
  @NonNull public final android.widget.ImageView emptyBack;
  @NonNull public final android.widget.ImageView ivIntimacyGift;
  @NonNull public final android.widget.ImageView ivIntimacyIcon;
  @NonNull public final android.widget.ImageView ivHonorStar;
  @NonNull public final android.widget.ImageView ivIntimacyLevel;
  @NonNull public final android.widget.ImageView ivAvatar;
  @NonNull public final android.widget.ImageView ivMemberTitle;
  @NonNull public final android.widget.ImageView ivNewMember;
  @NonNull public final android.widget.ImageView imageView4;
  @NonNull public final android.widget.ImageView ivBack;
  @NonNull public final android.widget.ImageView imageView3;
  @NonNull public final android.widget.ImageView ivMore;
  @NonNull public final android.widget.ImageView emptyMore;
  @NonNull public final android.widget.ImageView ivOfficialCert;
  @NonNull public final android.widget.ImageView ivOfficialTag;
  @NonNull public final android.widget.ImageView ivStateIcon;
  @NonNull public final android.widget.ImageView mountFallbackView;
  @NonNull public final android.widget.ImageView imageView25;
  @NonNull public final android.widget.ImageView imageView49;
  @NonNull public final android.widget.ImageView imageView23;
  @NonNull public final android.widget.ImageView imageView16;
  @NonNull public final android.widget.LinearLayout layoutApplyFriend;
  @NonNull public final android.widget.LinearLayout layoutBaseInfo;
  @NonNull public final android.widget.LinearLayout layoutConstellation;
  /**
   * contentLayout is a ConstraintLayout placed among the LinearLayouts, because the fields follow
   * the constructor's parameter order rather than being grouped by type.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
  @NonNull public final android.widget.LinearLayout layoutFollow;
  @NonNull public final android.widget.LinearLayout layoutId;
  @NonNull public final android.widget.LinearLayout layoutIntimacy;
  @NonNull public final android.widget.LinearLayout layoutOfficialCert;
  @NonNull public final android.widget.LinearLayout layoutPrettyId;
  @NonNull public final android.widget.LinearLayout layoutRelationButtons;
  @NonNull public final android.widget.LinearLayout layoutSayHi;
  @NonNull public final android.widget.LinearLayout layoutSendMessage;
  @NonNull public final android.widget.LinearLayout layoutWealth;
  /**
   * intimacyLevelView and viewBaseInfoExtra are LinearLayouts, so views can be added to them
   * directly despite their names.
   */
  @NonNull public final android.widget.LinearLayout intimacyLevelView;
  @NonNull public final android.widget.LinearLayout viewBaseInfoExtra;
  @NonNull public final androidx.core.widget.NestedScrollView nestedScrollView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView44;
  /**
   * rvHonorTitle and recyclerView44 are both RecyclerViews; each needs its own adapter and layout
   * manager before it shows any items.
   */
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvHonorTitle;
  @NonNull public final android.widget.RelativeLayout titleBar;
  @NonNull public final android.widget.RelativeLayout relativeLayout84;
  @NonNull public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull public final android.widget.TextView tvAge;
  @NonNull public final android.widget.TextView tvApplyFriend;
  @NonNull public final android.widget.TextView tvBosomFriendTitle;
  @NonNull public final android.widget.TextView tvConstellation;
  @NonNull public final android.widget.TextView tvFollow;
  @NonNull public final android.widget.TextView tvGardenLevel;
  @NonNull public final android.widget.TextView tvIntimacyScore;
  @NonNull public final android.widget.TextView tvIpArea;
  @NonNull public final android.widget.TextView tvMemberId;
  @NonNull public final android.widget.TextView tvMomentMore;
  @NonNull public final android.widget.TextView bosomFriendEntry;
  @NonNull public final android.widget.TextView tvPledge;
  @NonNull public final android.widget.TextView tvPrettyId;
  @NonNull public final android.widget.TextView tvSendMessage;
  /**
   * tvNickname is typed as UikitGradientTextView, not TextView, so its own API is reachable
   * through this field without a cast.
   */
  @NonNull public final com.daltavia.core.uikit.view.UikitGradientTextView tvNickname;
  @NonNull public final android.widget.TextView tvStateName;
  @NonNull public final android.widget.TextView textView42;
  @NonNull public final android.widget.TextView tvWealthLevel;
  @NonNull public final android.widget.TextView viewAiTag;
  @NonNull public final android.widget.TextView viewFollowTag;
  @NonNull public final android.widget.TextView textView29;
  @NonNull public final android.widget.TextView tvTitle;
  @NonNull public final android.widget.TextView textView86;
  @NonNull public final android.widget.TextView textView17;
  /**
   * The proxy itself never changes, but the view behind it does. Before the stub is inflated,
   * getViewStub() returns the ViewStub and getRoot() is null; afterwards, getRoot() holds the
   * inflated view.
   */
  @NonNull public final ViewStubProxy viewStubProxy;
  @NonNull public final android.widget.TextView honorTitleMore;

  /**
   * Protected so that only a subclass can build it. _bindingComponent and _localFieldCount go
   * unchanged to ViewDataBinding, which uses the count to size its tracking of observed fields.
   */
  protected FragmentMemberInfoJhBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.FrameLayout bosomFriendLayout
      , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , android.widget.LinearLayout emptyLayout
      , com.cydanix.member.common.view.MemberEmptyView memberEmptyView
      , android.widget.FrameLayout momentLayout
      , android.widget.FrameLayout llHonorTitle
      , android.widget.FrameLayout mountLayout
      , android.widget.FrameLayout frameLayout61
      , android.widget.FrameLayout intimacyLayout
      , android.widget.FrameLayout gardenBadge
      , android.widget.FrameLayout mountEffectLayout
      , android.widget.FrameLayout frameLayout60
      , android.widget.FrameLayout placeholder
      , android.widget.FrameLayout profilePlaceholder
      , android.widget.FrameLayout layoutState
      , android.widget.FrameLayout layoutInfoCard
      , android.widget.FrameLayout viewIntimacyBg
      , com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2 giftVideo
      , android.widget.ImageView ivCpAvatar
      , android.widget.ImageView ivGender
      , com.daltavia.core.uikit.view.UiKitAvatarView avatarView
      , android.widget.ImageView emptyBack
      , android.widget.ImageView ivIntimacyGift
      , android.widget.ImageView ivIntimacyIcon
      , android.widget.ImageView ivHonorStar
      , android.widget.ImageView ivIntimacyLevel
      , android.widget.ImageView ivAvatar
      , android.widget.ImageView ivMemberTitle
      , android.widget.ImageView ivNewMember
      , android.widget.ImageView imageView4
      , android.widget.ImageView ivBack
      , android.widget.ImageView imageView3
      , android.widget.ImageView ivMore
      , android.widget.ImageView emptyMore
      , android.widget.ImageView ivOfficialCert
      , android.widget.ImageView ivOfficialTag
      , android.widget.ImageView ivStateIcon
      , android.widget.ImageView mountFallbackView
      , android.widget.ImageView imageView25
      , android.widget.ImageView imageView49
      , android.widget.ImageView imageView23
      , android.widget.ImageView imageView16
      , android.widget.LinearLayout layoutApplyFriend
      , android.widget.LinearLayout layoutBaseInfo
      , android.widget.LinearLayout layoutConstellation
      , androidx.constraintlayout.widget.ConstraintLayout contentLayout
      , android.widget.LinearLayout layoutFollow
      , android.widget.LinearLayout layoutId
      , android.widget.LinearLayout layoutIntimacy
      , android.widget.LinearLayout layoutOfficialCert
      , android.widget.LinearLayout layoutPrettyId
      , android.widget.LinearLayout layoutRelationButtons
      , android.widget.LinearLayout layoutSayHi
      , android.widget.LinearLayout layoutSendMessage
      , android.widget.LinearLayout layoutWealth
      , android.widget.LinearLayout intimacyLevelView
      , android.widget.LinearLayout viewBaseInfoExtra
      , androidx.core.widget.NestedScrollView nestedScrollView
      , androidx.recyclerview.widget.RecyclerView recyclerView44
      , androidx.recyclerview.widget.RecyclerView rvHonorTitle
      , android.widget.RelativeLayout titleBar
      , android.widget.RelativeLayout relativeLayout84
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.TextView tvAge
      , android.widget.TextView tvApplyFriend
      , android.widget.TextView tvBosomFriendTitle
      , android.widget.TextView tvConstellation
      , android.widget.TextView tvFollow
      , android.widget.TextView tvGardenLevel
      , android.widget.TextView tvIntimacyScore
      , android.widget.TextView tvIpArea
      , android.widget.TextView tvMemberId
      , android.widget.TextView tvMomentMore
      , android.widget.TextView bosomFriendEntry
      , android.widget.TextView tvPledge
      , android.widget.TextView tvPrettyId
      , android.widget.TextView tvSendMessage
      , com.daltavia.core.uikit.view.UikitGradientTextView tvNickname
      , android.widget.TextView tvStateName
      , android.widget.TextView textView42
      , android.widget.TextView tvWealthLevel
      , android.widget.TextView viewAiTag
      , android.widget.TextView viewFollowTag
      , android.widget.TextView textView29
      , android.widget.TextView tvTitle
      , android.widget.TextView textView86
      , android.widget.TextView textView17
      , ViewStubProxy viewStubProxy
      , android.widget.TextView honorTitleMore) {
    // Java requires the super call before the field assignments, and the root passed here is the
    // view that getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bosomFriendLayout = bosomFriendLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyLayout = emptyLayout;
    this.memberEmptyView = memberEmptyView;
    this.momentLayout = momentLayout;
    this.llHonorTitle = llHonorTitle;
    this.mountLayout = mountLayout;
    this.frameLayout61 = frameLayout61;
    this.intimacyLayout = intimacyLayout;
    this.gardenBadge = gardenBadge;
    this.mountEffectLayout = mountEffectLayout;
    this.frameLayout60 = frameLayout60;
    this.placeholder = placeholder;
    this.profilePlaceholder = profilePlaceholder;
    this.layoutState = layoutState;
    this.layoutInfoCard = layoutInfoCard;
    this.viewIntimacyBg = viewIntimacyBg;
    this.giftVideo = giftVideo;
    this.ivCpAvatar = ivCpAvatar;
    this.ivGender = ivGender;
    this.avatarView = avatarView;
    this.emptyBack = emptyBack;
    this.ivIntimacyGift = ivIntimacyGift;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.ivHonorStar = ivHonorStar;
    this.ivIntimacyLevel = ivIntimacyLevel;
    this.ivAvatar = ivAvatar;
    this.ivMemberTitle = ivMemberTitle;
    this.ivNewMember = ivNewMember;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.imageView3 = imageView3;
    this.ivMore = ivMore;
    this.emptyMore = emptyMore;
    this.ivOfficialCert = ivOfficialCert;
    this.ivOfficialTag = ivOfficialTag;
    this.ivStateIcon = ivStateIcon;
    this.mountFallbackView = mountFallbackView;
    this.imageView25 = imageView25;
    this.imageView49 = imageView49;
    this.imageView23 = imageView23;
    this.imageView16 = imageView16;
    this.layoutApplyFriend = layoutApplyFriend;
    this.layoutBaseInfo = layoutBaseInfo;
    this.layoutConstellation = layoutConstellation;
    this.contentLayout = contentLayout;
    this.layoutFollow = layoutFollow;
    this.layoutId = layoutId;
    this.layoutIntimacy = layoutIntimacy;
    this.layoutOfficialCert = layoutOfficialCert;
    this.layoutPrettyId = layoutPrettyId;
    this.layoutRelationButtons = layoutRelationButtons;
    this.layoutSayHi = layoutSayHi;
    this.layoutSendMessage = layoutSendMessage;
    this.layoutWealth = layoutWealth;
    this.intimacyLevelView = intimacyLevelView;
    this.viewBaseInfoExtra = viewBaseInfoExtra;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView44 = recyclerView44;
    this.rvHonorTitle = rvHonorTitle;
    this.titleBar = titleBar;
    this.relativeLayout84 = relativeLayout84;
    this.toolbar = toolbar;
    this.tvAge = tvAge;
    this.tvApplyFriend = tvApplyFriend;
    this.tvBosomFriendTitle = tvBosomFriendTitle;
    this.tvConstellation = tvConstellation;
    this.tvFollow = tvFollow;
    this.tvGardenLevel = tvGardenLevel;
    this.tvIntimacyScore = tvIntimacyScore;
    this.tvIpArea = tvIpArea;
    this.tvMemberId = tvMemberId;
    this.tvMomentMore = tvMomentMore;
    this.bosomFriendEntry = bosomFriendEntry;
    this.tvPledge = tvPledge;
    this.tvPrettyId = tvPrettyId;
    this.tvSendMessage = tvSendMessage;
    this.tvNickname = tvNickname;
    this.tvStateName = tvStateName;
    this.textView42 = textView42;
    this.tvWealthLevel = tvWealthLevel;
    this.viewAiTag = viewAiTag;
    this.viewFollowTag = viewFollowTag;
    this.textView29 = textView29;
    this.tvTitle = tvTitle;
    this.textView86 = textView86;
    this.textView17 = textView17;
    this.viewStubProxy = viewStubProxy;
    this.honorTitleMore = honorTitleMore;
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with DataBindingUtil's default component. The
   * object returned is the binding the mapper creates, handed back under this abstract type.
   */
  @NonNull
  public static FragmentMemberInfoJhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMemberInfoJhBinding>inflateInternal(inflater, R.layout.fragment_member_info_jh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of fragment_member_info_jh and carry its layout tag.
   * DataBinderMapperImpl throws for a null or different tag, and the cast assumes the mapper's
   * binding is of this type.
   */
  public static FragmentMemberInfoJhBinding bind(@NonNull View view) {
    return (FragmentMemberInfoJhBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_member_info_jh);
  }
}
