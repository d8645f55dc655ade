package com.cydanix.dranolor.dranolor_api.databinding;

import com.cydanix.dranolor.dranolor_api.dialog.YuanFenStartView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.cyrerex.member.common.widget.JhGardenProfileCardView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCPBlindTimeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveCloseRelationView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * Binding for the member dialog layout. It keeps a direct reference to each required view under
 * one NestedScrollView root. Fields, constructor parameters, bind's lookups and bind's final
 * constructor call all list the views in the same order. Adding, removing or retyping a view means
 * changing all four in step, or arguments end up in the wrong fields.
 */
public final class PublicLiveDialogMemberBinding implements ViewBinding {

  /**
   * Root of the inflated layout. It is also what getRoot returns, and the object bind casts to
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PublicLiveCloseRelationView closeRelationView;

  @NonNull
  public final PublicLiveCPBlindTimeView cpBlindTimeView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  /**
   * Required gift video view. Its lifecycle is not managed by this binding; the binding only holds
   * the reference.
   */
  @NonNull
  public final GiftTransparentVideoViewV2 giftVideoView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ShapeableImageView firstAvatar;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ShapeableImageView secondAvatar;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ShapeableImageView thirdAvatar;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final StateConstraintLayout stateLayout1;

  @NonNull
  public final StateConstraintLayout stateLayout2;

  @NonNull
  public final StateConstraintLayout stateLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Held only as a reference. No adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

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
  public final UikitGradientTextView gradientTextView;

  @NonNull
  public final StateTextView stateTextView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final StateTextView stateTextView2;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * Profile card view, required like every other field. bind throws if the layout lacks it.
   */
  @NonNull
  public final JhGardenProfileCardView profileCardView;

  /**
   * Typed as plain View, so the layout may use any view class for this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ImageView eleventhImage;

  @NonNull
  public final ImageView twelfthImage;

  @NonNull
  public final ImageView thirteenthImage;

  @NonNull
  public final ImageView fourteenthImage;

  @NonNull
  public final ImageView fifteenthImage;

  @NonNull
  public final ImageView nameCardBg;

  @NonNull
  public final ImageView micImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  @NonNull
  public final TextView thirteenthText;

  @NonNull
  public final TextView fourteenthText;

  @NonNull
  public final TextView fifteenthText;

  @NonNull
  public final TextView sixteenthText;

  @NonNull
  public final TextView seventeenthText;

  @NonNull
  public final TextView eighteenthText;

  @NonNull
  public final TextView nineteenthText;

  @NonNull
  public final TextView twentiethText;

  @NonNull
  public final TextView managerButton;

  @NonNull
  public final TextView roomManagerText;

  @NonNull
  public final TextView micButton;

  @NonNull
  public final TextView releaseSkillButton;

  @NonNull
  public final TextView mentorBadge;

  @NonNull
  public final UikitGradientTextView gradientText;

  @NonNull
  public final LinearLayout firstLinear;

  @NonNull
  public final LinearLayout sixthLinear;

  @NonNull
  public final LinearLayout eighthLinear;

  @NonNull
  public final LinearLayout ninthLinear;

  @NonNull
  public final LinearLayout llGiftGuardLayout;

  @NonNull
  public final LinearLayout guestLayout;

  @NonNull
  public final StateConstraintLayout firstStateLayout;

  @NonNull
  public final StateConstraintLayout secondStateLayout;

  @NonNull
  public final StateConstraintLayout thirdStateLayout;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final YuanFenStartView yuanFenStartView;

  public PublicLiveDialogMemberBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout frameLayout, @NonNull PublicLiveCloseRelationView closeRelationView,
      @NonNull PublicLiveCPBlindTimeView cpBlindTimeView, @NonNull CardView cardView,
      @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
      @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
      @NonNull GiftTransparentVideoViewV2 giftVideoView, @NonNull ImageView firstImage,
      @NonNull ShapeableImageView firstAvatar, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ShapeableImageView secondAvatar,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ShapeableImageView thirdAvatar,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
      @NonNull ImageView imageView8, @NonNull UiKitAvatarView avatarView,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView12,
      @NonNull ImageView imageView13, @NonNull ImageView imageView14,
      @NonNull LinearLayout linearLayout, @NonNull StateConstraintLayout stateLayout1,
      @NonNull StateConstraintLayout stateLayout2, @NonNull StateConstraintLayout stateLayout3,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull UikitGradientTextView gradientTextView, @NonNull StateTextView stateTextView1,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
      @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView18, @NonNull StateTextView stateTextView2,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView textView21,
      @NonNull JhGardenProfileCardView profileCardView, @NonNull View divider,
      @NonNull View divider2,
      @NonNull ImageView fourthImage,
      @NonNull ImageView seventhImage,
      @NonNull ImageView eighthImage,
      @NonNull ImageView ninthImage,
      @NonNull ImageView eleventhImage,
      @NonNull ImageView twelfthImage,
      @NonNull ImageView thirteenthImage,
      @NonNull ImageView fourteenthImage,
      @NonNull ImageView fifteenthImage,
      @NonNull ImageView nameCardBg,
      @NonNull ImageView micImage,
      @NonNull TextView firstText,
      @NonNull TextView secondText,
      @NonNull TextView thirdText,
      @NonNull TextView fourthText,
      @NonNull TextView eighthText,
      @NonNull TextView ninthText,
      @NonNull TextView tenthText,
      @NonNull TextView eleventhText,
      @NonNull TextView thirteenthText,
      @NonNull TextView fourteenthText,
      @NonNull TextView fifteenthText,
      @NonNull TextView sixteenthText,
      @NonNull TextView seventeenthText,
      @NonNull TextView eighteenthText,
      @NonNull TextView nineteenthText,
      @NonNull TextView twentiethText,
      @NonNull TextView managerButton,
      @NonNull TextView roomManagerText,
      @NonNull TextView micButton,
      @NonNull TextView releaseSkillButton,
      @NonNull TextView mentorBadge,
      @NonNull UikitGradientTextView gradientText,
      @NonNull LinearLayout firstLinear,
      @NonNull LinearLayout sixthLinear,
      @NonNull LinearLayout eighthLinear,
      @NonNull LinearLayout ninthLinear,
      @NonNull LinearLayout llGiftGuardLayout,
      @NonNull LinearLayout guestLayout,
      @NonNull StateConstraintLayout firstStateLayout,
      @NonNull StateConstraintLayout secondStateLayout,
      @NonNull StateConstraintLayout thirdStateLayout,
      @NonNull View secondDivider,
      @NonNull FrameLayout topFrame,
      @NonNull YuanFenStartView yuanFenStartView) {
    // Plain field assignments. The order does not matter for correctness, since nothing reads
    // these fields during construction.
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.closeRelationView = closeRelationView;
    this.cpBlindTimeView = cpBlindTimeView;
    this.cardView = cardView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.giftVideoView = giftVideoView;
    this.firstImage = firstImage;
    this.firstAvatar = firstAvatar;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.secondAvatar = secondAvatar;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.thirdAvatar = thirdAvatar;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.avatarView = avatarView;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.linearLayout = linearLayout;
    this.stateLayout1 = stateLayout1;
    this.stateLayout2 = stateLayout2;
    this.stateLayout3 = stateLayout3;
    this.constraintLayout = constraintLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.gradientTextView = gradientTextView;
    this.stateTextView1 = stateTextView1;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.stateTextView2 = stateTextView2;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.profileCardView = profileCardView;
    this.divider = divider;
    this.divider2 = divider2;
    this.fourthImage = fourthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.eleventhImage = eleventhImage;
    this.twelfthImage = twelfthImage;
    this.thirteenthImage = thirteenthImage;
    this.fourteenthImage = fourteenthImage;
    this.fifteenthImage = fifteenthImage;
    this.nameCardBg = nameCardBg;
    this.micImage = micImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.thirteenthText = thirteenthText;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.sixteenthText = sixteenthText;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
    this.nineteenthText = nineteenthText;
    this.twentiethText = twentiethText;
    this.managerButton = managerButton;
    this.roomManagerText = roomManagerText;
    this.micButton = micButton;
    this.releaseSkillButton = releaseSkillButton;
    this.mentorBadge = mentorBadge;
    this.gradientText = gradientText;
    this.firstLinear = firstLinear;
    this.sixthLinear = sixthLinear;
    this.eighthLinear = eighthLinear;
    this.ninthLinear = ninthLinear;
    this.llGiftGuardLayout = llGiftGuardLayout;
    this.guestLayout = guestLayout;
    this.firstStateLayout = firstStateLayout;
    this.secondStateLayout = secondStateLayout;
    this.thirdStateLayout = thirdStateLayout;
    this.secondDivider = secondDivider;
    this.topFrame = topFrame;
    this.yuanFenStartView = yuanFenStartView;
  }

  /**
   * Returns the NestedScrollView the binding was created from. The same instance is passed to
   * bind, and when the binding comes from inflate, it is the view added to parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up every child view by ID under the given root and builds the binding. Every view here
   * is required: the first one not found ends the search and throws, so no field is ever left
   * null. The root must be a NestedScrollView, and each ID must resolve to a view of the type cast
   * to, or a ClassCastException follows.
   */
  @NonNull
  public static PublicLiveDialogMemberBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read it.
    int id;
    // Holds the resource ID of the lookup in progress. Each step assigns it before searching, so
    // when a lookup fails and control leaves the block, it still names the view that was not found
    // and the code after the block can report it.
    missingId: {
      // IDs come from DranolorApiConstants, and the layout comes from LayoutIds in inflate. A
      // view whose ID in the layout does not match the constant here is treated as missing.
      id = DranolorApiConstants.frameLayout;
      // findChildViewById searches below rootView, so only descendants can match. Each result is
      // cast to the field type without a check, so a view with this ID but another type throws a
      // ClassCastException here, not the missing-view error.
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.closeRelationView;
      PublicLiveCloseRelationView closeRelationView = (PublicLiveCloseRelationView) ViewBindings.findChildViewById(rootView, id);
      if (closeRelationView == null) {
        break missingId;
      }

      id = DranolorApiConstants.cpBlindTimeView;
      PublicLiveCPBlindTimeView cpBlindTimeView = (PublicLiveCPBlindTimeView) ViewBindings.findChildViewById(rootView, id);
      if (cpBlindTimeView == null) {
        break missingId;
      }

      id = DranolorApiConstants.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = DranolorApiConstants.firstFrame;
      FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondFrame;
      FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdFrame;
      FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdFrame == null) {
        break missingId;
      }

      id = DranolorApiConstants.fourthFrame;
      FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fourthFrame == null) {
        break missingId;
      }

      id = DranolorApiConstants.giftVideoView;
      GiftTransparentVideoViewV2 giftVideoView = (GiftTransparentVideoViewV2) ViewBindings.findChildViewById(rootView, id);
      if (giftVideoView == null) {
        break missingId;
      }

      id = DranolorApiConstants.firstImage;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.firstAvatar;
      ShapeableImageView firstAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstAvatar == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondImage;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdImage;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = DranolorApiConstants.secondAvatar;
      ShapeableImageView secondAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondAvatar == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView1;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView4;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.thirdAvatar;
      ShapeableImageView thirdAvatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdAvatar == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView5;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.avatarView;
      UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView9;
      ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView11;
      ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView12;
      ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView13;
      ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = DranolorApiConstants.imageView14;
      ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout1;
      StateConstraintLayout stateLayout1 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout2;
      StateConstraintLayout stateLayout2 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateLayout3;
      StateConstraintLayout stateLayout3 = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout6;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout8;
      LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.linearLayout9;
      LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = DranolorApiConstants.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView5;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView6;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView7;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView8;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = DranolorApiConstants.gradientTextView;
      UikitGradientTextView gradientTextView = (UikitGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (gradientTextView == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView1;
      StateTextView stateTextView1 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTextView1 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView12;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView13;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView14;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView18;
      TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = DranolorApiConstants.stateTextView2;
      StateTextView stateTextView2 = (StateTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateTextView2 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView19;
      TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView20;
      TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = DranolorApiConstants.textView21;
      TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = DranolorApiConstants.profileCardView;
      JhGardenProfileCardView profileCardView = (JhGardenProfileCardView) ViewBindings.findChildViewById(rootView, id);
      if (profileCardView == null) {
        break missingId;
      }

      id = DranolorApiConstants.divider;
      // No cast here: any View subclass with this ID is accepted, unlike the typed lookups above.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = DranolorApiConstants.divider2;
      // Last lookup. Its order in this sequence only decides which missing ID gets reported first,
      // not whether the bind succeeds.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // The root itself is cast here, after all children were found. A root that is not a
      // NestedScrollView fails with a ClassCastException only at this point, even when every child
      // lookup succeeded.
      id = com.cydanix.dranolor.dranolor_api.R.id.fourthImage;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.seventhImage;
      ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eighthImage;
      ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.ninthImage;
      ImageView ninthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eleventhImage;
      ImageView eleventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.twelfthImage;
      ImageView twelfthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twelfthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.thirteenthImage;
      ImageView thirteenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirteenthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.fourteenthImage;
      ImageView fourteenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.fifteenthImage;
      ImageView fifteenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifteenthImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nameCardBg;
      ImageView nameCardBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (nameCardBg == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.micImage;
      ImageView micImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (micImage == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.firstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.secondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.thirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.fourthText;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eighthText;
      TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.ninthText;
      TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.tenthText;
      TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eleventhText;
      TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.thirteenthText;
      TextView thirteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.fourteenthText;
      TextView fourteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.fifteenthText;
      TextView fifteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.sixteenthText;
      TextView sixteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.seventeenthText;
      TextView seventeenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventeenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eighteenthText;
      TextView eighteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.nineteenthText;
      TextView nineteenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nineteenthText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.twentiethText;
      TextView twentiethText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (twentiethText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.managerButton;
      TextView managerButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (managerButton == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.roomManagerText;
      TextView roomManagerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roomManagerText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.micButton;
      TextView micButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.releaseSkillButton;
      TextView releaseSkillButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (releaseSkillButton == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.mentorBadge;
      TextView mentorBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mentorBadge == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.gradientText;
      UikitGradientTextView gradientText = (UikitGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.firstLinear;
      LinearLayout firstLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstLinear == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.sixthLinear;
      LinearLayout sixthLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sixthLinear == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.eighthLinear;
      LinearLayout eighthLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (eighthLinear == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.ninthLinear;
      LinearLayout ninthLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ninthLinear == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.llGiftGuardLayout;
      LinearLayout llGiftGuardLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGiftGuardLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.guestLayout;
      LinearLayout guestLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (guestLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.firstStateLayout;
      StateConstraintLayout firstStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstStateLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.secondStateLayout;
      StateConstraintLayout secondStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondStateLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.thirdStateLayout;
      StateConstraintLayout thirdStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (thirdStateLayout == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.topFrame;
      FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topFrame == null) {
        break missingId;
      }

      id = com.cydanix.dranolor.dranolor_api.R.id.yuanFenStartView;
      YuanFenStartView yuanFenStartView = (YuanFenStartView) ViewBindings.findChildViewById(rootView, id);
      if (yuanFenStartView == null) {
        break missingId;
      }

      return new PublicLiveDialogMemberBinding((NestedScrollView) rootView, frameLayout,
          closeRelationView, cpBlindTimeView, cardView, firstFrame, secondFrame, thirdFrame,
          fourthFrame, giftVideoView, firstImage, firstAvatar, secondImage, thirdImage,
          secondAvatar, imageView1, imageView2, imageView3, imageView4, thirdAvatar, imageView5,
          imageView6, imageView7, imageView8, avatarView, imageView9, imageView10, imageView11,
          imageView12, imageView13, imageView14, linearLayout, stateLayout1, stateLayout2,
          stateLayout3, constraintLayout, linearLayout2, linearLayout3, linearLayout4,
          linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, recyclerView,
          textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8,
          textView9, textView10, textView11, gradientTextView, stateTextView1, textView12,
          textView13, textView14, textView15, textView16, textView17, textView18, stateTextView2,
          textView19, textView20, textView21, profileCardView, divider, divider2, fourthImage, seventhImage, eighthImage, ninthImage, eleventhImage, twelfthImage, thirteenthImage, fourteenthImage, fifteenthImage, nameCardBg, micImage, firstText, secondText, thirdText, fourthText, eighthText, ninthText, tenthText, eleventhText, thirteenthText, fourteenthText, fifteenthText, sixteenthText, seventeenthText, eighteenthText, nineteenthText, twentiethText, managerButton, roomManagerText, micButton, releaseSkillButton, mentorBadge, gradientText, firstLinear, sixthLinear, eighthLinear, ninthLinear, llGiftGuardLayout, guestLayout, firstStateLayout, secondStateLayout, thirdStateLayout, secondDivider, topFrame, yuanFenStartView);
    }
    // Reached only by a break, so id is the first view in lookup order that came back null. If
    // several views are missing, only that first one is named. The local String reuses the block
    // label's name, which Java allows because labels and variables live in separate namespaces.
    // getResourceName throws Resources.NotFoundException if id is not a real resource name, so
    // that exception would replace the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the resource name in its message,
    // not as an IllegalStateException. Callers that catch a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is false, parent only
   * supplies layout parameters and may be null. The caller then owns adding the returned root to a
   * hierarchy.
   */
  @NonNull
  public static PublicLiveDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attachToParent is true. Passing parent
    // still lets the inflater build LayoutParams that suit that parent, and inflate then returns
    // the inflated view itself rather than the parent. Attaching here would make root the parent,
    // and bind would cast the parent to NestedScrollView.
    View root = inflater.inflate(LayoutIds.publicLiveDialogMember, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    // The @Nullable on parent only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is added to parent. If a required view is missing, bind
    // throws, but root stays attached to parent with no binding returned for it.
    return bind(root);
  }
}
