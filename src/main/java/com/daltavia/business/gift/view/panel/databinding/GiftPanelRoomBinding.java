/*
 * Holds direct references to the views of one gift panel layout so callers can reach them without
 * repeated lookups. The static bind method searches the given root for each required id in a fixed
 * order. At the first id it cannot find, it stops and throws a NullPointerException carrying that
 * id's resource name. When every lookup succeeds, bind casts the root to ConstraintLayout and
 * hands it, with all found views, to the constructor, which only stores them in public final
 * fields that getRoot and callers read.
 */
package com.daltavia.business.gift.view.panel.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.view.banner.Banner;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBlindBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxCommonBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftBoxImageBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftCpBoxBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftGuardLevelView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftKeepSakeBannerView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPView;
import com.daltavia.business.gift.view.panel.memberpanel.GiftMemberPViewNew;
import com.daltavia.business.gift.view.panel.memberpanel.GiftWealthLevelView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubCPBlindView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPClassicView;
import com.daltavia.business.gift.view.panel.subpanel.GiftSubPiecePackageView;
import com.daltavia.business.gift.view.panel.view.GiftRedDotView;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateRelativeLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

import privacy.ViewIds;

/**
 * Only getRoot comes from the ViewBinding interface; every other member is specific to this
 * layout, and the fields are never reassigned after construction.
 */
public final class GiftPanelRoomBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. The other fields hold views found anywhere
   * in the subtrees of its children, not necessarily its direct children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up first in bind. If several views are missing and this one is among them, its id is
   * the one reported.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Bound from ViewIds.banner. The field name and the id name differ, so when the layout changes,
   * search by id rather than by field.
   */
  @NonNull
  public final Banner bannerCpGiftPackageActivity;

  /**
   * Bound from ViewIds.textView1. The other TextView ids are therefore shifted relative to the
   * numbers in their field names.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Bound from ViewIds.plainView1. Because it is typed as View, the lookup cannot fail on the
   * view's class, only on its absence.
   */
  @NonNull
  public final View hintEntryView;

  /**
   * The nine GiftRedDotView fields take ids redDotView1 through redDotView9 in declaration order.
   * dotClassicTab gets redDotView1, and so on up to dotWeddingOnlyTab with redDotView9.
   */
  @NonNull
  public final GiftRedDotView dotClassicTab;

  @NonNull
  public final GiftRedDotView dotAvatarTab;

  @NonNull
  public final GiftRedDotView dotKeepSakeTab;

  @NonNull
  public final GiftRedDotView dotCPBlindTab;

  @NonNull
  public final GiftRedDotView dotDailyCheckTab;

  @NonNull
  public final GiftRedDotView dotOfficialAnnouncementTab;

  @NonNull
  public final GiftRedDotView dotCertificationTab;

  @NonNull
  public final GiftRedDotView dotPiecePacketTab;

  @NonNull
  public final GiftRedDotView dotWeddingOnlyTab;

  @NonNull
  public final GiftBlindBoxBannerView giftBlindBoxBanner;

  @NonNull
  public final GiftBoxCommonBannerView commonBoxBanner;

  /**
   * cpBoxBanner1 and cpBoxBanner2 share GiftCpBoxBannerView and take cpBoxBannerView1 and
   * cpBoxBannerView2 respectively, so swapping them would still compile.
   */
  @NonNull
  public final GiftCpBoxBannerView cpBoxBanner1;

  @NonNull
  public final GiftCpBoxBannerView cpBoxBanner2;

  @NonNull
  public final GiftBoxImageBannerView giftImageBanner;

  /**
   * text1, text2 and text3 come from textView2, textView3 and textView4, each one higher than the
   * field's number, since textView1 goes to titleText.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final GiftKeepSakeBannerView giftKeepSakeBanner;

  /**
   * frameLayout1, frameLayout2 and frameLayout3 take the ids of the same names.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final StateRelativeLayout stateRelativeLayout;

  @NonNull
  public final GiftGuardLevelView guardLevelView;

  @NonNull
  public final FrameLayout frameLayout2;

  /**
   * Bound from ViewIds.memberPViewNew. memberPanel below uses memberPView with a different class,
   * and bind requires both to be present.
   */
  @NonNull
  public final GiftMemberPViewNew memberPanelNew;

  @NonNull
  public final GiftMemberPView memberPanel;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final GiftWealthLevelView wealthLevelView;

  /**
   * Bound from ViewIds.classicView1, not classicView3. The eight GiftSubPClassicView fields map to
   * classicView1 through classicView8 in declaration order, so the digit in a field name does not
   * give its id.
   */
  @NonNull
  public final GiftSubPClassicView subClassicView3;

  @NonNull
  public final GiftSubPClassicView giftSubPanelAvatar;

  @NonNull
  public final GiftSubPClassicView giftSubPanelKeepSake;

  @NonNull
  public final GiftSubCPBlindView giftSubPanelCpBlind;

  @NonNull
  public final GiftSubPClassicView subClassicView4;

  @NonNull
  public final GiftSubPClassicView giftSubPanelOfficialAnnouncement;

  /**
   * Bound from ViewIds.classicView6, the sixth GiftSubPClassicView lookup in bind.
   */
  @NonNull
  public final GiftSubPClassicView subClassicView2;

  /**
   * Bound from ViewIds.piecePackageView.
   */
  @NonNull
  public final GiftSubPiecePackageView subPieceView;

  @NonNull
  public final GiftSubPClassicView giftSubPanelVip;

  @NonNull
  public final GiftSubPClassicView giftSubPanelWedding;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The ten tab TextView fields take ids textView5 through textView14 in declaration order.
   * giftTvVipTab, from textView13, is the only one without a GiftRedDotView field of matching
   * name.
   */
  @NonNull
  public final TextView giftTvClassicTab;

  @NonNull
  public final TextView giftTvAvatarTab;

  @NonNull
  public final TextView giftTvKeepSakeTab;

  @NonNull
  public final TextView giftTvCPBlindTab;

  @NonNull
  public final TextView giftTvDailyCheckTab;

  @NonNull
  public final TextView giftTvOfficialAnnouncementTab;

  @NonNull
  public final TextView giftTvCertificationTab;

  @NonNull
  public final TextView giftTvPiecePacketTab;

  @NonNull
  public final TextView giftTvVipTab;

  @NonNull
  public final TextView giftTvWeddingOnlyTab;

  @NonNull
  public final StateConstraintLayout stateConstraintLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * text13 and text14 come from textView15 and textView16, two higher than their field numbers.
   */
  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  /**
   * Bound from ViewIds.stateTextView, the only StateTextView in this binding.
   */
  @NonNull
  public final StateTextView sendGiftView;

  /**
   * Here the field and id names match (textView17), unlike text13 and text14 above.
   */
  @NonNull
  public final TextView textView17;

  /**
   * Like hintEntryView, any view class with this id is accepted here.
   */
  @NonNull
  public final View plainView2;

  /**
   * Stores each argument as given and performs no checks itself. Only bind verifies that each view
   * exists, so a direct caller must supply the views itself. Several neighbouring parameters share
   * a type (ten TextViews for the tabs, nine GiftRedDotViews, eight GiftSubPClassicViews).
   * Reordering arguments of one type therefore compiles but binds the wrong view, so this
   * parameter order and the argument order in bind must change together.
   */
  public GiftPanelRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Banner bannerCpGiftPackageActivity, @NonNull TextView titleText,
      @NonNull View hintEntryView, @NonNull GiftRedDotView dotClassicTab,
      @NonNull GiftRedDotView dotAvatarTab, @NonNull GiftRedDotView dotKeepSakeTab,
      @NonNull GiftRedDotView dotCPBlindTab, @NonNull GiftRedDotView dotDailyCheckTab,
      @NonNull GiftRedDotView dotOfficialAnnouncementTab, @NonNull GiftRedDotView dotCertificationTab,
      @NonNull GiftRedDotView dotPiecePacketTab, @NonNull GiftRedDotView dotWeddingOnlyTab,
      @NonNull GiftBlindBoxBannerView giftBlindBoxBanner,
      @NonNull GiftBoxCommonBannerView commonBoxBanner,
      @NonNull GiftCpBoxBannerView cpBoxBanner1, @NonNull GiftCpBoxBannerView cpBoxBanner2,
      @NonNull GiftBoxImageBannerView giftImageBanner, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3,
      @NonNull GiftKeepSakeBannerView giftKeepSakeBanner, @NonNull FrameLayout frameLayout1,
      @NonNull StateRelativeLayout stateRelativeLayout, @NonNull GiftGuardLevelView guardLevelView,
      @NonNull FrameLayout frameLayout2, @NonNull GiftMemberPViewNew memberPanelNew,
      @NonNull GiftMemberPView memberPanel, @NonNull FrameLayout frameLayout3,
      @NonNull GiftWealthLevelView wealthLevelView, @NonNull GiftSubPClassicView subClassicView3,
      @NonNull GiftSubPClassicView giftSubPanelAvatar, @NonNull GiftSubPClassicView giftSubPanelKeepSake,
      @NonNull GiftSubCPBlindView giftSubPanelCpBlind, @NonNull GiftSubPClassicView subClassicView4,
      @NonNull GiftSubPClassicView giftSubPanelOfficialAnnouncement, @NonNull GiftSubPClassicView subClassicView2,
      @NonNull GiftSubPiecePackageView subPieceView, @NonNull GiftSubPClassicView giftSubPanelVip,
      @NonNull GiftSubPClassicView giftSubPanelWedding, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView giftTvClassicTab,
      @NonNull TextView giftTvAvatarTab, @NonNull TextView giftTvKeepSakeTab, @NonNull TextView giftTvCPBlindTab,
      @NonNull TextView giftTvDailyCheckTab, @NonNull TextView giftTvOfficialAnnouncementTab, @NonNull TextView giftTvCertificationTab,
      @NonNull TextView giftTvPiecePacketTab, @NonNull TextView giftTvVipTab,
      @NonNull TextView giftTvWeddingOnlyTab, @NonNull StateConstraintLayout stateConstraintLayout,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView text13,
      @NonNull TextView text14, @NonNull StateTextView sendGiftView,
      @NonNull TextView textView17, @NonNull View plainView2) {
    // Plain field stores in parameter order. Adding a view means adding a field, a parameter, an
    // assignment here and a lookup plus argument in bind.
    this.rootView = rootView;
    this.barrier = barrier;
    this.bannerCpGiftPackageActivity = bannerCpGiftPackageActivity;
    this.titleText = titleText;
    this.hintEntryView = hintEntryView;
    this.dotClassicTab = dotClassicTab;
    this.dotAvatarTab = dotAvatarTab;
    this.dotKeepSakeTab = dotKeepSakeTab;
    this.dotCPBlindTab = dotCPBlindTab;
    this.dotDailyCheckTab = dotDailyCheckTab;
    this.dotOfficialAnnouncementTab = dotOfficialAnnouncementTab;
    this.dotCertificationTab = dotCertificationTab;
    this.dotPiecePacketTab = dotPiecePacketTab;
    this.dotWeddingOnlyTab = dotWeddingOnlyTab;
    this.giftBlindBoxBanner = giftBlindBoxBanner;
    this.commonBoxBanner = commonBoxBanner;
    this.cpBoxBanner1 = cpBoxBanner1;
    this.cpBoxBanner2 = cpBoxBanner2;
    this.giftImageBanner = giftImageBanner;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.giftKeepSakeBanner = giftKeepSakeBanner;
    this.frameLayout1 = frameLayout1;
    this.stateRelativeLayout = stateRelativeLayout;
    this.guardLevelView = guardLevelView;
    this.frameLayout2 = frameLayout2;
    this.memberPanelNew = memberPanelNew;
    this.memberPanel = memberPanel;
    this.frameLayout3 = frameLayout3;
    this.wealthLevelView = wealthLevelView;
    this.subClassicView3 = subClassicView3;
    this.giftSubPanelAvatar = giftSubPanelAvatar;
    this.giftSubPanelKeepSake = giftSubPanelKeepSake;
    this.giftSubPanelCpBlind = giftSubPanelCpBlind;
    this.subClassicView4 = subClassicView4;
    this.giftSubPanelOfficialAnnouncement = giftSubPanelOfficialAnnouncement;
    this.subClassicView2 = subClassicView2;
    this.subPieceView = subPieceView;
    this.giftSubPanelVip = giftSubPanelVip;
    this.giftSubPanelWedding = giftSubPanelWedding;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.giftTvClassicTab = giftTvClassicTab;
    this.giftTvAvatarTab = giftTvAvatarTab;
    this.giftTvKeepSakeTab = giftTvKeepSakeTab;
    this.giftTvCPBlindTab = giftTvCPBlindTab;
    this.giftTvDailyCheckTab = giftTvDailyCheckTab;
    this.giftTvOfficialAnnouncementTab = giftTvOfficialAnnouncementTab;
    this.giftTvCertificationTab = giftTvCertificationTab;
    this.giftTvPiecePacketTab = giftTvPiecePacketTab;
    this.giftTvVipTab = giftTvVipTab;
    this.giftTvWeddingOnlyTab = giftTvWeddingOnlyTab;
    this.stateConstraintLayout = stateConstraintLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.text13 = text13;
    this.text14 = text14;
    this.sendGiftView = sendGiftView;
    this.textView17 = textView17;
    this.plainView2 = plainView2;
  }

  /**
   * Returns the same object bind received as its argument, already typed as ConstraintLayout by
   * the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Every lookup uses ViewBindings.findChildViewById. It returns null when rootView is not a
   * ViewGroup, and otherwise searches each child's subtree in child order, returning the first
   * match. If rootView is a plain View, the very first lookup (barrier) yields null and the
   * exception names the barrier id. If two descendants share an id, the one under the earlier
   * child wins. The root itself is never matched.
   */
  @NonNull
  public static GiftPanelRoomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A labeled block rather than early returns. Every lookup can exit to the single error path
    // below with id still holding the id that failed.
    missingId: {
      // Each step writes id before the lookup, so on a break it names the view that was just
      // sought. For example, if redDotView3 and textView5 are both absent, the break at the
      // redDotView3 check leaves id at redDotView3, and textView5 is never searched.
      id = ViewIds.barrier;
      // findChildViewById's result type comes from the assignment target. A view of another class
      // carrying this id throws ClassCastException at this assignment instead of taking the
      // missing-id path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.banner;
      Banner bannerCpGiftPackageActivity = ViewBindings.findChildViewById(rootView, id);
      if (bannerCpGiftPackageActivity == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Assigned to a View, so no class cast can fail here. Only absence of the id breaks out.
      id = ViewIds.plainView1;
      View hintEntryView = ViewBindings.findChildViewById(rootView, id);
      if (hintEntryView == null) {
        break missingId;
      }

      // The nine red dot lookups run consecutively. The first absent one, in redDotView1 to
      // redDotView9 order, decides the reported id.
      id = ViewIds.redDotView1;
      GiftRedDotView dotClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (dotClassicTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView2;
      GiftRedDotView dotAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (dotAvatarTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView3;
      GiftRedDotView dotKeepSakeTab = ViewBindings.findChildViewById(rootView, id);
      if (dotKeepSakeTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView4;
      GiftRedDotView dotCPBlindTab = ViewBindings.findChildViewById(rootView, id);
      if (dotCPBlindTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView5;
      GiftRedDotView dotDailyCheckTab = ViewBindings.findChildViewById(rootView, id);
      if (dotDailyCheckTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView6;
      GiftRedDotView dotOfficialAnnouncementTab = ViewBindings.findChildViewById(rootView, id);
      if (dotOfficialAnnouncementTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView7;
      GiftRedDotView dotCertificationTab = ViewBindings.findChildViewById(rootView, id);
      if (dotCertificationTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView8;
      GiftRedDotView dotPiecePacketTab = ViewBindings.findChildViewById(rootView, id);
      if (dotPiecePacketTab == null) {
        break missingId;
      }

      id = ViewIds.redDotView9;
      GiftRedDotView dotWeddingOnlyTab = ViewBindings.findChildViewById(rootView, id);
      if (dotWeddingOnlyTab == null) {
        break missingId;
      }

      // From here to the keepsake banner, each banner has its own view class except the two
      // GiftCpBoxBannerView lookups. A wrong class under any of these ids throws
      // ClassCastException rather than the missing-id error.
      id = ViewIds.blindBoxBannerView;
      GiftBlindBoxBannerView giftBlindBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftBlindBoxBanner == null) {
        break missingId;
      }

      id = ViewIds.boxCommonBannerView;
      GiftBoxCommonBannerView commonBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (commonBoxBanner == null) {
        break missingId;
      }

      id = ViewIds.cpBoxBannerView1;
      GiftCpBoxBannerView cpBoxBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBanner1 == null) {
        break missingId;
      }

      id = ViewIds.cpBoxBannerView2;
      GiftCpBoxBannerView cpBoxBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBanner2 == null) {
        break missingId;
      }

      id = ViewIds.boxImageBannerView;
      GiftBoxImageBannerView giftImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftImageBanner == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = ViewIds.keepSakeBannerView;
      GiftKeepSakeBannerView giftKeepSakeBanner = ViewBindings.findChildViewById(rootView, id);
      if (giftKeepSakeBanner == null) {
        break missingId;
      }

      // FrameLayout is matched by class, so a subclass of FrameLayout under this id is accepted.
      id = ViewIds.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = ViewIds.stateRelativeLayout;
      StateRelativeLayout stateRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateRelativeLayout == null) {
        break missingId;
      }

      id = ViewIds.guardLevelView;
      GiftGuardLevelView guardLevelView = ViewBindings.findChildViewById(rootView, id);
      if (guardLevelView == null) {
        break missingId;
      }

      id = ViewIds.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      // Both member panel variants must exist in the layout, even though they are different
      // classes, or bind fails.
      id = ViewIds.memberPViewNew;
      GiftMemberPViewNew memberPanelNew = ViewBindings.findChildViewById(rootView, id);
      if (memberPanelNew == null) {
        break missingId;
      }

      id = ViewIds.memberPView;
      GiftMemberPView memberPanel = ViewBindings.findChildViewById(rootView, id);
      if (memberPanel == null) {
        break missingId;
      }

      id = ViewIds.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = ViewIds.wealthLevelView;
      GiftWealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelView == null) {
        break missingId;
      }

      // The eight classic lookups interleave with the CP blind and piece package ones. They follow
      // the field declaration order rather than id order only by coincidence of the numbering,
      // classicView1 through classicView8.
      id = ViewIds.classicView1;
      GiftSubPClassicView subClassicView3 = ViewBindings.findChildViewById(rootView, id);
      if (subClassicView3 == null) {
        break missingId;
      }

      id = ViewIds.classicView2;
      GiftSubPClassicView giftSubPanelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelAvatar == null) {
        break missingId;
      }

      id = ViewIds.classicView3;
      GiftSubPClassicView giftSubPanelKeepSake = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelKeepSake == null) {
        break missingId;
      }

      // GiftSubCPBlindView sits between classicView3 and classicView4. Its failure is reported
      // before any of classicView4 through classicView8.
      id = ViewIds.cpBlindView;
      GiftSubCPBlindView giftSubPanelCpBlind = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelCpBlind == null) {
        break missingId;
      }

      id = ViewIds.classicView4;
      GiftSubPClassicView subClassicView4 = ViewBindings.findChildViewById(rootView, id);
      if (subClassicView4 == null) {
        break missingId;
      }

      id = ViewIds.classicView5;
      GiftSubPClassicView giftSubPanelOfficialAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelOfficialAnnouncement == null) {
        break missingId;
      }

      id = ViewIds.classicView6;
      GiftSubPClassicView subClassicView2 = ViewBindings.findChildViewById(rootView, id);
      if (subClassicView2 == null) {
        break missingId;
      }

      id = ViewIds.piecePackageView;
      GiftSubPiecePackageView subPieceView = ViewBindings.findChildViewById(rootView, id);
      if (subPieceView == null) {
        break missingId;
      }

      id = ViewIds.classicView7;
      GiftSubPClassicView giftSubPanelVip = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelVip == null) {
        break missingId;
      }

      id = ViewIds.classicView8;
      GiftSubPClassicView giftSubPanelWedding = ViewBindings.findChildViewById(rootView, id);
      if (giftSubPanelWedding == null) {
        break missingId;
      }

      // LinearLayout and the nested ConstraintLayout are looked up among descendants, so this
      // ConstraintLayout is distinct from the root, which is never matched.
      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Tab text lookups run textView5 to textView14 in sequence. Any absent one is reported
      // before stateConstraintLayout and the later views are checked.
      id = ViewIds.textView5;
      TextView giftTvClassicTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvClassicTab == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView giftTvAvatarTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvAvatarTab == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView giftTvKeepSakeTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvKeepSakeTab == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView giftTvCPBlindTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvCPBlindTab == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView giftTvDailyCheckTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvDailyCheckTab == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView giftTvOfficialAnnouncementTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvOfficialAnnouncementTab == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView giftTvCertificationTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvCertificationTab == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView giftTvPiecePacketTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvPiecePacketTab == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView giftTvVipTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvVipTab == null) {
        break missingId;
      }

      id = ViewIds.textView14;
      TextView giftTvWeddingOnlyTab = ViewBindings.findChildViewById(rootView, id);
      if (giftTvWeddingOnlyTab == null) {
        break missingId;
      }

      id = ViewIds.stateConstraintLayout;
      StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateConstraintLayout == null) {
        break missingId;
      }

      // HorizontalScrollView is matched by class. Any view of another class under this id throws
      // ClassCastException at this assignment.
      id = ViewIds.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView text14 = ViewBindings.findChildViewById(rootView, id);
      if (text14 == null) {
        break missingId;
      }

      // The StateTextView lookup. A plain TextView with this id would fail the cast here, even
      // though the neighbouring text lookups accept it.
      id = ViewIds.stateTextView;
      StateTextView sendGiftView = ViewBindings.findChildViewById(rootView, id);
      if (sendGiftView == null) {
        break missingId;
      }

      id = ViewIds.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all required ids resolved to non-null views.
      id = ViewIds.plainView2;
      View plainView2 = ViewBindings.findChildViewById(rootView, id);
      if (plainView2 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups have succeeded. A
      // root of another class that does contain every id therefore throws ClassCastException here,
      // not the missing-id error. The argument order must match the constructor's parameter order
      // exactly.
      return new GiftPanelRoomBinding((ConstraintLayout) rootView, barrier, bannerCpGiftPackageActivity, titleText,
          hintEntryView, dotClassicTab, dotAvatarTab, dotKeepSakeTab, dotCPBlindTab, dotDailyCheckTab,
          dotOfficialAnnouncementTab, dotCertificationTab, dotPiecePacketTab, dotWeddingOnlyTab, giftBlindBoxBanner,
          commonBoxBanner, cpBoxBanner1, cpBoxBanner2, giftImageBanner,
          text1, text2, text3, giftKeepSakeBanner, frameLayout1, stateRelativeLayout,
          guardLevelView, frameLayout2, memberPanelNew, memberPanel, frameLayout3,
          wealthLevelView, subClassicView3, giftSubPanelAvatar, giftSubPanelKeepSake, giftSubPanelCpBlind, subClassicView4,
          giftSubPanelOfficialAnnouncement, subClassicView2, subPieceView, giftSubPanelVip, giftSubPanelWedding, linearLayout,
          constraintLayout, giftTvClassicTab, giftTvAvatarTab, giftTvKeepSakeTab, giftTvCPBlindTab, giftTvDailyCheckTab, giftTvOfficialAnnouncementTab,
          giftTvCertificationTab, giftTvPiecePacketTab, giftTvVipTab, giftTvWeddingOnlyTab, stateConstraintLayout,
          horizontalScrollView, text13, text14, sendGiftView, textView17, plainView2);
    }
    // Reached only through a break, since the block otherwise returns. The label and this local
    // share the name missingId without conflict, because Java keeps labels and variables in
    // separate namespaces. The view's Resources turn the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name of the first id in lookup order that
    // was absent. Catching it gives no binding and no partial set of views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
