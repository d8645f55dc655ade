/*
 * Binds the friend_live_jh_fishing_overlay layout to 37 typed fields plus a root. inflate puts the
 * layout straight into a caller's ViewGroup and then binds from that parent. As a result, the
 * parent becomes rootView, and getRoot returns it rather than any view declared in the layout.
 * bind searches below its argument for each required id in a fixed order, and either builds the
 * binding or throws NullPointerException naming the first id it misses. The constructor only
 * stores references and checks nothing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrerex.garden.butler.JhButlerEntryView;
import com.cydanix.dranolor.dranolor_api.R;
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingDoubleEntryView;
import com.cydanix.dranolor.dranolor_api.fishing.view.JhFishingTopBarView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveIntimacyConnectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMicItemView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTaskInfoEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicFishingCFContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicFishingCPContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveThreeMicFishingContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView;
import com.cydanix.dranolor.dranolor_api.view.RightEntryBannerView;

public final class DranoLorJhFishingOverlayBinding implements ViewBinding {
  /**
   * Whatever view bind was called with. After inflate it is the caller's parent ViewGroup, not a
   * view declared in the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ConstraintLayout overlayLayout;

  @NonNull
  public final PublicLiveBannerView bannerView;

  @NonNull
  public final JhButlerEntryView butlerEntry;

  @NonNull
  public final JhFishingDoubleEntryView doubleEntry;

  @NonNull
  public final JhFishingTopBarView topBar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final PublicLiveInputView inputView;

  @NonNull
  public final PublicLiveMicItemView micItemOne;

  @NonNull
  public final PublicLiveMicItemView micItemTwo;

  @NonNull
  public final PublicLiveMicItemView micItemThree;

  @NonNull
  public final PublicLiveTaskInfoEnterView taskInfoEnter;

  @NonNull
  public final PublicLiveMessageView messageView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final PublicLiveThreeMicFishingCFContainer threeMicCfContainer;

  @NonNull
  public final PublicLiveThreeMicFishingContainer threeMicContainer;

  @NonNull
  public final PublicLiveThreeMicFishingCPContainer threeMicCpContainer;

  @NonNull
  public final FrameLayout effectFrame;

  @NonNull
  public final ImageView effectImage;

  @NonNull
  public final PublicLiveIntimacyConnectView intimacyConnectOne;

  @NonNull
  public final PublicLiveIntimacyConnectView intimacyConnectTwo;

  @NonNull
  public final RightEntryBannerView rightEntryBanner;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final PublicLiveTopView liveTopView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final ImageView decorImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView fishingGameFg;

  @NonNull
  public final ImageView messageViewShowHide;

  @NonNull
  public final ImageView jhFishingRareNotice;

  @NonNull
  public final LinearLayout rightMenu;

  @NonNull
  public final LinearLayout smallMicRow;

  /**
   * Bound from the id fishing_game_container; it is the one field whose name does not follow its
   * id, so search the layout for that id, not for the field name.
   */
  @NonNull
  public final FrameLayout flJhFishingGameContainer;

  public DranoLorJhFishingOverlayBinding(@NonNull View rootView,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout bannerFrame,
      @NonNull ConstraintLayout overlayLayout, @NonNull PublicLiveBannerView bannerView,
      @NonNull JhButlerEntryView butlerEntry, @NonNull JhFishingDoubleEntryView doubleEntry,
      @NonNull JhFishingTopBarView topBar, @NonNull Guideline guideline,
      @NonNull PublicLiveInputView inputView, @NonNull PublicLiveMicItemView micItemOne,
      @NonNull PublicLiveMicItemView micItemTwo, @NonNull PublicLiveMicItemView micItemThree,
      @NonNull PublicLiveTaskInfoEnterView taskInfoEnter,
      @NonNull PublicLiveMessageView messageView, @NonNull Barrier barrier,
      @NonNull PublicLiveThreeMicFishingCFContainer threeMicCfContainer,
      @NonNull PublicLiveThreeMicFishingContainer threeMicContainer,
      @NonNull PublicLiveThreeMicFishingCPContainer threeMicCpContainer,
      @NonNull FrameLayout effectFrame, @NonNull ImageView effectImage,
      @NonNull PublicLiveIntimacyConnectView intimacyConnectOne,
      @NonNull PublicLiveIntimacyConnectView intimacyConnectTwo,
      @NonNull RightEntryBannerView rightEntryBanner, @NonNull ConstraintLayout bottomLayout,
      @NonNull PublicLiveTopView liveTopView, @NonNull LinearLayout actionRow,
      @NonNull ImageView decorImage, @NonNull ProgressBar loadingBar,
      @NonNull LinearLayout footerRow, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView fishingGameFg, @NonNull ImageView messageViewShowHide, @NonNull ImageView jhFishingRareNotice, @NonNull LinearLayout rightMenu, @NonNull LinearLayout smallMicRow, @NonNull FrameLayout flJhFishingGameContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.bannerFrame = bannerFrame;
    this.overlayLayout = overlayLayout;
    this.bannerView = bannerView;
    this.butlerEntry = butlerEntry;
    this.doubleEntry = doubleEntry;
    this.topBar = topBar;
    this.guideline = guideline;
    this.inputView = inputView;
    this.micItemOne = micItemOne;
    this.micItemTwo = micItemTwo;
    this.micItemThree = micItemThree;
    this.taskInfoEnter = taskInfoEnter;
    this.messageView = messageView;
    this.barrier = barrier;
    this.threeMicCfContainer = threeMicCfContainer;
    this.threeMicContainer = threeMicContainer;
    this.threeMicCpContainer = threeMicCpContainer;
    this.effectFrame = effectFrame;
    this.effectImage = effectImage;
    this.intimacyConnectOne = intimacyConnectOne;
    this.intimacyConnectTwo = intimacyConnectTwo;
    this.rightEntryBanner = rightEntryBanner;
    this.bottomLayout = bottomLayout;
    this.liveTopView = liveTopView;
    this.actionRow = actionRow;
    this.decorImage = decorImage;
    this.loadingBar = loadingBar;
    this.footerRow = footerRow;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.fishingGameFg = fishingGameFg;
    this.messageViewShowHide = messageViewShowHide;
    this.jhFishingRareNotice = jhFishingRareNotice;
    this.rightMenu = rightMenu;
    this.smallMicRow = smallMicRow;
    this.flJhFishingGameContainer = flJhFishingGameContainer;
  }

  /**
   * When the binding came from inflate, this is the shared parent, which may also hold children
   * that do not belong to this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is stopped here, before any inflation,
    // with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this overload attaches the inflated views to parent. The view it
    // returns is not kept, because the lookups go through parent next.
    inflater.inflate(R.layout.friend_live_jh_fishing_overlay, parent);
    // Binds from parent, so its existing children are searched too, and all 37 views must end up
    // below it.
    return bind(parent);
  }

  /**
   * Needs a ViewGroup holding all 37 views below it; the root itself is neither matched by id nor
   * cast. If rootView is not a ViewGroup, nothing is found and background_image is reported as
   * missing. A view found under the right id but of another class fails with ClassCastException at
   * its assignment.
   */
  @NonNull
  public static DranoLorJhFishingOverlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById walks children in order, checking each child before its descendants, so
      // when an id appears twice the earlier match wins. After inflate, a child that parent
      // already had with one of these ids is found before the newly appended views.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.banner_frame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.overlay_layout;
      ConstraintLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      PublicLiveBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.butler_entry;
      JhButlerEntryView butlerEntry = ViewBindings.findChildViewById(rootView, id);
      if (butlerEntry == null) {
        break missingId;
      }

      id = R.id.double_entry;
      JhFishingDoubleEntryView doubleEntry = ViewBindings.findChildViewById(rootView, id);
      if (doubleEntry == null) {
        break missingId;
      }

      id = R.id.top_bar;
      JhFishingTopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The guideline and the barrier below are ConstraintLayout helpers, yet they are still
      // required. A layout without the guideline or barrier id fails bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.input_view;
      PublicLiveInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      // The three mic items share one type and are told apart only by the ids mic_item_one,
      // mic_item_two and mic_item_three.
      id = R.id.mic_item_one;
      PublicLiveMicItemView micItemOne = ViewBindings.findChildViewById(rootView, id);
      if (micItemOne == null) {
        break missingId;
      }

      id = R.id.mic_item_two;
      PublicLiveMicItemView micItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (micItemTwo == null) {
        break missingId;
      }

      id = R.id.mic_item_three;
      PublicLiveMicItemView micItemThree = ViewBindings.findChildViewById(rootView, id);
      if (micItemThree == null) {
        break missingId;
      }

      id = R.id.task_info_enter;
      PublicLiveTaskInfoEnterView taskInfoEnter = ViewBindings.findChildViewById(rootView, id);
      if (taskInfoEnter == null) {
        break missingId;
      }

      id = R.id.message_view;
      PublicLiveMessageView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // All three container variants are required together. A layout that drops any one of them
      // fails bind with that container's id.
      id = R.id.three_mic_cf_container;
      PublicLiveThreeMicFishingCFContainer threeMicCfContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeMicCfContainer == null) {
        break missingId;
      }

      id = R.id.three_mic_container;
      PublicLiveThreeMicFishingContainer threeMicContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeMicContainer == null) {
        break missingId;
      }

      id = R.id.three_mic_cp_container;
      PublicLiveThreeMicFishingCPContainer threeMicCpContainer = ViewBindings.findChildViewById(rootView, id);
      if (threeMicCpContainer == null) {
        break missingId;
      }

      id = R.id.effect_frame;
      FrameLayout effectFrame = ViewBindings.findChildViewById(rootView, id);
      if (effectFrame == null) {
        break missingId;
      }

      id = R.id.effect_image;
      ImageView effectImage = ViewBindings.findChildViewById(rootView, id);
      if (effectImage == null) {
        break missingId;
      }

      // Like the mic items, the two intimacy views share a type, so their ids alone decide which
      // field each one fills.
      id = R.id.intimacy_connect_one;
      PublicLiveIntimacyConnectView intimacyConnectOne = ViewBindings.findChildViewById(rootView, id);
      if (intimacyConnectOne == null) {
        break missingId;
      }

      id = R.id.intimacy_connect_two;
      PublicLiveIntimacyConnectView intimacyConnectTwo = ViewBindings.findChildViewById(rootView, id);
      if (intimacyConnectTwo == null) {
        break missingId;
      }

      id = R.id.right_entry_banner;
      RightEntryBannerView rightEntryBanner = ViewBindings.findChildViewById(rootView, id);
      if (rightEntryBanner == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.live_top_view;
      PublicLiveTopView liveTopView = ViewBindings.findChildViewById(rootView, id);
      if (liveTopView == null) {
        break missingId;
      }

      id = R.id.action_row;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.decor_image;
      ImageView decorImage = ViewBindings.findChildViewById(rootView, id);
      if (decorImage == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.footer_row;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      id = R.id.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.fishing_game_fg;
      ImageView fishingGameFg = ViewBindings.findChildViewById(rootView, id);
      if (fishingGameFg == null) {
        break missingId;
      }

      id = R.id.message_view_show_hide;
      ImageView messageViewShowHide = ViewBindings.findChildViewById(rootView, id);
      if (messageViewShowHide == null) {
        break missingId;
      }

      id = R.id.jh_fishing_rare_notice;
      ImageView jhFishingRareNotice = ViewBindings.findChildViewById(rootView, id);
      if (jhFishingRareNotice == null) {
        break missingId;
      }

      id = R.id.right_menu;
      LinearLayout rightMenu = ViewBindings.findChildViewById(rootView, id);
      if (rightMenu == null) {
        break missingId;
      }

      id = R.id.small_mic_row;
      LinearLayout smallMicRow = ViewBindings.findChildViewById(rootView, id);
      if (smallMicRow == null) {
        break missingId;
      }

      // Last lookup. Getting past it means every one of the 37 ids matched a view of the expected
      // class.
      id = R.id.fishing_game_container;
      FrameLayout flJhFishingGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJhFishingGameContainer == null) {
        break missingId;
      }

      // Arguments are matched by position, and many share a type (six ImageViews, four
      // LinearLayouts, three FrameLayouts, three mic items). Swapping two same-typed arguments
      // compiles but puts a view in the wrong field.
      return new DranoLorJhFishingOverlayBinding(rootView, backgroundImage, bannerFrame,
          overlayLayout, bannerView, butlerEntry, doubleEntry, topBar, guideline, inputView,
          micItemOne, micItemTwo, micItemThree, taskInfoEnter, messageView, barrier,
          threeMicCfContainer, threeMicContainer, threeMicCpContainer, effectFrame, effectImage,
          intimacyConnectOne, intimacyConnectTwo, rightEntryBanner, bottomLayout, liveTopView,
          actionRow, decorImage, loadingBar, footerRow, primaryText, secondaryText, fishingGameFg, messageViewShowHide, jhFishingRareNotice, rightMenu, smallMicRow, flJhFishingGameContainer);
    }
    // id holds the failed lookup. If banner_frame and guideline are both absent, the checks stop
    // at banner_frame, so only it is named, in the package:id/banner_frame form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this exception rather than a null field, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
