/*
 * Holds direct references to the required child views of one inflated live-room layout, so callers
 * read fields instead of searching the view tree each time. inflate builds the layout from
 * LayoutIds.fragmentPublicLive and hands its root to bind. bind looks up each view by id in a
 * fixed order and, only when every one is found, passes them by position to the constructor. The
 * first id that finds no view ends the lookup, and its resource name goes into a
 * NullPointerException, so a partly filled binding is never returned. One view is wrapped in its
 * own WeakGuideAddPlaymateInRoomBinding instead of being kept as a bare view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrerex.garden.butler.JhButlerEntryView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.cydanix.dranolor.dranolor_api.activities.MidAutumnBoxView;
import com.cydanix.dranolor.dranolor_api.component.view.RoomRewardView;
import com.cydanix.dranolor.dranolor_api.family.redpackage.FamilyRedPackageView;
import com.cydanix.dranolor.dranolor_api.fleet.view.PublicLiveFleetTaskEnterView;
import com.cydanix.dranolor.dranolor_api.game.view.GameCustomOverlayView;
import com.cydanix.dranolor.dranolor_api.game.view.TTGameOverlayView;
import com.cydanix.dranolor.dranolor_api.pk.view.PKFamilyCountDownView;
import com.cydanix.dranolor.dranolor_api.pretendcp.view.PublicLivePretendCpAnnounceEffectContainer;
import com.cydanix.dranolor.dranolor_api.view.FamilyRoomListEnterView;
import com.cydanix.dranolor.dranolor_api.view.MoveFrameLayout;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveActivityBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveAddApplyView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBannerView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveBottomGameView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveEnterViewContainer;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHeartQuickRewardView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveHeartView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveInputView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveKtvEncourageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMemberListView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMessageView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMountEffectView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveMusicPlayView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedEnvelopeView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTaskInfoEnterView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveTopView;
import com.cydanix.dranolor.dranolor_api.view.PublicLiveWeddingBlessValueView;
import com.cydanix.dranolor.dranolor_api.view.RightEntryBannerView;
import com.cydanix.dranolor.dranolor_api.view.baojun.PublicLiveLittleBaoJunView;
import com.cydanix.dranolor.dranolor_api.view.ktvrain.PublicLiveKtvPopularRankView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLivePeldeTiaCountDownScreenView;
import com.cydanix.dranolor.dranolor_api.view.peldetia.PublicLiveRedPeldeTiaCountDownViewNewYear;
import com.daltavia.business.gift.common.widget.GiftRepeatClickView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitDragFrameLayout;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * An instance does nothing beyond getRoot. Every field is final and set once in the constructor,
 * so a binding shows the tree as it was when bind ran. It is not refreshed if views are later
 * added, removed or replaced in that tree.
 */
public final class FragmentPublicLiveBinding implements ViewBinding {
    /**
     * This is the same object as the view passed to bind, stored after a cast to RelativeLayout,
     * and it is what getRoot returns. It is never looked up by id; bind only requires that the
     * root itself is a RelativeLayout.
     */
    @NonNull public final RelativeLayout rootLayout;

    /**
     * This is the first id bind checks. If it is absent, the exception names it and no other view
     * is looked up, so a layout missing several views reports only the earliest one in this order.
     */
    @NonNull public final PublicLiveActivityBannerView activityBannerView;

    @NonNull public final PublicLiveAddApplyView addApplyView;

    @NonNull public final StateLinearLayout stateLinearLayout;

    @NonNull public final PublicLiveBannerView bannerView;

    @NonNull public final PublicLiveLittleBaoJunView littleBaoJunView;

    @NonNull public final PublicLiveBottomGameView bottomGameView;

    @NonNull public final UiKitSVGAImageView svgaImageView;

    /**
     * This is one of fourteen fields declared as FrameLayout: frameLayout1 to frameLayout13 plus
     * gameBackground. Because they share a type, only the order of arguments in bind's constructor
     * call ties each field to its own id. Swapping two of them still compiles and silently binds a
     * field to the wrong view.
     */
    @NonNull public final FrameLayout frameLayout1;

    @NonNull public final FrameLayout frameLayout2;

    @NonNull public final PublicLiveKtvEncourageView ktvEncourageView;

    @NonNull public final PublicLiveEnterViewContainer enterViewContainer;

    @NonNull public final FamilyRedPackageView familyRedPackageView;

    /**
     * This shares its type with familyRoomListEnterView2, but the two come from different ids,
     * familyRoomListEnterViewId and familyRoomListEnterView2Id. Both must be present for bind to
     * succeed, and code must pick the field that matches the view it means to drive.
     */
    @NonNull public final FamilyRoomListEnterView familyRoomListEnterView;

    @NonNull public final FrameLayout frameLayout3;

    @NonNull public final FrameLayout frameLayout4;

    @NonNull public final FrameLayout frameLayout5;

    /** The arrow under the room's top entries, centred under the entry it points at. */
    @NonNull public final ImageView arrowView;

    @NonNull public final UikitDragFrameLayout dragFrameLayout;

    @NonNull public final PublicLiveFleetTaskEnterView fleetTaskEnterView;

    /**
     * This is the first of twenty-one ViewStub fields. A ViewStub takes itself out of its parent
     * when it is inflated. After that, this field still points at the detached stub, not at the
     * layout that replaced it.
     */
    @NonNull public final ViewStub viewStub1;

    @NonNull public final ViewStub viewStub2;

    @NonNull public final FrameLayout frameLayout6;

    @NonNull public final FrameLayout frameLayout7;

    @NonNull public final GameCustomOverlayView customOverlayView;

    @NonNull public final FrameLayout frameLayout8;

    @NonNull public final FrameLayout frameLayout9;

    @NonNull public final GiftRepeatClickView repeatClickView;

    @NonNull public final PublicLiveHeartView heartView;

    /**
     * This is not a view but a nested binding. bind builds it by passing the view found under
     * addPlaymateGuideBindingId to WeakGuideAddPlaymateInRoomBinding.bind, so that view's contents
     * are reached through the nested binding's own fields rather than through this class.
     */
    @NonNull public final WeakGuideAddPlaymateInRoomBinding addPlaymateGuideBinding;

    @NonNull public final PublicLiveInputView inputView;

    /**
     * This is the first of six numbered ImageView fields. Together with arrowView and
     * roomRewardTips there are eight fields of type ImageView, all interchangeable to the
     * compiler, so their meaning rests on the ids bind pairs with them.
     */
    @NonNull public final ImageView imageView1;

    @NonNull public final ImageView imageView2;

    @NonNull public final ImageView imageView3;

    @NonNull public final ImageView imageView4;

    @NonNull public final ImageView imageView5;

    @NonNull public final ImageView imageView6;

    @NonNull public final JhButlerEntryView butlerEntryView;

    @NonNull public final MoveFrameLayout moveFrameLayout;

    @NonNull public final FrameLayout frameLayout10;

    @NonNull public final PublicLiveKtvPopularRankView ktvPopularRankView;

    @NonNull public final FrameLayout frameLayout11;

    @NonNull public final FrameLayout frameLayout12;

    @NonNull public final FamilyRoomListEnterView familyRoomListEnterView2;

    @NonNull public final PublicLiveTaskInfoEnterView taskInfoEnterView;

    @NonNull public final StateConstraintLayout stateConstraintLayout;

    @NonNull public final LinearLayout linearLayout;

    /**
     * Declared as a plain View, so the lookup under view1Id accepts a view of any class. Only the
     * view's presence is checked, never its kind.
     */
    @NonNull public final View view1;

    @NonNull public final PublicLiveMemberListView memberListView;

    @NonNull public final PublicLiveMessageView messageView;

    @NonNull public final MidAutumnBoxView midAutumnBoxView;

    @NonNull public final PublicLiveMountEffectView mountEffectView;

    @NonNull public final PublicLiveMusicPlayView musicPlayView;

    @NonNull public final PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView;

    @NonNull public final PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView;

    @NonNull public final PKFamilyCountDownView pkFamilyCountDownView;

    @NonNull public final PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceContainer;

    @NonNull public final ConstraintLayout constraintLayout;

    /**
     * Declared among the non-stub views rather than with the other ViewStubs. Its place in bind's
     * lookup and in the constructor call is therefore right after constraintLayout, not beside
     * viewStub3 or viewStub5.
     */
    @NonNull public final ViewStub viewStub4;

    @NonNull public final PublicLiveHeartQuickRewardView heartQuickRewardView;

    @NonNull public final PublicLiveRedEnvelopeView redEnvelopeView;

    @NonNull public final Space space;

    @NonNull public final RightEntryBannerView rightEntryBannerView;

    /**
     * The four StateTextView fields are split across the list. stateTextView1 sits just before
     * textView1, while stateTextView2 to stateTextView4 come after textView3, and the argument
     * lists follow the same split.
     */
    @NonNull public final StateTextView stateTextView1;

    @NonNull public final TextView textView1;

    @NonNull public final RoomRewardView roomRewardView;

    /**
     * Its id, like the id of roomRewardTips, is read from the module's R.id class rather than from
     * DranolorApiConstants. bind handles it the same way, so a missing view still ends in the same
     * NullPointerException naming that id.
     */
    @NonNull public final TextView roomRewardTV;

    @NonNull public final ImageView roomRewardTips;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final PublicLiveTopView topView;

    @NonNull public final TTGameOverlayView ttGameOverlayView;

    @NonNull public final TextView textView2;

    @NonNull public final TextView textView3;

    @NonNull public final StateTextView stateTextView2;

    @NonNull public final StateTextView stateTextView3;

    @NonNull public final StateTextView stateTextView4;

    /**
     * Placed after stateTextView4, not next to viewStub2, so the stub numbering does not follow
     * position. When editing the constructor or its call, find a stub by name rather than by
     * counting.
     */
    @NonNull public final ViewStub viewStub3;

    @NonNull public final ViewStub viewStub5;

    @NonNull public final ViewStub viewStub6;

    @NonNull public final ViewStub viewStub7;

    @NonNull public final ViewStub viewStub8;

    @NonNull public final ViewStub viewStub9;

    @NonNull public final ViewStub viewStub10;

    @NonNull public final ViewStub viewStub11;

    @NonNull public final ViewStub viewStub12;

    @NonNull public final ViewStub viewStub13;

    @NonNull public final ViewStub viewStub14;

    @NonNull public final ViewStub viewStub15;

    @NonNull public final ViewStub viewStub16;

    @NonNull public final ViewStub viewStub17;

    @NonNull public final ViewStub viewStub18;

    @NonNull public final ViewStub viewStub19;

    @NonNull public final ViewStub viewStub20;

    @NonNull public final ViewStub viewStub21;

    @NonNull public final PublicLiveWeddingBlessValueView weddingBlessValueView;

    @NonNull public final FrameLayout frameLayout13;

    /** The backdrop behind a room's loaded game. */
    @NonNull public final FrameLayout gameBackground;

    /** Where a gift flies to when its receiver is on no seat. */
    @NonNull public final View giftAnchorView;

    public FragmentPublicLiveBinding(@NonNull RelativeLayout rootLayout,
    @NonNull PublicLiveActivityBannerView activityBannerView, @NonNull PublicLiveAddApplyView addApplyView,
    @NonNull StateLinearLayout stateLinearLayout, @NonNull PublicLiveBannerView bannerView,
    @NonNull PublicLiveLittleBaoJunView littleBaoJunView,
    @NonNull PublicLiveBottomGameView bottomGameView, @NonNull UiKitSVGAImageView svgaImageView,
    @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2,
    @NonNull PublicLiveKtvEncourageView ktvEncourageView,
    @NonNull PublicLiveEnterViewContainer enterViewContainer,
    @NonNull FamilyRedPackageView familyRedPackageView,
    @NonNull FamilyRoomListEnterView familyRoomListEnterView, @NonNull FrameLayout frameLayout3,
    @NonNull FrameLayout frameLayout4, @NonNull FrameLayout frameLayout5, @NonNull ImageView arrowView,
    @NonNull UikitDragFrameLayout dragFrameLayout,
    @NonNull PublicLiveFleetTaskEnterView fleetTaskEnterView, @NonNull ViewStub viewStub1,
    @NonNull ViewStub viewStub2, @NonNull FrameLayout frameLayout6,
    @NonNull FrameLayout frameLayout7, @NonNull GameCustomOverlayView customOverlayView,
    @NonNull FrameLayout frameLayout8, @NonNull FrameLayout frameLayout9,
    @NonNull GiftRepeatClickView repeatClickView, @NonNull PublicLiveHeartView heartView,
    @NonNull WeakGuideAddPlaymateInRoomBinding addPlaymateGuideBinding,
    @NonNull PublicLiveInputView inputView, @NonNull ImageView imageView1,
    @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
    @NonNull ImageView imageView5, @NonNull ImageView imageView6,
    @NonNull JhButlerEntryView butlerEntryView, @NonNull MoveFrameLayout moveFrameLayout,
    @NonNull FrameLayout frameLayout10, @NonNull PublicLiveKtvPopularRankView ktvPopularRankView,
    @NonNull FrameLayout frameLayout11, @NonNull FrameLayout frameLayout12,
    @NonNull FamilyRoomListEnterView familyRoomListEnterView2,
    @NonNull PublicLiveTaskInfoEnterView taskInfoEnterView,
    @NonNull StateConstraintLayout stateConstraintLayout, @NonNull LinearLayout linearLayout,
    @NonNull View view1, @NonNull PublicLiveMemberListView memberListView,
    @NonNull PublicLiveMessageView messageView, @NonNull MidAutumnBoxView midAutumnBoxView,
    @NonNull PublicLiveMountEffectView mountEffectView,
    @NonNull PublicLiveMusicPlayView musicPlayView,
    @NonNull PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView,
    @NonNull PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView,
    @NonNull PKFamilyCountDownView pkFamilyCountDownView,
    @NonNull PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceContainer,
    @NonNull ConstraintLayout constraintLayout, @NonNull ViewStub viewStub4,
    @NonNull PublicLiveHeartQuickRewardView heartQuickRewardView,
    @NonNull PublicLiveRedEnvelopeView redEnvelopeView, @NonNull Space space,
    @NonNull RightEntryBannerView rightEntryBannerView, @NonNull StateTextView stateTextView1,
    @NonNull TextView textView1, @NonNull RoomRewardView roomRewardView,
    @NonNull TextView roomRewardTV, @NonNull ImageView roomRewardTips,
    @NonNull RecyclerView recyclerView, @NonNull PublicLiveTopView topView,
    @NonNull TTGameOverlayView ttGameOverlayView, @NonNull TextView textView2,
    @NonNull TextView textView3, @NonNull StateTextView stateTextView2,
    @NonNull StateTextView stateTextView3, @NonNull StateTextView stateTextView4,
    @NonNull ViewStub viewStub3, @NonNull ViewStub viewStub5, @NonNull ViewStub viewStub6,
    @NonNull ViewStub viewStub7, @NonNull ViewStub viewStub8, @NonNull ViewStub viewStub9,
    @NonNull ViewStub viewStub10, @NonNull ViewStub viewStub11, @NonNull ViewStub viewStub12,
    @NonNull ViewStub viewStub13, @NonNull ViewStub viewStub14, @NonNull ViewStub viewStub15,
    @NonNull ViewStub viewStub16, @NonNull ViewStub viewStub17, @NonNull ViewStub viewStub18,
    @NonNull ViewStub viewStub19, @NonNull ViewStub viewStub20, @NonNull ViewStub viewStub21,
    @NonNull PublicLiveWeddingBlessValueView weddingBlessValueView,
    @NonNull FrameLayout frameLayout13, @NonNull FrameLayout gameBackground, @NonNull View giftAnchorView) {
      this.rootLayout = rootLayout;
      this.activityBannerView = activityBannerView;
      this.addApplyView = addApplyView;
      this.stateLinearLayout = stateLinearLayout;
      this.bannerView = bannerView;
      this.littleBaoJunView = littleBaoJunView;
      this.bottomGameView = bottomGameView;
      this.svgaImageView = svgaImageView;
      this.frameLayout1 = frameLayout1;
      this.frameLayout2 = frameLayout2;
      this.ktvEncourageView = ktvEncourageView;
      this.enterViewContainer = enterViewContainer;
      this.familyRedPackageView = familyRedPackageView;
      this.familyRoomListEnterView = familyRoomListEnterView;
      this.frameLayout3 = frameLayout3;
      this.frameLayout4 = frameLayout4;
      this.frameLayout5 = frameLayout5;
      this.arrowView = arrowView;
      this.dragFrameLayout = dragFrameLayout;
      this.fleetTaskEnterView = fleetTaskEnterView;
      // Stubs are stored as stubs, and nothing in this class inflates them. Each stays in the
      // hierarchy until other code inflates it, after which this reference points at a view no
      // longer attached to a parent.
      this.viewStub1 = viewStub1;
      this.viewStub2 = viewStub2;
      this.frameLayout6 = frameLayout6;
      this.frameLayout7 = frameLayout7;
      this.customOverlayView = customOverlayView;
      this.frameLayout8 = frameLayout8;
      this.frameLayout9 = frameLayout9;
      this.repeatClickView = repeatClickView;
      this.heartView = heartView;
      // The nested binding is kept as given and never rebuilt, so its fields reflect the subtree
      // as it was when bind ran, just like the other fields here.
      this.addPlaymateGuideBinding = addPlaymateGuideBinding;
      this.inputView = inputView;
      this.imageView1 = imageView1;
      this.imageView2 = imageView2;
      this.imageView3 = imageView3;
      this.imageView4 = imageView4;
      this.imageView5 = imageView5;
      this.imageView6 = imageView6;
      this.butlerEntryView = butlerEntryView;
      this.moveFrameLayout = moveFrameLayout;
      this.frameLayout10 = frameLayout10;
      this.ktvPopularRankView = ktvPopularRankView;
      this.frameLayout11 = frameLayout11;
      this.frameLayout12 = frameLayout12;
      this.familyRoomListEnterView2 = familyRoomListEnterView2;
      this.taskInfoEnterView = taskInfoEnterView;
      this.stateConstraintLayout = stateConstraintLayout;
      this.linearLayout = linearLayout;
      this.view1 = view1;
      this.memberListView = memberListView;
      this.messageView = messageView;
      this.midAutumnBoxView = midAutumnBoxView;
      this.mountEffectView = mountEffectView;
      this.musicPlayView = musicPlayView;
      this.redPeldeTiaCountDownView = redPeldeTiaCountDownView;
      this.peldeTiaCountDownScreenView = peldeTiaCountDownScreenView;
      this.pkFamilyCountDownView = pkFamilyCountDownView;
      this.pretendCpAnnounceContainer = pretendCpAnnounceContainer;
      this.constraintLayout = constraintLayout;
      this.viewStub4 = viewStub4;
      this.heartQuickRewardView = heartQuickRewardView;
      this.redEnvelopeView = redEnvelopeView;
      this.space = space;
      this.rightEntryBannerView = rightEntryBannerView;
      this.stateTextView1 = stateTextView1;
      this.textView1 = textView1;
      this.roomRewardView = roomRewardView;
      this.roomRewardTV = roomRewardTV;
      this.roomRewardTips = roomRewardTips;
      this.recyclerView = recyclerView;
      this.topView = topView;
      this.ttGameOverlayView = ttGameOverlayView;
      this.textView2 = textView2;
      this.textView3 = textView3;
      this.stateTextView2 = stateTextView2;
      this.stateTextView3 = stateTextView3;
      this.stateTextView4 = stateTextView4;
      this.viewStub3 = viewStub3;
      this.viewStub5 = viewStub5;
      this.viewStub6 = viewStub6;
      this.viewStub7 = viewStub7;
      this.viewStub8 = viewStub8;
      this.viewStub9 = viewStub9;
      this.viewStub10 = viewStub10;
      this.viewStub11 = viewStub11;
      this.viewStub12 = viewStub12;
      this.viewStub13 = viewStub13;
      this.viewStub14 = viewStub14;
      this.viewStub15 = viewStub15;
      this.viewStub16 = viewStub16;
      this.viewStub17 = viewStub17;
      this.viewStub18 = viewStub18;
      this.viewStub19 = viewStub19;
      this.viewStub20 = viewStub20;
      this.viewStub21 = viewStub21;
      this.weddingBlessValueView = weddingBlessValueView;
      this.frameLayout13 = frameLayout13;
      this.gameBackground = gameBackground;
      this.giftAnchorView = giftAnchorView;
    }

    /**
     * Satisfies ViewBinding by returning the RelativeLayout that bind received. inflate attaches
     * this view to a parent only when asked; otherwise the caller must add it to a hierarchy
     * itself.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootLayout;
    }

    /**
     * Inflates the layout and binds it in one call. When attachToParent is true, parent must not
     * be null, because the view is then added with parent.addView. A null parent with
     * attachToParent false simply yields a detached root.
     */
    @NonNull
    public static FragmentPublicLiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false stops the inflater from attaching the view and makes it return the layout's
      // own root rather than parent, which is the view bind expects. A non-null parent still
      // supplies the layout params the root is created with.
      View root = inflater.inflate(LayoutIds.fragmentPublicLive, parent, false);
      if (attachToParent) {
        // Attaching here, instead of through the inflater, keeps root as the returned view in both
        // cases. It is added as the parent's last child.
        parent.addView(root);
      }
      // A missing view makes bind throw at this point. If attachToParent was true, root has
      // already been added to parent and stays there when the exception leaves this method.
      return bind(root);
    }

    /**
     * Finds each required view under rootView by id, in the same order as the fields, and returns
     * a binding only when all are present. rootView must be this layout's RelativeLayout root. The
     * cast happens only after every lookup has passed, so a root of another type fails there with
     * ClassCastException.
     */
    @NonNull
    public static FragmentPublicLiveBinding bind(@NonNull View rootView) {
      // Holds the id of the lookup in progress. It is reassigned before each search, so when a
      // break leaves the block it still names the view that was missing.
      int id;
      // Labelled block used as a single exit for failures. Each null check breaks out of it,
      // skipping the return and falling through to the exception below. The label shares its name
      // with the later String local, which Java allows because labels and variables live in
      // separate namespaces.
      missingId: {
        // ViewBindings.findChildViewById searches the children of rootView and their descendants,
        // not rootView itself, and returns null when no view carries the id. If an id occurs more
        // than once, the first match in child order is returned.
        id = DranolorApiConstants.activityBannerViewId;
        // The generic result is cast to the declared type on assignment. A view with the right id
        // but the wrong class therefore fails here with ClassCastException, not with the
        // missing-view exception.
        PublicLiveActivityBannerView activityBannerView = ViewBindings.findChildViewById(rootView, id);
        if (activityBannerView == null) {
          break missingId;
        }

        // Example of the exit path: if activityBannerView was found but nothing carries
        // addApplyViewId, id still holds addApplyViewId at the break. The thrown message then
        // names that resource, and none of the later ids are looked up.
        id = DranolorApiConstants.addApplyViewId;
        PublicLiveAddApplyView addApplyView = ViewBindings.findChildViewById(rootView, id);
        if (addApplyView == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateLinearLayoutId;
        StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateLinearLayout == null) {
          break missingId;
        }

        id = DranolorApiConstants.bannerViewId;
        PublicLiveBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
        if (bannerView == null) {
          break missingId;
        }

        id = DranolorApiConstants.littleBaoJunViewId;
        PublicLiveLittleBaoJunView littleBaoJunView = ViewBindings.findChildViewById(rootView, id);
        if (littleBaoJunView == null) {
          break missingId;
        }

        id = DranolorApiConstants.bottomGameViewId;
        PublicLiveBottomGameView bottomGameView = ViewBindings.findChildViewById(rootView, id);
        if (bottomGameView == null) {
          break missingId;
        }

        id = DranolorApiConstants.svgaImageViewId;
        UiKitSVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
        if (svgaImageView == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout1Id;
        FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout2Id;
        FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.ktvEncourageViewId;
        PublicLiveKtvEncourageView ktvEncourageView = ViewBindings.findChildViewById(rootView, id);
        if (ktvEncourageView == null) {
          break missingId;
        }

        id = DranolorApiConstants.enterViewContainerId;
        PublicLiveEnterViewContainer enterViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (enterViewContainer == null) {
          break missingId;
        }

        id = DranolorApiConstants.familyRedPackageViewId;
        FamilyRedPackageView familyRedPackageView = ViewBindings.findChildViewById(rootView, id);
        if (familyRedPackageView == null) {
          break missingId;
        }

        id = DranolorApiConstants.familyRoomListEnterViewId;
        FamilyRoomListEnterView familyRoomListEnterView = ViewBindings.findChildViewById(rootView, id);
        if (familyRoomListEnterView == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout3Id;
        FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout3 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout4Id;
        FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout4 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout5Id;
        FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout5 == null) {
          break missingId;
        }

        id = DranolorApiConstants.arrowViewId;
        ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
        if (arrowView == null) {
          break missingId;
        }

        id = DranolorApiConstants.dragFrameLayoutId;
        UikitDragFrameLayout dragFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (dragFrameLayout == null) {
          break missingId;
        }

        id = DranolorApiConstants.fleetTaskEnterViewId;
        PublicLiveFleetTaskEnterView fleetTaskEnterView = ViewBindings.findChildViewById(rootView, id);
        if (fleetTaskEnterView == null) {
          break missingId;
        }

        // Stubs must still be in the tree when bind runs. Once a stub has been inflated it has
        // left its parent, so unless its replacement reuses the stub's id, this lookup finds
        // nothing and bind throws.
        id = DranolorApiConstants.viewStub1Id;
        ViewStub viewStub1 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub2Id;
        ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout6Id;
        FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout6 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout7Id;
        FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout7 == null) {
          break missingId;
        }

        id = DranolorApiConstants.customOverlayViewId;
        GameCustomOverlayView customOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (customOverlayView == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout8Id;
        FrameLayout frameLayout8 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout8 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout9Id;
        FrameLayout frameLayout9 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout9 == null) {
          break missingId;
        }

        id = DranolorApiConstants.repeatClickViewId;
        GiftRepeatClickView repeatClickView = ViewBindings.findChildViewById(rootView, id);
        if (repeatClickView == null) {
          break missingId;
        }

        id = DranolorApiConstants.heartViewId;
        PublicLiveHeartView heartView = ViewBindings.findChildViewById(rootView, id);
        if (heartView == null) {
          break missingId;
        }

        // Looked up as a plain View because it is handed on to a nested binding rather than stored
        // directly. Any class of view under this id passes the null check.
        id = DranolorApiConstants.addPlaymateGuideBindingId;
        View addPlaymateGuideView = ViewBindings.findChildViewById(rootView, id);
        if (addPlaymateGuideView == null) {
          break missingId;
        }
        // Runs only after the null check above, so the nested bind never receives null. Its
        // result, not the bare view, becomes the field passed to the constructor.
        WeakGuideAddPlaymateInRoomBinding addPlaymateGuideBinding = WeakGuideAddPlaymateInRoomBinding.bind(addPlaymateGuideView);

        id = DranolorApiConstants.inputViewId;
        PublicLiveInputView inputView = ViewBindings.findChildViewById(rootView, id);
        if (inputView == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView1Id;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView2Id;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView3Id;
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView4Id;
        ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
        if (imageView4 == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView5Id;
        ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
        if (imageView5 == null) {
          break missingId;
        }

        id = DranolorApiConstants.imageView6Id;
        ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
        if (imageView6 == null) {
          break missingId;
        }

        id = DranolorApiConstants.butlerEntryViewId;
        JhButlerEntryView butlerEntryView = ViewBindings.findChildViewById(rootView, id);
        if (butlerEntryView == null) {
          break missingId;
        }

        id = DranolorApiConstants.moveFrameLayoutId;
        MoveFrameLayout moveFrameLayout = ViewBindings.findChildViewById(rootView, id);
        if (moveFrameLayout == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout10Id;
        FrameLayout frameLayout10 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout10 == null) {
          break missingId;
        }

        id = DranolorApiConstants.ktvPopularRankViewId;
        PublicLiveKtvPopularRankView ktvPopularRankView = ViewBindings.findChildViewById(rootView, id);
        if (ktvPopularRankView == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout11Id;
        FrameLayout frameLayout11 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout11 == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout12Id;
        FrameLayout frameLayout12 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout12 == null) {
          break missingId;
        }

        // The second lookup of a FamilyRoomListEnterView, under its own id. Finding the first one
        // does not satisfy this check; both views must exist.
        id = DranolorApiConstants.familyRoomListEnterView2Id;
        FamilyRoomListEnterView familyRoomListEnterView2 = ViewBindings.findChildViewById(rootView, id);
        if (familyRoomListEnterView2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.taskInfoEnterViewId;
        PublicLiveTaskInfoEnterView taskInfoEnterView = ViewBindings.findChildViewById(rootView, id);
        if (taskInfoEnterView == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateConstraintLayoutId;
        StateConstraintLayout stateConstraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (stateConstraintLayout == null) {
          break missingId;
        }

        id = DranolorApiConstants.linearLayoutId;
        LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
        if (linearLayout == null) {
          break missingId;
        }

        // Any view class satisfies this lookup, because the local is declared as View, so the only
        // way it can fail is a missing id.
        id = DranolorApiConstants.view1Id;
        View view1 = ViewBindings.findChildViewById(rootView, id);
        if (view1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.memberListViewId;
        PublicLiveMemberListView memberListView = ViewBindings.findChildViewById(rootView, id);
        if (memberListView == null) {
          break missingId;
        }

        id = DranolorApiConstants.messageViewId;
        PublicLiveMessageView messageView = ViewBindings.findChildViewById(rootView, id);
        if (messageView == null) {
          break missingId;
        }

        id = DranolorApiConstants.midAutumnBoxViewId;
        MidAutumnBoxView midAutumnBoxView = ViewBindings.findChildViewById(rootView, id);
        if (midAutumnBoxView == null) {
          break missingId;
        }

        id = DranolorApiConstants.mountEffectViewId;
        PublicLiveMountEffectView mountEffectView = ViewBindings.findChildViewById(rootView, id);
        if (mountEffectView == null) {
          break missingId;
        }

        id = DranolorApiConstants.musicPlayViewId;
        PublicLiveMusicPlayView musicPlayView = ViewBindings.findChildViewById(rootView, id);
        if (musicPlayView == null) {
          break missingId;
        }

        id = DranolorApiConstants.redPeldeTiaCountDownViewId;
        PublicLiveRedPeldeTiaCountDownViewNewYear redPeldeTiaCountDownView = ViewBindings.findChildViewById(rootView, id);
        if (redPeldeTiaCountDownView == null) {
          break missingId;
        }

        id = DranolorApiConstants.peldeTiaCountDownScreenViewId;
        PublicLivePeldeTiaCountDownScreenView peldeTiaCountDownScreenView = ViewBindings.findChildViewById(rootView, id);
        if (peldeTiaCountDownScreenView == null) {
          break missingId;
        }

        id = DranolorApiConstants.pkFamilyCountDownViewId;
        PKFamilyCountDownView pkFamilyCountDownView = ViewBindings.findChildViewById(rootView, id);
        if (pkFamilyCountDownView == null) {
          break missingId;
        }

        id = DranolorApiConstants.pretendCpAnnounceContainerId;
        PublicLivePretendCpAnnounceEffectContainer pretendCpAnnounceContainer = ViewBindings.findChildViewById(rootView, id);
        if (pretendCpAnnounceContainer == null) {
          break missingId;
        }

        id = DranolorApiConstants.constraintLayoutId;
        ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub4Id;
        ViewStub viewStub4 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub4 == null) {
          break missingId;
        }

        id = DranolorApiConstants.heartQuickRewardViewId;
        PublicLiveHeartQuickRewardView heartQuickRewardView = ViewBindings.findChildViewById(rootView, id);
        if (heartQuickRewardView == null) {
          break missingId;
        }

        id = DranolorApiConstants.redEnvelopeViewId;
        PublicLiveRedEnvelopeView redEnvelopeView = ViewBindings.findChildViewById(rootView, id);
        if (redEnvelopeView == null) {
          break missingId;
        }

        id = DranolorApiConstants.spaceId;
        Space space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
          break missingId;
        }

        id = DranolorApiConstants.rightEntryBannerViewId;
        RightEntryBannerView rightEntryBannerView = ViewBindings.findChildViewById(rootView, id);
        if (rightEntryBannerView == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateTextView1Id;
        StateTextView stateTextView1 = ViewBindings.findChildViewById(rootView, id);
        if (stateTextView1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.textView1Id;
        TextView textView1 = ViewBindings.findChildViewById(rootView, id);
        if (textView1 == null) {
          break missingId;
        }

        id = DranolorApiConstants.roomRewardViewId;
        RoomRewardView roomRewardView = ViewBindings.findChildViewById(rootView, id);
        if (roomRewardView == null) {
          break missingId;
        }

        // This id and the next come from the module's R.id class. The lookup, the null check and
        // the failure message work the same as for the ids taken from DranolorApiConstants.
        id = com.cydanix.dranolor.dranolor_api.R.id.roomRewardTVId;
        TextView roomRewardTV = ViewBindings.findChildViewById(rootView, id);
        if (roomRewardTV == null) {
          break missingId;
        }

        id = com.cydanix.dranolor.dranolor_api.R.id.roomRewardTipsId;
        ImageView roomRewardTips = ViewBindings.findChildViewById(rootView, id);
        if (roomRewardTips == null) {
          break missingId;
        }

        id = DranolorApiConstants.recyclerViewId;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = DranolorApiConstants.topViewId;
        PublicLiveTopView topView = ViewBindings.findChildViewById(rootView, id);
        if (topView == null) {
          break missingId;
        }

        id = DranolorApiConstants.ttGameOverlayViewId;
        TTGameOverlayView ttGameOverlayView = ViewBindings.findChildViewById(rootView, id);
        if (ttGameOverlayView == null) {
          break missingId;
        }

        id = DranolorApiConstants.textView2Id;
        TextView textView2 = ViewBindings.findChildViewById(rootView, id);
        if (textView2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.textView3Id;
        TextView textView3 = ViewBindings.findChildViewById(rootView, id);
        if (textView3 == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateTextView2Id;
        StateTextView stateTextView2 = ViewBindings.findChildViewById(rootView, id);
        if (stateTextView2 == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateTextView3Id;
        StateTextView stateTextView3 = ViewBindings.findChildViewById(rootView, id);
        if (stateTextView3 == null) {
          break missingId;
        }

        id = DranolorApiConstants.stateTextView4Id;
        StateTextView stateTextView4 = ViewBindings.findChildViewById(rootView, id);
        if (stateTextView4 == null) {
          break missingId;
        }

        // viewStub3 is looked up after stateTextView4, while viewStub4 was looked up well before
        // it. This matches the field order rather than the numbering. When adding or moving a
        // view, keep the field list, the constructor parameters, this lookup sequence and the
        // constructor call in the same order.
        id = DranolorApiConstants.viewStub3Id;
        ViewStub viewStub3 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub3 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub5Id;
        ViewStub viewStub5 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub5 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub6Id;
        ViewStub viewStub6 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub6 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub7Id;
        ViewStub viewStub7 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub7 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub8Id;
        ViewStub viewStub8 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub8 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub9Id;
        ViewStub viewStub9 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub9 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub10Id;
        ViewStub viewStub10 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub10 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub11Id;
        ViewStub viewStub11 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub11 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub12Id;
        ViewStub viewStub12 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub12 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub13Id;
        ViewStub viewStub13 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub13 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub14Id;
        ViewStub viewStub14 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub14 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub15Id;
        ViewStub viewStub15 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub15 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub16Id;
        ViewStub viewStub16 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub16 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub17Id;
        ViewStub viewStub17 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub17 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub18Id;
        ViewStub viewStub18 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub18 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub19Id;
        ViewStub viewStub19 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub19 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub20Id;
        ViewStub viewStub20 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub20 == null) {
          break missingId;
        }

        id = DranolorApiConstants.viewStub21Id;
        ViewStub viewStub21 = ViewBindings.findChildViewById(rootView, id);
        if (viewStub21 == null) {
          break missingId;
        }

        id = DranolorApiConstants.weddingBlessValueViewId;
        PublicLiveWeddingBlessValueView weddingBlessValueView = ViewBindings.findChildViewById(rootView, id);
        if (weddingBlessValueView == null) {
          break missingId;
        }

        id = DranolorApiConstants.frameLayout13Id;
        FrameLayout frameLayout13 = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout13 == null) {
          break missingId;
        }

        id = DranolorApiConstants.gameBackgroundId;
        FrameLayout gameBackground = ViewBindings.findChildViewById(rootView, id);
        if (gameBackground == null) {
          break missingId;
        }

        // This is the last lookup. Reaching the return below means every id before it found a view
        // of its declared type.
        id = DranolorApiConstants.giftAnchorViewId;
        View giftAnchorView = ViewBindings.findChildViewById(rootView, id);
        if (giftAnchorView == null) {
          break missingId;
        }

        // Arguments are positional and must line up exactly with the constructor's parameter list.
        // Several neighbours share a type, such as the runs of ViewStubs and StateTextViews, so a
        // swap compiles and silently binds a field to the wrong view. The cast of rootView here is
        // the only check that the root is a RelativeLayout.
        return new FragmentPublicLiveBinding((RelativeLayout) rootView, activityBannerView,
            addApplyView, stateLinearLayout, bannerView, littleBaoJunView, bottomGameView,
            svgaImageView, frameLayout1, frameLayout2, ktvEncourageView, enterViewContainer,
            familyRedPackageView, familyRoomListEnterView, frameLayout3, frameLayout4, frameLayout5, arrowView,
            dragFrameLayout, fleetTaskEnterView, viewStub1, viewStub2, frameLayout6, frameLayout7,
            customOverlayView, frameLayout8, frameLayout9, repeatClickView, heartView,
            addPlaymateGuideBinding, inputView, imageView1, imageView2, imageView3, imageView4,
            imageView5, imageView6, butlerEntryView, moveFrameLayout, frameLayout10,
            ktvPopularRankView, frameLayout11, frameLayout12, familyRoomListEnterView2,
            taskInfoEnterView, stateConstraintLayout, linearLayout, view1, memberListView,
            messageView, midAutumnBoxView, mountEffectView, musicPlayView, redPeldeTiaCountDownView,
            peldeTiaCountDownScreenView, pkFamilyCountDownView, pretendCpAnnounceContainer,
            constraintLayout, viewStub4, heartQuickRewardView, redEnvelopeView, space,
            rightEntryBannerView, stateTextView1, textView1, roomRewardView, roomRewardTV, roomRewardTips,
            recyclerView, topView,
            ttGameOverlayView, textView2, textView3, stateTextView2, stateTextView3, stateTextView4,
            viewStub3, viewStub5, viewStub6, viewStub7, viewStub8, viewStub9, viewStub10,
            viewStub11, viewStub12, viewStub13, viewStub14, viewStub15, viewStub16, viewStub17,
            viewStub18, viewStub19, viewStub20, viewStub21, weddingBlessValueView, frameLayout13,
            gameBackground, giftAnchorView);
      }
      // Reached only through a break, with id naming the lookup that failed. getResourceName turns
      // the id into a package:type/entry string for the message, and throws
      // Resources.NotFoundException instead if the id is not a known resource.
      String missingId = rootView.getResources().getResourceName(id);
      // The views found before the failure are dropped, and no binding object has been created.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
