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
 * Holds one final reference to the root and to each of the 59 identified child views of this
 * layout. After bind returns, every field refers to a view found in the bound tree, and none of
 * them is ever reassigned.
 */
public final class GiftPanelRoomBinding implements ViewBinding {
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView textView1;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View plainView1;

  @NonNull
  public final GiftRedDotView redDotView1;

  @NonNull
  public final GiftRedDotView redDotView2;

  @NonNull
  public final GiftRedDotView redDotView3;

  @NonNull
  public final GiftRedDotView redDotView4;

  @NonNull
  public final GiftRedDotView redDotView5;

  @NonNull
  public final GiftRedDotView redDotView6;

  @NonNull
  public final GiftRedDotView redDotView7;

  @NonNull
  public final GiftRedDotView redDotView8;

  @NonNull
  public final GiftRedDotView redDotView9;

  @NonNull
  public final GiftBlindBoxBannerView blindBoxBannerView;

  @NonNull
  public final GiftBoxCommonBannerView boxCommonBannerView;

  @NonNull
  public final GiftCpBoxBannerView cpBoxBannerView1;

  @NonNull
  public final GiftCpBoxBannerView cpBoxBannerView2;

  @NonNull
  public final GiftBoxImageBannerView boxImageBannerView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final GiftKeepSakeBannerView keepSakeBannerView;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final StateRelativeLayout stateRelativeLayout;

  @NonNull
  public final GiftGuardLevelView guardLevelView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final GiftMemberPViewNew memberPViewNew;

  @NonNull
  public final GiftMemberPView memberPView;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final GiftWealthLevelView wealthLevelView;

  @NonNull
  public final GiftSubPClassicView classicView1;

  @NonNull
  public final GiftSubPClassicView classicView2;

  @NonNull
  public final GiftSubPClassicView classicView3;

  @NonNull
  public final GiftSubCPBlindView cpBlindView;

  @NonNull
  public final GiftSubPClassicView classicView4;

  @NonNull
  public final GiftSubPClassicView classicView5;

  @NonNull
  public final GiftSubPClassicView classicView6;

  @NonNull
  public final GiftSubPiecePackageView piecePackageView;

  @NonNull
  public final GiftSubPClassicView classicView7;

  @NonNull
  public final GiftSubPClassicView classicView8;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is a child found by id and is always a different view from rootView, because
   * findChildViewById never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final StateConstraintLayout stateConstraintLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final StateTextView stateTextView;

  @NonNull
  public final TextView textView17;

  /**
   * Like plainView1, any view class with this id is accepted here.
   */
  @NonNull
  public final View plainView2;

  public GiftPanelRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Banner banner, @NonNull TextView textView1,
      @NonNull View plainView1, @NonNull GiftRedDotView redDotView1,
      @NonNull GiftRedDotView redDotView2, @NonNull GiftRedDotView redDotView3,
      @NonNull GiftRedDotView redDotView4, @NonNull GiftRedDotView redDotView5,
      @NonNull GiftRedDotView redDotView6, @NonNull GiftRedDotView redDotView7,
      @NonNull GiftRedDotView redDotView8, @NonNull GiftRedDotView redDotView9,
      @NonNull GiftBlindBoxBannerView blindBoxBannerView,
      @NonNull GiftBoxCommonBannerView boxCommonBannerView,
      @NonNull GiftCpBoxBannerView cpBoxBannerView1, @NonNull GiftCpBoxBannerView cpBoxBannerView2,
      @NonNull GiftBoxImageBannerView boxImageBannerView, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull GiftKeepSakeBannerView keepSakeBannerView, @NonNull FrameLayout frameLayout1,
      @NonNull StateRelativeLayout stateRelativeLayout, @NonNull GiftGuardLevelView guardLevelView,
      @NonNull FrameLayout frameLayout2, @NonNull GiftMemberPViewNew memberPViewNew,
      @NonNull GiftMemberPView memberPView, @NonNull FrameLayout frameLayout3,
      @NonNull GiftWealthLevelView wealthLevelView, @NonNull GiftSubPClassicView classicView1,
      @NonNull GiftSubPClassicView classicView2, @NonNull GiftSubPClassicView classicView3,
      @NonNull GiftSubCPBlindView cpBlindView, @NonNull GiftSubPClassicView classicView4,
      @NonNull GiftSubPClassicView classicView5, @NonNull GiftSubPClassicView classicView6,
      @NonNull GiftSubPiecePackageView piecePackageView, @NonNull GiftSubPClassicView classicView7,
      @NonNull GiftSubPClassicView classicView8, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull StateConstraintLayout stateConstraintLayout,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull TextView textView15,
      @NonNull TextView textView16, @NonNull StateTextView stateTextView,
      @NonNull TextView textView17, @NonNull View plainView2) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.banner = banner;
    this.textView1 = textView1;
    this.plainView1 = plainView1;
    this.redDotView1 = redDotView1;
    this.redDotView2 = redDotView2;
    this.redDotView3 = redDotView3;
    this.redDotView4 = redDotView4;
    this.redDotView5 = redDotView5;
    this.redDotView6 = redDotView6;
    this.redDotView7 = redDotView7;
    this.redDotView8 = redDotView8;
    this.redDotView9 = redDotView9;
    this.blindBoxBannerView = blindBoxBannerView;
    this.boxCommonBannerView = boxCommonBannerView;
    this.cpBoxBannerView1 = cpBoxBannerView1;
    this.cpBoxBannerView2 = cpBoxBannerView2;
    this.boxImageBannerView = boxImageBannerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.keepSakeBannerView = keepSakeBannerView;
    this.frameLayout1 = frameLayout1;
    this.stateRelativeLayout = stateRelativeLayout;
    this.guardLevelView = guardLevelView;
    this.frameLayout2 = frameLayout2;
    this.memberPViewNew = memberPViewNew;
    this.memberPView = memberPView;
    this.frameLayout3 = frameLayout3;
    this.wealthLevelView = wealthLevelView;
    this.classicView1 = classicView1;
    this.classicView2 = classicView2;
    this.classicView3 = classicView3;
    this.cpBlindView = cpBlindView;
    this.classicView4 = classicView4;
    this.classicView5 = classicView5;
    this.classicView6 = classicView6;
    this.piecePackageView = piecePackageView;
    this.classicView7 = classicView7;
    this.classicView8 = classicView8;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.stateConstraintLayout = stateConstraintLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.stateTextView = stateTextView;
    this.textView17 = textView17;
    this.plainView2 = plainView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, with the narrower ConstraintLayout type
    // instead of View.
    return rootView;
  }

  /**
   * Binds an already inflated view tree and neither inflates nor attaches anything. Each call
   * repeats all 59 child lookups. Every one of them must succeed, so a layout variant that leaves
   * out even one identified view cannot be bound.
   */
  @NonNull
  public static GiftPanelRoomBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The block can only be left early by a break, because its last statement returns. So reaching
    // the code after the block always means some lookup returned null, and id still holds that
    // lookup's id.
    missingId: {
      // id is assigned before each lookup so that, when several views are missing, the error names
      // the first one in this order. Reordering the lookups changes which id gets reported.
      id = ViewIds.barrier;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id. Its result is cast to the declared local type. A view with
      // this id but a different class therefore throws ClassCastException here instead of breaking
      // out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = ViewIds.plainView1;
      View plainView1 = ViewBindings.findChildViewById(rootView, id);
      if (plainView1 == null) {
        break missingId;
      }

      id = ViewIds.redDotView1;
      GiftRedDotView redDotView1 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView1 == null) {
        break missingId;
      }

      id = ViewIds.redDotView2;
      GiftRedDotView redDotView2 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView2 == null) {
        break missingId;
      }

      id = ViewIds.redDotView3;
      GiftRedDotView redDotView3 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView3 == null) {
        break missingId;
      }

      id = ViewIds.redDotView4;
      GiftRedDotView redDotView4 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView4 == null) {
        break missingId;
      }

      id = ViewIds.redDotView5;
      GiftRedDotView redDotView5 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView5 == null) {
        break missingId;
      }

      id = ViewIds.redDotView6;
      GiftRedDotView redDotView6 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView6 == null) {
        break missingId;
      }

      id = ViewIds.redDotView7;
      GiftRedDotView redDotView7 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView7 == null) {
        break missingId;
      }

      id = ViewIds.redDotView8;
      GiftRedDotView redDotView8 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView8 == null) {
        break missingId;
      }

      id = ViewIds.redDotView9;
      GiftRedDotView redDotView9 = ViewBindings.findChildViewById(rootView, id);
      if (redDotView9 == null) {
        break missingId;
      }

      id = ViewIds.blindBoxBannerView;
      GiftBlindBoxBannerView blindBoxBannerView = ViewBindings.findChildViewById(rootView, id);
      if (blindBoxBannerView == null) {
        break missingId;
      }

      id = ViewIds.boxCommonBannerView;
      GiftBoxCommonBannerView boxCommonBannerView = ViewBindings.findChildViewById(rootView, id);
      if (boxCommonBannerView == null) {
        break missingId;
      }

      id = ViewIds.cpBoxBannerView1;
      GiftCpBoxBannerView cpBoxBannerView1 = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBannerView1 == null) {
        break missingId;
      }

      id = ViewIds.cpBoxBannerView2;
      GiftCpBoxBannerView cpBoxBannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (cpBoxBannerView2 == null) {
        break missingId;
      }

      id = ViewIds.boxImageBannerView;
      GiftBoxImageBannerView boxImageBannerView = ViewBindings.findChildViewById(rootView, id);
      if (boxImageBannerView == null) {
        break missingId;
      }

      id = ViewIds.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = ViewIds.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = ViewIds.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = ViewIds.keepSakeBannerView;
      GiftKeepSakeBannerView keepSakeBannerView = ViewBindings.findChildViewById(rootView, id);
      if (keepSakeBannerView == null) {
        break missingId;
      }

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

      id = ViewIds.memberPViewNew;
      GiftMemberPViewNew memberPViewNew = ViewBindings.findChildViewById(rootView, id);
      if (memberPViewNew == null) {
        break missingId;
      }

      id = ViewIds.memberPView;
      GiftMemberPView memberPView = ViewBindings.findChildViewById(rootView, id);
      if (memberPView == null) {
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

      id = ViewIds.classicView1;
      GiftSubPClassicView classicView1 = ViewBindings.findChildViewById(rootView, id);
      if (classicView1 == null) {
        break missingId;
      }

      id = ViewIds.classicView2;
      GiftSubPClassicView classicView2 = ViewBindings.findChildViewById(rootView, id);
      if (classicView2 == null) {
        break missingId;
      }

      id = ViewIds.classicView3;
      GiftSubPClassicView classicView3 = ViewBindings.findChildViewById(rootView, id);
      if (classicView3 == null) {
        break missingId;
      }

      id = ViewIds.cpBlindView;
      GiftSubCPBlindView cpBlindView = ViewBindings.findChildViewById(rootView, id);
      if (cpBlindView == null) {
        break missingId;
      }

      id = ViewIds.classicView4;
      GiftSubPClassicView classicView4 = ViewBindings.findChildViewById(rootView, id);
      if (classicView4 == null) {
        break missingId;
      }

      id = ViewIds.classicView5;
      GiftSubPClassicView classicView5 = ViewBindings.findChildViewById(rootView, id);
      if (classicView5 == null) {
        break missingId;
      }

      id = ViewIds.classicView6;
      GiftSubPClassicView classicView6 = ViewBindings.findChildViewById(rootView, id);
      if (classicView6 == null) {
        break missingId;
      }

      id = ViewIds.piecePackageView;
      GiftSubPiecePackageView piecePackageView = ViewBindings.findChildViewById(rootView, id);
      if (piecePackageView == null) {
        break missingId;
      }

      id = ViewIds.classicView7;
      GiftSubPClassicView classicView7 = ViewBindings.findChildViewById(rootView, id);
      if (classicView7 == null) {
        break missingId;
      }

      id = ViewIds.classicView8;
      GiftSubPClassicView classicView8 = ViewBindings.findChildViewById(rootView, id);
      if (classicView8 == null) {
        break missingId;
      }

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

      id = ViewIds.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = ViewIds.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = ViewIds.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = ViewIds.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = ViewIds.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = ViewIds.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = ViewIds.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = ViewIds.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = ViewIds.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = ViewIds.stateConstraintLayout;
      StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateConstraintLayout == null) {
        break missingId;
      }

      id = ViewIds.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = ViewIds.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = ViewIds.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = ViewIds.stateTextView;
      StateTextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      id = ViewIds.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = ViewIds.plainView2;
      View plainView2 = ViewBindings.findChildViewById(rootView, id);
      if (plainView2 == null) {
        break missingId;
      }

      // The arguments are positional, and many of them share a type: the nine red dot views, the
      // eight classic views and the seventeen text views. Swapping two of the same type still
      // compiles but binds each field to the other view. This line runs only after every lookup
      // has found its view. The cast of rootView happens here, last, so a root that is not a
      // ConstraintLayout fails with a ClassCastException instead of the missing-view message.
      return new GiftPanelRoomBinding((ConstraintLayout) rootView, barrier, banner, textView1,
          plainView1, redDotView1, redDotView2, redDotView3, redDotView4, redDotView5,
          redDotView6, redDotView7, redDotView8, redDotView9, blindBoxBannerView,
          boxCommonBannerView, cpBoxBannerView1, cpBoxBannerView2, boxImageBannerView,
          textView2, textView3, textView4, keepSakeBannerView, frameLayout1, stateRelativeLayout,
          guardLevelView, frameLayout2, memberPViewNew, memberPView, frameLayout3,
          wealthLevelView, classicView1, classicView2, classicView3, cpBlindView, classicView4,
          classicView5, classicView6, piecePackageView, classicView7, classicView8, linearLayout,
          constraintLayout, textView5, textView6, textView7, textView8, textView9, textView10,
          textView11, textView12, textView13, textView14, stateConstraintLayout,
          horizontalScrollView, textView15, textView16, stateTextView, textView17, plainView2);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource, and that exception
    // would replace the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only way out of bind without a binding: a layout lacking any required view
    // always ends in this exception, never in a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
