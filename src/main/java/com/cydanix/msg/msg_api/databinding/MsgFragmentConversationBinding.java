/*
 * Binds the views of one inflated layout to typed final fields, so callers can reach each view
 * without searching the tree themselves. `inflate` builds the tree from the layout resource,
 * optionally adds it to a parent, and hands the root to `bind`. `bind` looks up each required
 * child by its `ResourceIds` id. It stops at the first id that is absent and throws a
 * `NullPointerException` naming that id; otherwise it passes all found views to the constructor.
 * The constructor stores those views and also resolves a set of optional views with
 * `findViewById`, which can leave those fields null. The root must be a `RelativeLayout`, since
 * `bind` casts it and `getRoot` returns it as that type.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.msg.msg_api.view.ChatLiveGuideCardView;
import com.cydanix.msg.msg_api.view.ConversationHeaderCardView;
import com.cydanix.msg.msg_api.view.MessageEmojiView;
import com.cydanix.msg.msg_api.view.MessageInputView;
import com.cydanix.msg.msg_api.view.RelationTitleBarView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.UikitSlideHideView;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import app.res.values.ResourceIds;
import app.res.values.ValueIdsSeptenary;

public final class MsgFragmentConversationBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value `getRoot` returns; `bind` passes the same cast
     * object here and as `relativeLayoutOne`, so both fields point at one view.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView iconImageOne;

    @NonNull
    public final ChatLiveGuideCardView chatLiveGuideCard;

    @NonNull
    public final ConstraintLayout contentLayoutOne;

    @NonNull
    public final FrameLayout frameLayoutOne;

    @NonNull
    public final FrameLayout frameLayoutTwo;

    @NonNull
    public final FrameLayout frameLayoutThree;

    @NonNull
    public final ConversationHeaderCardView conversationHeaderCard;

    @NonNull
    public final UikitSlideHideView slideHideView;

    @NonNull
    public final ImageView iconImageTwo;

    @NonNull
    public final ImageView iconImageThree;

    @NonNull
    public final ImageView iconImageFour;

    @NonNull
    public final ImageView iconImageFive;

    @NonNull
    public final ImageView iconImageSix;

    @NonNull
    public final ImageView iconImageSeven;

    @NonNull
    public final ImageView iconImageEight;

    @NonNull
    public final ImageView iconImageNine;

    @NonNull
    public final UiKitAvatarView avatarView;

    @NonNull
    public final ImageView iconImageTen;

    @NonNull
    public final ImageView iconImageEleven;

    @NonNull
    public final ImageView iconImageTwelve;

    @NonNull
    public final ConstraintLayout contentLayoutTwo;

    @NonNull
    public final FrameLayout frameLayoutFour;

    @NonNull
    public final FrameLayout frameLayoutFive;

    @NonNull
    public final LinearLayout linearLayoutOne;

    /**
     * Filled not by a child lookup but by the root itself cast to `RelativeLayout`, so when built
     * through `bind` it is the same object as `rootView`.
     */
    @NonNull
    public final RelativeLayout relativeLayoutOne;

    @NonNull
    public final ConstraintLayout contentLayoutThree;

    @NonNull
    public final ConstraintLayout contentLayoutFour;

    @NonNull
    public final ConstraintLayout contentLayoutFive;

    @NonNull
    public final LinearLayout linearLayoutTwo;

    @NonNull
    public final LinearLayout linearLayoutThree;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final MessageInputView messageInputView;

    @NonNull
    public final StateLinearLayout stateLinearLayout;

    @NonNull
    public final RelationTitleBarView relationTitleBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final FrameLayout frameLayoutSix;

    @NonNull
    public final RelativeLayout relativeLayoutTwo;

    @NonNull
    public final RelativeLayout relativeLayoutThree;

    @NonNull
    public final UiKitSVGAImageView svgaImageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textViewOne;

    @NonNull
    public final TextView textViewTwo;

    @NonNull
    public final TextView textViewThree;

    @NonNull
    public final TextView textViewFour;

    @NonNull
    public final TextView textViewFive;

    @NonNull
    public final TextView textViewSix;

    @NonNull
    public final TextView textViewSeven;

    @NonNull
    public final TextView textViewEight;

    @NonNull
    public final TextView textViewNine;

    @NonNull
    public final TextView textViewTen;

    // Views the fragment looks up by their own ids (not bound by bind).
    public final View aiContentLayout;
    public final View aiChatEntry;
    public final View bottomFloatView;
    public final View cpSpaceEntry;
    public final View defaultWaveIcon;
    public final View feedbackView;
    public final View highRiskHintLayout;
    public final View intimacyView;
    public final View relationCardContainer;
    public final View relationCardContent;
    public final View reportHintLayout;
    public final View riskHintView;
    /**
     * Declared with concrete types, unlike the `View` fields above, so the constructor's generic
     * `findViewById` call is inferred to this type and cast to it; a view with this id of another
     * class fails with `ClassCastException` during construction.
     */
    public final TextView aiContentText;
    public final MessageEmojiView messageEmojiContainer;

    public MsgFragmentConversationBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView iconImageOne,
            @NonNull ChatLiveGuideCardView chatLiveGuideCard,
            @NonNull ConstraintLayout contentLayoutOne, @NonNull FrameLayout frameLayoutOne,
            @NonNull FrameLayout frameLayoutTwo, @NonNull FrameLayout frameLayoutThree,
            @NonNull ConversationHeaderCardView conversationHeaderCard,
            @NonNull UikitSlideHideView slideHideView, @NonNull ImageView iconImageTwo,
            @NonNull ImageView iconImageThree, @NonNull ImageView iconImageFour,
            @NonNull ImageView iconImageFive, @NonNull ImageView iconImageSix,
            @NonNull ImageView iconImageSeven, @NonNull ImageView iconImageEight,
            @NonNull ImageView iconImageNine, @NonNull UiKitAvatarView avatarView,
            @NonNull ImageView iconImageTen, @NonNull ImageView iconImageEleven,
            @NonNull ImageView iconImageTwelve, @NonNull ConstraintLayout contentLayoutTwo,
            @NonNull FrameLayout frameLayoutFour, @NonNull FrameLayout frameLayoutFive,
            @NonNull LinearLayout linearLayoutOne, @NonNull RelativeLayout relativeLayoutOne,
            @NonNull ConstraintLayout contentLayoutThree,
            @NonNull ConstraintLayout contentLayoutFour,
            @NonNull ConstraintLayout contentLayoutFive, @NonNull LinearLayout linearLayoutTwo,
            @NonNull LinearLayout linearLayoutThree, @NonNull UiKitLoadingView loadingView,
            @NonNull MessageInputView messageInputView,
            @NonNull StateLinearLayout stateLinearLayout,
            @NonNull RelationTitleBarView relationTitleBar, @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout frameLayoutSix, @NonNull RelativeLayout relativeLayoutTwo,
            @NonNull RelativeLayout relativeLayoutThree, @NonNull UiKitSVGAImageView svgaImageView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textViewOne,
            @NonNull TextView textViewTwo, @NonNull TextView textViewThree,
            @NonNull TextView textViewFour, @NonNull TextView textViewFive,
            @NonNull TextView textViewSix, @NonNull TextView textViewSeven,
            @NonNull TextView textViewEight, @NonNull TextView textViewNine,
            @NonNull TextView textViewTen) {
        // Each parameter goes to the field of the same name; none of these assignments reads
        // another field, so their relative order does not matter.
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.iconImageOne = iconImageOne;
        this.chatLiveGuideCard = chatLiveGuideCard;
        this.contentLayoutOne = contentLayoutOne;
        this.frameLayoutOne = frameLayoutOne;
        this.frameLayoutTwo = frameLayoutTwo;
        this.frameLayoutThree = frameLayoutThree;
        this.conversationHeaderCard = conversationHeaderCard;
        this.slideHideView = slideHideView;
        this.iconImageTwo = iconImageTwo;
        this.iconImageThree = iconImageThree;
        this.iconImageFour = iconImageFour;
        this.iconImageFive = iconImageFive;
        this.iconImageSix = iconImageSix;
        this.iconImageSeven = iconImageSeven;
        this.iconImageEight = iconImageEight;
        this.iconImageNine = iconImageNine;
        this.avatarView = avatarView;
        this.iconImageTen = iconImageTen;
        this.iconImageEleven = iconImageEleven;
        this.iconImageTwelve = iconImageTwelve;
        this.contentLayoutTwo = contentLayoutTwo;
        this.frameLayoutFour = frameLayoutFour;
        this.frameLayoutFive = frameLayoutFive;
        this.linearLayoutOne = linearLayoutOne;
        this.relativeLayoutOne = relativeLayoutOne;
        this.contentLayoutThree = contentLayoutThree;
        this.contentLayoutFour = contentLayoutFour;
        this.contentLayoutFive = contentLayoutFive;
        this.linearLayoutTwo = linearLayoutTwo;
        this.linearLayoutThree = linearLayoutThree;
        this.loadingView = loadingView;
        this.messageInputView = messageInputView;
        this.stateLinearLayout = stateLinearLayout;
        this.relationTitleBar = relationTitleBar;
        this.recyclerView = recyclerView;
        this.frameLayoutSix = frameLayoutSix;
        this.relativeLayoutTwo = relativeLayoutTwo;
        this.relativeLayoutThree = relativeLayoutThree;
        this.svgaImageView = svgaImageView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textViewOne = textViewOne;
        this.textViewTwo = textViewTwo;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.textViewSeven = textViewSeven;
        this.textViewEight = textViewEight;
        this.textViewNine = textViewNine;
        this.textViewTen = textViewTen;
        // `findViewById` searches `rootView` and all its descendants and returns null when no view
        // carries the id, so unlike the fields above, these may be null and callers must check
        // before use. If an id occurs more than once in the tree, the first match in the traversal
        // wins. These ids come from `com.mltech.cyrerex.R` rather than `ResourceIds`, and no
        // missing-id check follows them.
        this.aiContentLayout = rootView.findViewById(com.mltech.cyrerex.R.id.aiContentLayout);
        this.aiChatEntry = rootView.findViewById(com.mltech.cyrerex.R.id.aiChatEntry);
        this.bottomFloatView = rootView.findViewById(com.mltech.cyrerex.R.id.bottomFloatView);
        this.cpSpaceEntry = rootView.findViewById(com.mltech.cyrerex.R.id.cpSpaceEntry);
        this.defaultWaveIcon = rootView.findViewById(com.mltech.cyrerex.R.id.defaultWaveIcon);
        this.feedbackView = rootView.findViewById(com.mltech.cyrerex.R.id.feedbackView);
        this.highRiskHintLayout = rootView.findViewById(com.mltech.cyrerex.R.id.highRiskHintLayout);
        this.intimacyView = rootView.findViewById(com.mltech.cyrerex.R.id.intimacyView);
        this.relationCardContainer = rootView.findViewById(com.mltech.cyrerex.R.id.relationCardContainer);
        this.relationCardContent = rootView.findViewById(com.mltech.cyrerex.R.id.relationCardContent);
        this.reportHintLayout = rootView.findViewById(com.mltech.cyrerex.R.id.reportHintLayout);
        this.riskHintView = rootView.findViewById(com.mltech.cyrerex.R.id.riskHintView);
        // The result is cast to `TextView` by inference here, so the view carrying this id must be
        // a `TextView` or a subclass, or construction throws.
        this.aiContentText = rootView.findViewById(com.mltech.cyrerex.R.id.aiContentText);
        // Same inferred cast, here to `MessageEmojiView`; a null result passes through the cast
        // unchanged and is stored as null.
        this.messageEmojiContainer = rootView.findViewById(com.mltech.cyrerex.R.id.messageEmojiContainer);
    }

    /**
     * Narrows `ViewBinding`'s `View` return type to `RelativeLayout`, so callers can use
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root, not a fresh lookup, so repeated calls give the same instance.
        return rootView;
    }

    /**
     * Creates the tree and binds it in one step. For example, `inflate(inflater, container,
     * false)` yields a detached tree whose root layout params come from `container`, while
     * `inflate(inflater, null, true)` reaches `addView` on a null parent and throws, because
     * attaching needs a parent.
     */
    @NonNull
    public static MsgFragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` is always false here, so `inflate` returns the layout's own root rather
        // than the parent; passing `parent` still lets the inflater build the root's layout params
        // from the parent's type.
        View root = inflater.inflate(ValueIdsSeptenary.msgFragmentConversation, parent, false);
        // Attaching is done by hand after inflation, so the root keeps the layout params built
        // above; with `attachToParent` true, `parent` must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        // `bind` runs after any attach, so if a required view is missing the exception is thrown
        // after the root has already been added to `parent`, and it stays there.
        return bind(root);
    }

    /**
     * Checks the given tree against the layout's required views. Each lookup uses
     * `ViewBindings.findChildViewById`, which searches beneath `rootView` but skips `rootView`
     * itself, then casts to the field type. A view with the right id but another class ends in
     * `ClassCastException` rather than the missing-id message.
     */
    @NonNull
    public static MsgFragmentConversationBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one ends the lookup with its id.
        int id;
        // Labelled block: each `break missingId` jumps just past its closing brace with `id` still
        // holding the id that was not found, while a complete pass returns from inside the block
        // and never reaches the throw.
        missingId: {
            // `id` is assigned before each lookup so that, on a break, it names exactly the view
            // that failed.
            id = ResourceIds.containerLayoutId;
            // Casting null is allowed in Java, so an absent view reaches the null check below
            // instead of failing here.
            ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // Lookup order decides which id is reported. For example, if `containerLayout` is
            // found but this view is absent, the block breaks here, the exception names this id,
            // and views further down are never searched.
            id = ResourceIds.iconImageOneId;
            ImageView iconImageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageOne == null) {
                break missingId;
            }

            id = ResourceIds.chatLiveGuideCardId;
            ChatLiveGuideCardView chatLiveGuideCard = (ChatLiveGuideCardView) ViewBindings.findChildViewById(rootView, id);
            if (chatLiveGuideCard == null) {
                break missingId;
            }

            id = ResourceIds.contentLayoutOneId;
            ConstraintLayout contentLayoutOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutOne == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutOneId;
            FrameLayout frameLayoutOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutOne == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutTwoId;
            FrameLayout frameLayoutTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutThreeId;
            FrameLayout frameLayoutThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutThree == null) {
                break missingId;
            }

            id = ResourceIds.conversationHeaderCardId;
            ConversationHeaderCardView conversationHeaderCard = (ConversationHeaderCardView) ViewBindings.findChildViewById(rootView, id);
            if (conversationHeaderCard == null) {
                break missingId;
            }

            id = ResourceIds.slideHideViewId;
            UikitSlideHideView slideHideView = (UikitSlideHideView) ViewBindings.findChildViewById(rootView, id);
            if (slideHideView == null) {
                break missingId;
            }

            id = ResourceIds.iconImageTwoId;
            ImageView iconImageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageTwo == null) {
                break missingId;
            }

            id = ResourceIds.iconImageThreeId;
            ImageView iconImageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageThree == null) {
                break missingId;
            }

            id = ResourceIds.iconImageFourId;
            ImageView iconImageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageFour == null) {
                break missingId;
            }

            id = ResourceIds.iconImageFiveId;
            ImageView iconImageFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageFive == null) {
                break missingId;
            }

            id = ResourceIds.iconImageSixId;
            ImageView iconImageSix = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageSix == null) {
                break missingId;
            }

            id = ResourceIds.iconImageSevenId;
            ImageView iconImageSeven = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageSeven == null) {
                break missingId;
            }

            id = ResourceIds.iconImageEightId;
            ImageView iconImageEight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageEight == null) {
                break missingId;
            }

            id = ResourceIds.iconImageNineId;
            ImageView iconImageNine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageNine == null) {
                break missingId;
            }

            id = ResourceIds.avatarViewId;
            UiKitAvatarView avatarView = (UiKitAvatarView) ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = ResourceIds.iconImageTenId;
            ImageView iconImageTen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageTen == null) {
                break missingId;
            }

            id = ResourceIds.iconImageElevenId;
            ImageView iconImageEleven = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageEleven == null) {
                break missingId;
            }

            id = ResourceIds.iconImageTwelveId;
            ImageView iconImageTwelve = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageTwelve == null) {
                break missingId;
            }

            id = ResourceIds.contentLayoutTwoId;
            ConstraintLayout contentLayoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutFourId;
            FrameLayout frameLayoutFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutFour == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutFiveId;
            FrameLayout frameLayoutFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutFive == null) {
                break missingId;
            }

            id = ResourceIds.linearLayoutOneId;
            LinearLayout linearLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutOne == null) {
                break missingId;
            }

            // The root is cast, not looked up, because `findChildViewById` never returns
            // `rootView` itself. If `rootView` is not a `RelativeLayout`, this throws
            // `ClassCastException` with no missing-id message. `id` is not assigned here and keeps
            // its last value until the next lookup; no break follows this line, so that value is
            // never reported from here.
            RelativeLayout relativeLayoutOne = (RelativeLayout) rootView;

            // Lookups resume after the root cast; `id` is reassigned first, so a break from here
            // on reports this id, not the previous one.
            id = ResourceIds.contentLayoutThreeId;
            ConstraintLayout contentLayoutThree = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutThree == null) {
                break missingId;
            }

            id = ResourceIds.contentLayoutFourId;
            ConstraintLayout contentLayoutFour = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutFour == null) {
                break missingId;
            }

            id = ResourceIds.contentLayoutFiveId;
            ConstraintLayout contentLayoutFive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayoutFive == null) {
                break missingId;
            }

            id = ResourceIds.linearLayoutTwoId;
            LinearLayout linearLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.linearLayoutThreeId;
            LinearLayout linearLayoutThree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutThree == null) {
                break missingId;
            }

            id = ResourceIds.loadingViewId;
            UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.messageInputViewId;
            MessageInputView messageInputView = (MessageInputView) ViewBindings.findChildViewById(rootView, id);
            if (messageInputView == null) {
                break missingId;
            }

            id = ResourceIds.stateLinearLayoutId;
            StateLinearLayout stateLinearLayout = (StateLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stateLinearLayout == null) {
                break missingId;
            }

            id = ResourceIds.relationTitleBarId;
            RelationTitleBarView relationTitleBar = (RelationTitleBarView) ViewBindings.findChildViewById(rootView, id);
            if (relationTitleBar == null) {
                break missingId;
            }

            id = ResourceIds.recyclerViewId;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ResourceIds.frameLayoutSixId;
            FrameLayout frameLayoutSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutSix == null) {
                break missingId;
            }

            id = ResourceIds.relativeLayoutTwoId;
            RelativeLayout relativeLayoutTwo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutTwo == null) {
                break missingId;
            }

            id = ResourceIds.relativeLayoutThreeId;
            RelativeLayout relativeLayoutThree = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayoutThree == null) {
                break missingId;
            }

            id = ResourceIds.svgaImageViewId;
            UiKitSVGAImageView svgaImageView = (UiKitSVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImageView == null) {
                break missingId;
            }

            id = ResourceIds.swipeRefreshLayoutId;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = ResourceIds.textViewOneId;
            TextView textViewOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOne == null) {
                break missingId;
            }

            id = ResourceIds.textViewTwoId;
            TextView textViewTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTwo == null) {
                break missingId;
            }

            id = ResourceIds.textViewThreeId;
            TextView textViewThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewThree == null) {
                break missingId;
            }

            id = ResourceIds.textViewFourId;
            TextView textViewFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFour == null) {
                break missingId;
            }

            id = ResourceIds.textViewFiveId;
            TextView textViewFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewFive == null) {
                break missingId;
            }

            id = ResourceIds.textViewSixId;
            TextView textViewSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSix == null) {
                break missingId;
            }

            id = ResourceIds.textViewSevenId;
            TextView textViewSeven = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSeven == null) {
                break missingId;
            }

            id = ResourceIds.textViewEightId;
            TextView textViewEight = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewEight == null) {
                break missingId;
            }

            id = ResourceIds.textViewNineId;
            TextView textViewNine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNine == null) {
                break missingId;
            }

            // Last required lookup; when it succeeds, control falls through to the return below
            // and the throw after the block is skipped.
            id = ResourceIds.textViewTenId;
            TextView textViewTen = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTen == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. `relativeLayoutOne` goes in twice, as the
            // root and as its own field. Arguments must match the constructor's parameter order
            // exactly, because many parameters share a type and a swapped pair would still compile
            // while binding the wrong views.
            return new MsgFragmentConversationBinding(relativeLayoutOne, containerLayout,
                    iconImageOne, chatLiveGuideCard, contentLayoutOne, frameLayoutOne,
                    frameLayoutTwo, frameLayoutThree, conversationHeaderCard, slideHideView,
                    iconImageTwo, iconImageThree, iconImageFour, iconImageFive, iconImageSix,
                    iconImageSeven, iconImageEight, iconImageNine, avatarView, iconImageTen,
                    iconImageEleven, iconImageTwelve, contentLayoutTwo, frameLayoutFour,
                    frameLayoutFive, linearLayoutOne, relativeLayoutOne, contentLayoutThree,
                    contentLayoutFour, contentLayoutFive, linearLayoutTwo, linearLayoutThree,
                    loadingView, messageInputView, stateLinearLayout, relationTitleBar, recyclerView,
                    frameLayoutSix, relativeLayoutTwo, relativeLayoutThree, svgaImageView,
                    swipeRefreshLayout, textViewOne, textViewTwo, textViewThree, textViewFour,
                    textViewFive, textViewSix, textViewSeven, textViewEight, textViewNine,
                    textViewTen);
        }
        // Reached only through a break; turns the numeric id into its `package:type/name` form for
        // the message, and `getResourceName` throws `Resources.NotFoundException` if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a `NullPointerException` carrying the resource
        // name; callers that want to tolerate a layout without some view have to catch it around
        // `bind` or `inflate`.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
