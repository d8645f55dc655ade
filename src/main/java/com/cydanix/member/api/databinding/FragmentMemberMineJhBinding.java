/*
 * Holds the views of the mine tab's data-binding layout as final fields, so screen code uses each
 * view without searching for it. The Impl subclass finds the views and passes them to the
 * protected constructor. The constructor hands the binding component, root and local field count
 * to ViewDataBinding and stores each view. There are two entry points: inflate creates a new tree
 * from fragment_member_mine_jh, and bind wraps a tree that already exists. Both use
 * DataBindingUtil's default component and let the library choose the concrete class for the layout
 * id.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;

/** Views of fragment_member_mine_jh (the mine tab), in the order FragmentMemberMineJhBindingImpl passes them. */
public abstract class FragmentMemberMineJhBinding extends ViewDataBinding {
  /**
   * appBarLayout, collapsingToolbarLayout and coordinatorLayout are the Material app bar classes.
   * An AppBarLayout reacts to scrolling only as a direct child of a CoordinatorLayout, so moving
   * these views in the layout changes how the header collapses.
   */
  @NonNull public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  /**
   * Despite its btn prefix, btnPublishMoment is typed as a LinearLayout, so a click listener set
   * on it covers the whole row rather than a Button.
   */
  @NonNull public final android.widget.LinearLayout btnPublishMoment;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clWallet;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clRecharge;
  /**
   * Numbered fields such as constraintLayout92, frameLayout7 or imageView66 carry no meaning in
   * their names. Which view each one holds is fixed only by its position in the constructor's
   * argument list.
   */
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout92;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout89;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout clPiggyBank;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout70;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout86;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout83;
  @NonNull public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;
  @NonNull public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull public final android.widget.FrameLayout frameLayout7;
  @NonNull public final android.widget.FrameLayout frameLayout4;
  @NonNull public final android.widget.FrameLayout frameLayout51;
  @NonNull public final android.widget.FrameLayout frameLayout22;
  @NonNull public final android.widget.FrameLayout frameLayout17;
  @NonNull public final com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2 mountVideoView;
  /**
   * A HorizontalScrollView accepts only one direct child, so anything added to hsvWalletCards from
   * code must go inside that child rather than onto the scroll view.
   */
  @NonNull public final android.widget.HorizontalScrollView hsvWalletCards;
  @NonNull public final android.widget.ImageView ivGardenHeader;
  @NonNull public final com.daltavia.core.uikit.view.UiKitAvatarView avatarView;
  @NonNull public final android.widget.ImageView imageView66;
  @NonNull public final android.widget.ImageView ivCpAvatar;
  @NonNull public final android.widget.ImageView ivOfficialBadge;
  @NonNull public final android.widget.ImageView mountCoverView;
  @NonNull public final android.widget.ImageView ivHonorStar;
  @NonNull public final android.widget.ImageView ivSex;
  @NonNull public final android.widget.FrameLayout frameLayout80;
  @NonNull public final android.widget.ImageView ivIntimacyIcon;
  @NonNull public final android.widget.ImageView imageView71;
  @NonNull public final android.widget.ImageView ivPiggyBankUnlock;
  @NonNull public final android.widget.ImageView ivOfficialTag;
  @NonNull public final android.widget.ImageView ivSetting;
  @NonNull public final android.widget.ImageView ivCustomerService;
  @NonNull public final android.widget.ImageView ivCpGift;
  @NonNull public final android.widget.ImageView imageView93;
  @NonNull public final android.widget.ImageView imageView60;
  @NonNull public final android.widget.ImageView ivInviteFriend;
  @NonNull public final android.widget.ImageView ivHonorTitle;
  @NonNull public final android.widget.ImageView imageView90;
  @NonNull public final android.widget.ImageView imageView75;
  @NonNull public final android.widget.ImageView imageView76;
  @NonNull public final android.widget.ImageView ivMountIcon;
  @NonNull public final android.widget.ImageView imageView87;
  @NonNull public final android.widget.ImageView imageView84;
  @NonNull public final android.widget.ImageView ivCopyId;
  @NonNull public final android.widget.LinearLayout layoutExtraTag;
  @NonNull public final android.widget.LinearLayout layoutPrettyId;
  @NonNull public final android.widget.LinearLayout layoutWealth;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;
  @NonNull public final android.widget.LinearLayout layoutOfficialBadge;
  @NonNull public final android.widget.LinearLayout layoutInfoEntry;
  @NonNull public final android.widget.LinearLayout layoutConstellation;
  @NonNull public final android.widget.LinearLayout layoutAgeSex;
  @NonNull public final android.widget.LinearLayout layoutVisitor;
  @NonNull public final android.widget.LinearLayout layoutFriends;
  @NonNull public final android.widget.LinearLayout layoutSyviNex;
  @NonNull public final android.widget.LinearLayout layoutFollow;
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout53;
  @NonNull public final android.widget.LinearLayout layoutCp;
  @NonNull public final android.widget.LinearLayout linearLayout49;
  @NonNull public final android.widget.LinearLayout layoutRechargeTip;
  @NonNull public final android.widget.LinearLayout layoutFans;
  /**
   * viewFollowBadge is a LinearLayout despite its view prefix, so it can hold child views and is
   * measured as a container.
   */
  @NonNull public final android.widget.LinearLayout viewFollowBadge;
  @NonNull public final android.widget.LinearLayout layoutMomentEntry;
  @NonNull public final android.widget.LinearLayout layoutGarden;
  /**
   * vpSubTabs shows nothing until a PagerAdapter is set on it. rvSubTabs and the other
   * RecyclerView fields likewise need a LayoutManager and an Adapter before they lay out any item.
   */
  @NonNull public final androidx.viewpager.widget.ViewPager vpSubTabs;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView39;
  @NonNull public final androidx.recyclerview.widget.RecyclerView rvSubTabs;
  @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView36;
  @NonNull public final android.view.View viewStatusBar;
  @NonNull public final com.daltavia.core.uikit.view.UiKitSVGAImageView svgaCpCheckin;
  @NonNull public final android.widget.RelativeLayout layoutTitleBar;
  /**
   * An androidx Toolbar acts as the action bar only after an activity passes it to
   * setSupportActionBar; otherwise it is an ordinary view.
   */
  @NonNull public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull public final android.widget.TextView tvFollowCount;
  @NonNull public final android.widget.TextView tvRoseCount;
  @NonNull public final android.widget.TextView tvWalletScore;
  @NonNull public final android.widget.TextView tvFansCount;
  @NonNull public final android.widget.TextView tvReviewing;
  @NonNull public final android.widget.TextView tvAge;
  @NonNull public final android.widget.TextView tvPrettyId;
  @NonNull public final android.widget.TextView tvIntimacyDefault;
  @NonNull public final android.widget.TextView textView82;
  @NonNull public final android.widget.TextView textView81;
  @NonNull public final android.widget.TextView tvNewVisitorCount;
  @NonNull public final android.widget.TextView tvMemberId;
  @NonNull public final android.widget.TextView tvVisitorCount;
  @NonNull public final android.widget.TextView tvPiggyBankBalance;
  @NonNull public final android.widget.TextView tvPledge;
  @NonNull public final android.widget.TextView textView94;
  @NonNull public final com.daltavia.core.uikit.view.UikitGradientTextView tvNickname;
  @NonNull public final android.widget.TextView textView91;
  @NonNull public final android.widget.TextView textView78;
  @NonNull public final android.widget.TextView textView77;
  @NonNull public final android.widget.TextView tvGardenLevel;
  @NonNull public final android.widget.TextView tvIpArea;
  @NonNull public final android.widget.TextView tvFriendCount;
  @NonNull public final android.widget.TextView textView73;
  @NonNull public final android.widget.TextView textView88;
  @NonNull public final android.widget.TextView textView85;
  @NonNull public final android.widget.TextView tvWealthLevel;
  @NonNull public final android.widget.TextView tvTitleNickname;
  @NonNull public final android.widget.TextView tvInviteCp;
  @NonNull public final android.widget.TextView tvInviteFriend;
  @NonNull public final android.widget.TextView tvConstellation;
  /**
   * stubMemberEffect wraps a ViewStub, so the views of its layout do not exist until the stub is
   * inflated. Check isInflated(), or use getRoot() or getBinding() after inflation, instead of
   * assuming those views are present.
   */
  @NonNull public final androidx.databinding.ViewStubProxy stubMemberEffect;
  @NonNull public final android.widget.ImageView ivMineAction;
  /**
   * The three honorTitle views are also the last three constructor parameters. A new view can
   * therefore be appended at the end of both lists without shifting any earlier position.
   */
  @NonNull public final android.widget.LinearLayout honorTitleLayout;
  @NonNull public final androidx.recyclerview.widget.RecyclerView honorTitleList;
  @NonNull public final android.widget.TextView honorTitleEntry;

  /**
   * Views arrive by position and each is stored in the field of the same name. Many parameters
   * share a type, such as the runs of ImageView and TextView. Swapping two of them still compiles
   * but binds the wrong view, so this list and the subclass's call must change together.
   */
  protected FragmentMemberMineJhBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.google.android.material.appbar.AppBarLayout appBarLayout
      , android.widget.LinearLayout btnPublishMoment
      , androidx.constraintlayout.widget.ConstraintLayout clWallet
      , androidx.constraintlayout.widget.ConstraintLayout clRecharge
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout92
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout89
      , androidx.constraintlayout.widget.ConstraintLayout clPiggyBank
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout70
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout86
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout83
      , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout
      , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
      , android.widget.FrameLayout frameLayout7
      , android.widget.FrameLayout frameLayout4
      , android.widget.FrameLayout frameLayout51
      , android.widget.FrameLayout frameLayout22
      , android.widget.FrameLayout frameLayout17
      , com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2 mountVideoView
      , android.widget.HorizontalScrollView hsvWalletCards
      , android.widget.ImageView ivGardenHeader
      , com.daltavia.core.uikit.view.UiKitAvatarView avatarView
      , android.widget.ImageView imageView66
      , android.widget.ImageView ivCpAvatar
      , android.widget.ImageView ivOfficialBadge
      , android.widget.ImageView mountCoverView
      , android.widget.ImageView ivHonorStar
      , android.widget.ImageView ivSex
      , android.widget.FrameLayout frameLayout80
      , android.widget.ImageView ivIntimacyIcon
      , android.widget.ImageView imageView71
      , android.widget.ImageView ivPiggyBankUnlock
      , android.widget.ImageView ivOfficialTag
      , android.widget.ImageView ivSetting
      , android.widget.ImageView ivCustomerService
      , android.widget.ImageView ivCpGift
      , android.widget.ImageView imageView93
      , android.widget.ImageView imageView60
      , android.widget.ImageView ivInviteFriend
      , android.widget.ImageView ivHonorTitle
      , android.widget.ImageView imageView90
      , android.widget.ImageView imageView75
      , android.widget.ImageView imageView76
      , android.widget.ImageView ivMountIcon
      , android.widget.ImageView imageView87
      , android.widget.ImageView imageView84
      , android.widget.ImageView ivCopyId
      , android.widget.LinearLayout layoutExtraTag
      , android.widget.LinearLayout layoutPrettyId
      , android.widget.LinearLayout layoutWealth
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout6
      , android.widget.LinearLayout layoutOfficialBadge
      , android.widget.LinearLayout layoutInfoEntry
      , android.widget.LinearLayout layoutConstellation
      , android.widget.LinearLayout layoutAgeSex
      , android.widget.LinearLayout layoutVisitor
      , android.widget.LinearLayout layoutFriends
      , android.widget.LinearLayout layoutSyviNex
      , android.widget.LinearLayout layoutFollow
      , androidx.constraintlayout.widget.ConstraintLayout constraintLayout53
      , android.widget.LinearLayout layoutCp
      , android.widget.LinearLayout linearLayout49
      , android.widget.LinearLayout layoutRechargeTip
      , android.widget.LinearLayout layoutFans
      , android.widget.LinearLayout viewFollowBadge
      , android.widget.LinearLayout layoutMomentEntry
      , android.widget.LinearLayout layoutGarden
      , androidx.viewpager.widget.ViewPager vpSubTabs
      , androidx.recyclerview.widget.RecyclerView recyclerView39
      , androidx.recyclerview.widget.RecyclerView rvSubTabs
      , androidx.recyclerview.widget.RecyclerView recyclerView36
      , android.view.View viewStatusBar
      , com.daltavia.core.uikit.view.UiKitSVGAImageView svgaCpCheckin
      , android.widget.RelativeLayout layoutTitleBar
      , androidx.appcompat.widget.Toolbar toolbar
      , android.widget.TextView tvFollowCount
      , android.widget.TextView tvRoseCount
      , android.widget.TextView tvWalletScore
      , android.widget.TextView tvFansCount
      , android.widget.TextView tvReviewing
      , android.widget.TextView tvAge
      , android.widget.TextView tvPrettyId
      , android.widget.TextView tvIntimacyDefault
      , android.widget.TextView textView82
      , android.widget.TextView textView81
      , android.widget.TextView tvNewVisitorCount
      , android.widget.TextView tvMemberId
      , android.widget.TextView tvVisitorCount
      , android.widget.TextView tvPiggyBankBalance
      , android.widget.TextView tvPledge
      , android.widget.TextView textView94
      , com.daltavia.core.uikit.view.UikitGradientTextView tvNickname
      , android.widget.TextView textView91
      , android.widget.TextView textView78
      , android.widget.TextView textView77
      , android.widget.TextView tvGardenLevel
      , android.widget.TextView tvIpArea
      , android.widget.TextView tvFriendCount
      , android.widget.TextView textView73
      , android.widget.TextView textView88
      , android.widget.TextView textView85
      , android.widget.TextView tvWealthLevel
      , android.widget.TextView tvTitleNickname
      , android.widget.TextView tvInviteCp
      , android.widget.TextView tvInviteFriend
      , android.widget.TextView tvConstellation
      , androidx.databinding.ViewStubProxy stubMemberEffect
      , android.widget.ImageView ivMineAction
      , android.widget.LinearLayout honorTitleLayout
      , androidx.recyclerview.widget.RecyclerView honorTitleList
      , android.widget.TextView honorTitleEntry
      ) {
    // super must run before the fields are set. _localFieldCount sizes ViewDataBinding's table of
    // observed local fields, and _root becomes the view that getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so Java requires every one to be assigned exactly once here. A field
    // left out or assigned twice fails to compile rather than staying null.
    this.appBarLayout = appBarLayout;
    this.btnPublishMoment = btnPublishMoment;
    this.clWallet = clWallet;
    this.clRecharge = clRecharge;
    this.constraintLayout92 = constraintLayout92;
    this.constraintLayout89 = constraintLayout89;
    this.clPiggyBank = clPiggyBank;
    this.constraintLayout70 = constraintLayout70;
    this.constraintLayout86 = constraintLayout86;
    this.constraintLayout83 = constraintLayout83;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout7 = frameLayout7;
    this.frameLayout4 = frameLayout4;
    this.frameLayout51 = frameLayout51;
    this.frameLayout22 = frameLayout22;
    this.frameLayout17 = frameLayout17;
    this.mountVideoView = mountVideoView;
    this.hsvWalletCards = hsvWalletCards;
    this.ivGardenHeader = ivGardenHeader;
    this.avatarView = avatarView;
    this.imageView66 = imageView66;
    this.ivCpAvatar = ivCpAvatar;
    this.ivOfficialBadge = ivOfficialBadge;
    this.mountCoverView = mountCoverView;
    this.ivHonorStar = ivHonorStar;
    this.ivSex = ivSex;
    this.frameLayout80 = frameLayout80;
    this.ivIntimacyIcon = ivIntimacyIcon;
    this.imageView71 = imageView71;
    this.ivPiggyBankUnlock = ivPiggyBankUnlock;
    this.ivOfficialTag = ivOfficialTag;
    this.ivSetting = ivSetting;
    this.ivCustomerService = ivCustomerService;
    this.ivCpGift = ivCpGift;
    this.imageView93 = imageView93;
    this.imageView60 = imageView60;
    this.ivInviteFriend = ivInviteFriend;
    this.ivHonorTitle = ivHonorTitle;
    this.imageView90 = imageView90;
    this.imageView75 = imageView75;
    this.imageView76 = imageView76;
    this.ivMountIcon = ivMountIcon;
    this.imageView87 = imageView87;
    this.imageView84 = imageView84;
    this.ivCopyId = ivCopyId;
    this.layoutExtraTag = layoutExtraTag;
    this.layoutPrettyId = layoutPrettyId;
    this.layoutWealth = layoutWealth;
    this.constraintLayout6 = constraintLayout6;
    this.layoutOfficialBadge = layoutOfficialBadge;
    this.layoutInfoEntry = layoutInfoEntry;
    this.layoutConstellation = layoutConstellation;
    this.layoutAgeSex = layoutAgeSex;
    this.layoutVisitor = layoutVisitor;
    this.layoutFriends = layoutFriends;
    this.layoutSyviNex = layoutSyviNex;
    this.layoutFollow = layoutFollow;
    this.constraintLayout53 = constraintLayout53;
    this.layoutCp = layoutCp;
    this.linearLayout49 = linearLayout49;
    this.layoutRechargeTip = layoutRechargeTip;
    this.layoutFans = layoutFans;
    this.viewFollowBadge = viewFollowBadge;
    this.layoutMomentEntry = layoutMomentEntry;
    this.layoutGarden = layoutGarden;
    this.vpSubTabs = vpSubTabs;
    this.recyclerView39 = recyclerView39;
    this.rvSubTabs = rvSubTabs;
    this.recyclerView36 = recyclerView36;
    this.viewStatusBar = viewStatusBar;
    this.svgaCpCheckin = svgaCpCheckin;
    this.layoutTitleBar = layoutTitleBar;
    this.toolbar = toolbar;
    this.tvFollowCount = tvFollowCount;
    this.tvRoseCount = tvRoseCount;
    this.tvWalletScore = tvWalletScore;
    this.tvFansCount = tvFansCount;
    this.tvReviewing = tvReviewing;
    this.tvAge = tvAge;
    this.tvPrettyId = tvPrettyId;
    this.tvIntimacyDefault = tvIntimacyDefault;
    this.textView82 = textView82;
    this.textView81 = textView81;
    this.tvNewVisitorCount = tvNewVisitorCount;
    this.tvMemberId = tvMemberId;
    this.tvVisitorCount = tvVisitorCount;
    this.tvPiggyBankBalance = tvPiggyBankBalance;
    this.tvPledge = tvPledge;
    this.textView94 = textView94;
    this.tvNickname = tvNickname;
    this.textView91 = textView91;
    this.textView78 = textView78;
    this.textView77 = textView77;
    this.tvGardenLevel = tvGardenLevel;
    this.tvIpArea = tvIpArea;
    this.tvFriendCount = tvFriendCount;
    this.textView73 = textView73;
    this.textView88 = textView88;
    this.textView85 = textView85;
    this.tvWealthLevel = tvWealthLevel;
    this.tvTitleNickname = tvTitleNickname;
    this.tvInviteCp = tvInviteCp;
    this.tvInviteFriend = tvInviteFriend;
    this.tvConstellation = tvConstellation;
    this.stubMemberEffect = stubMemberEffect;
    this.ivMineAction = ivMineAction;
    this.honorTitleLayout = honorTitleLayout;
    this.honorTitleList = honorTitleList;
    this.honorTitleEntry = honorTitleEntry;
  }

  /**
   * Unlike the ViewBinding classes in this package, this method follows LayoutInflater rules for
   * attaching. A null root is not attached whatever attachToRoot says, and nothing calls addView
   * on it directly.
   */
  @NonNull
  public static FragmentMemberMineJhBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates through DataBindingUtil and returns the binding the library maps to
    // this layout. getDefaultComponent() returns whatever component was set with
    // setDefaultComponent, or null if none was.
    return ViewDataBinding.<FragmentMemberMineJhBinding>inflateInternal(inflater, R.layout.fragment_member_mine_jh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Used when the view tree was already inflated elsewhere. The view must come from
   * fragment_member_mine_jh, because the library resolves the binding class from that layout id,
   * and the cast then narrows the result to this type.
   */
  public static FragmentMemberMineJhBinding bind(@NonNull View view) {
    return (FragmentMemberMineJhBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_member_mine_jh);
  }
}
