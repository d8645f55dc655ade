/*
 * Wraps one inflated screen layout and hands out typed, non-null references to 49 of its child
 * views plus the root. The static inflate method inflates the layout named by
 * LayoutIds.fragmentFamilySquare. It can attach the result to a parent, then passes the root to
 * bind. bind looks up every child by an id held in DranolorApiConstants and casts it to the
 * field's declared type. It throws as soon as one id is not found, so the constructor only runs
 * once every lookup has succeeded. After that the binding is fixed: all fields are final, and
 * getRoot returns the same root view for the binding's whole life.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants;
import app.ids.LayoutIds;
import com.daltavia.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.core.uikit.view.stateview.StateTextView;

/**
 * @brief 家族广场视图绑定。
 */
public final class FragmentFamilySquareBinding implements ViewBinding {

    /**
     * Holds the view that was passed to bind. bind casts it to ConstraintLayout only after all
     * child lookups have passed, so a layout whose top view is another class fails last, with a
     * ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, and bind does no cast for it, so any view class carrying this id is
     * accepted; the same holds for dividerBottom.
     */
    @NonNull public final View headerDivider;
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * bind casts the found view to StateConstraintLayout, so the layout must use that class or a
     * subclass for this id; the same rule applies to squareStateLayout and emptyStateLayout.
     */
    @NonNull public final StateConstraintLayout memberStateLayout;
    @NonNull public final StateConstraintLayout squareStateLayout;
    @NonNull public final ConstraintLayout bannerLayout;
    @NonNull public final ConstraintLayout tabLayout;
    @NonNull public final ConstraintLayout listLayout;
    @NonNull public final StateConstraintLayout emptyStateLayout;
    /**
     * Cast to FlexboxLayout from the Google flexbox library; a plain layout under this id would
     * fail the cast in bind.
     */
    @NonNull public final FlexboxLayout tagFlexLayout;
    @NonNull public final FrameLayout avatarFrame;
    /**
     * coverImage and avatarImage are typed as the Material ShapeableImageView, while the ten icon
     * fields below use plain ImageView. Changing any of them means changing the field, the
     * constructor parameter and the cast in bind together.
     */
    @NonNull public final ShapeableImageView coverImage;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final ImageView badgeIcon;
    @NonNull public final ImageView crownIcon;
    @NonNull public final ImageView shareIcon;
    @NonNull public final ImageView likeIcon;
    @NonNull public final ImageView commentIcon;
    @NonNull public final ImageView moreIcon;
    @NonNull public final ImageView backIcon;
    @NonNull public final ImageView searchIcon;
    @NonNull public final ImageView giftIcon;
    @NonNull public final ImageView closeIcon;
    /**
     * actionRow, headerRow and footerRow differ in layout class (LinearLayout versus
     * RelativeLayout); each cast in bind must match the class the layout declares for that id.
     */
    @NonNull public final LinearLayout actionRow;
    @NonNull public final RelativeLayout headerRow;
    @NonNull public final RelativeLayout footerRow;
    /**
     * Only the reference is stored here; nothing in this binding sets an adapter or layout
     * manager, so the list shows nothing until some other code does.
     */
    @NonNull public final RecyclerView squareRecyclerView;
    @NonNull public final TextView titleText;
    /**
     * Text fields mix TextView and StateTextView: subtitle, price, count, follow, state, detail,
     * report, action, cancel, more and tip are StateTextView, the other ten are TextView. Each
     * field's type is exactly what bind casts to.
     */
    @NonNull public final StateTextView subtitleText;
    @NonNull public final TextView infoText;
    @NonNull public final TextView descriptionText;
    @NonNull public final StateTextView priceText;
    @NonNull public final StateTextView countText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView levelText;
    @NonNull public final TextView rankText;
    @NonNull public final TextView memberCountText;
    @NonNull public final StateTextView followButton;
    @NonNull public final StateTextView stateText;
    @NonNull public final StateTextView detailText;
    @NonNull public final StateTextView reportButton;
    @NonNull public final StateTextView actionText;
    @NonNull public final StateTextView cancelButton;
    @NonNull public final StateTextView moreButton;
    @NonNull public final StateTextView tipText;
    @NonNull public final TextView hintText;
    @NonNull public final TextView noticeText;
    @NonNull public final TextView emptyText;
    @NonNull public final View dividerBottom;
    /**
     * Last field in declaration, constructor and lookup order; keeping those three orders in step
     * makes the positional constructor call in bind easy to check.
     */
    @NonNull public final ViewPager squarePager;

    public FragmentFamilySquareBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View headerDivider,
            @NonNull ConstraintLayout contentLayout,
            @NonNull StateConstraintLayout memberStateLayout,
            @NonNull StateConstraintLayout squareStateLayout,
            @NonNull ConstraintLayout bannerLayout,
            @NonNull ConstraintLayout tabLayout,
            @NonNull ConstraintLayout listLayout,
            @NonNull StateConstraintLayout emptyStateLayout,
            @NonNull FlexboxLayout tagFlexLayout,
            @NonNull FrameLayout avatarFrame,
            @NonNull ShapeableImageView coverImage,
            @NonNull ShapeableImageView avatarImage,
            @NonNull ImageView badgeIcon,
            @NonNull ImageView crownIcon,
            @NonNull ImageView shareIcon,
            @NonNull ImageView likeIcon,
            @NonNull ImageView commentIcon,
            @NonNull ImageView moreIcon,
            @NonNull ImageView backIcon,
            @NonNull ImageView searchIcon,
            @NonNull ImageView giftIcon,
            @NonNull ImageView closeIcon,
            @NonNull LinearLayout actionRow,
            @NonNull RelativeLayout headerRow,
            @NonNull RelativeLayout footerRow,
            @NonNull RecyclerView squareRecyclerView,
            @NonNull TextView titleText,
            @NonNull StateTextView subtitleText,
            @NonNull TextView infoText,
            @NonNull TextView descriptionText,
            @NonNull StateTextView priceText,
            @NonNull StateTextView countText,
            @NonNull TextView timeText,
            @NonNull TextView levelText,
            @NonNull TextView rankText,
            @NonNull TextView memberCountText,
            @NonNull StateTextView followButton,
            @NonNull StateTextView stateText,
            @NonNull StateTextView detailText,
            @NonNull StateTextView reportButton,
            @NonNull StateTextView actionText,
            @NonNull StateTextView cancelButton,
            @NonNull StateTextView moreButton,
            @NonNull StateTextView tipText,
            @NonNull TextView hintText,
            @NonNull TextView noticeText,
            @NonNull TextView emptyText,
            @NonNull View dividerBottom,
            @NonNull ViewPager squarePager
    ) {
        // Each assignment copies the reference as given. Because the fields are final, a binding
        // never points at a different view after construction; a fresh inflate or bind call is
        // needed for a new view tree.
        this.rootView = rootView;
        this.headerDivider = headerDivider;
        this.contentLayout = contentLayout;
        this.memberStateLayout = memberStateLayout;
        this.squareStateLayout = squareStateLayout;
        this.bannerLayout = bannerLayout;
        this.tabLayout = tabLayout;
        this.listLayout = listLayout;
        this.emptyStateLayout = emptyStateLayout;
        this.tagFlexLayout = tagFlexLayout;
        this.avatarFrame = avatarFrame;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.crownIcon = crownIcon;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.backIcon = backIcon;
        this.searchIcon = searchIcon;
        this.giftIcon = giftIcon;
        this.closeIcon = closeIcon;
        this.actionRow = actionRow;
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        // squareRecyclerView, squarePager and the three StateConstraintLayout fields are the
        // containers other code is likely to fill; the remaining assignments are single leaf
        // views.
        this.squareRecyclerView = squareRecyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
        this.levelText = levelText;
        this.rankText = rankText;
        this.memberCountText = memberCountText;
        this.followButton = followButton;
        this.stateText = stateText;
        this.detailText = detailText;
        this.reportButton = reportButton;
        this.actionText = actionText;
        this.cancelButton = cancelButton;
        this.moreButton = moreButton;
        this.tipText = tipText;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.emptyText = emptyText;
        this.dividerBottom = dividerBottom;
        this.squarePager = squarePager;
    }

    /**
     * Entry point when no view exists yet. It returns a binding whose root is the newly inflated
     * layout, whether or not that root was attached to parent.
     */
    @NonNull
    public static FragmentFamilySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without adding it. Inflating with true would return parent instead of
        // the layout's own root, and bind needs the layout's own root.
        View root = inflater.inflate(LayoutIds.fragmentFamilySquare, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it directly. When it is false, parent may be null and the root simply gets no
        // parent-derived layout params.
        if (attachToParent) {
            // The view is attached before bind runs, so if bind throws for a missing id, the
            // inflated root stays added to parent.
            parent.addView(root);
        }
        // The child lookups search the root's own subtree, so they give the same result whether or
        // not the root was just attached to parent.
        return bind(root);
    }

    /**
     * Can be called directly on a view inflated some other way, as long as that view is a
     * ConstraintLayout and contains every required id. Lookups run one after another in field
     * order, and the first failure ends the call.
     */
    @NonNull
    public static FragmentFamilySquareBinding bind(@NonNull View rootView) {
        // Ids are read from DranolorApiConstants rather than a generated resource class. Each
        // constant must name an id that exists in the inflated layout, or the check below fails.
        final int headerDividerId = DranolorApiConstants.headerDividerId;
        // ViewBindings.findChildViewById searches the children of rootView and their subtrees and
        // returns null when nothing matches. If an id occurs more than once, the first match in
        // that search is returned. If two constants held the same value, both fields would get the
        // same view, since nothing checks that the ids differ.
        View headerDivider = ViewBindings.findChildViewById(rootView, headerDividerId);
        if (headerDivider == null) {
            // getResourceName turns the int id into its full package:type/entry name for the
            // message. If a constant is not a real resource id, that call throws
            // Resources.NotFoundException instead, which hides the null case.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerDividerId));
        }
        final int contentLayoutId = DranolorApiConstants.contentLayoutId;
        // When a view with this id exists but is not a ConstraintLayout, the cast throws
        // ClassCastException, so a wrong-typed view is reported differently from a missing one.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, contentLayoutId);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(contentLayoutId));
        }
        final int memberStateLayoutId = DranolorApiConstants.memberStateLayoutId;
        // Both state layouts are cast to the same custom class from the uikit package; the null
        // check only catches a missing id, not a wrong type.
        StateConstraintLayout memberStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, memberStateLayoutId);
        if (memberStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(memberStateLayoutId));
        }
        final int squareStateLayoutId = DranolorApiConstants.squareStateLayoutId;
        StateConstraintLayout squareStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, squareStateLayoutId);
        if (squareStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(squareStateLayoutId));
        }
        final int bannerLayoutId = DranolorApiConstants.bannerLayoutId;
        ConstraintLayout bannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, bannerLayoutId);
        if (bannerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(bannerLayoutId));
        }
        final int tabLayoutId = DranolorApiConstants.tabLayoutId;
        ConstraintLayout tabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, tabLayoutId);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tabLayoutId));
        }
        final int listLayoutId = DranolorApiConstants.listLayoutId;
        ConstraintLayout listLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, listLayoutId);
        if (listLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(listLayoutId));
        }
        final int emptyStateLayoutId = DranolorApiConstants.emptyStateLayoutId;
        StateConstraintLayout emptyStateLayout = (StateConstraintLayout) ViewBindings.findChildViewById(rootView, emptyStateLayoutId);
        if (emptyStateLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(emptyStateLayoutId));
        }
        final int tagFlexLayoutId = DranolorApiConstants.tagFlexLayoutId;
        // FlexboxLayout cast: the layout entry for this id must be the flexbox class or a subclass
        // of it.
        FlexboxLayout tagFlexLayout = (FlexboxLayout) ViewBindings.findChildViewById(rootView, tagFlexLayoutId);
        if (tagFlexLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tagFlexLayoutId));
        }
        final int avatarFrameId = DranolorApiConstants.avatarFrameId;
        FrameLayout avatarFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, avatarFrameId);
        if (avatarFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(avatarFrameId));
        }
        final int coverImageId = DranolorApiConstants.coverImageId;
        // ShapeableImageView lookups for the cover and avatar work the same way as the ImageView
        // ones; only the cast target differs.
        ShapeableImageView coverImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, coverImageId);
        if (coverImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(coverImageId));
        }
        final int avatarImageId = DranolorApiConstants.avatarImageId;
        ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, avatarImageId);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(avatarImageId));
        }
        final int badgeIconId = DranolorApiConstants.badgeIconId;
        // Ten ImageView lookups follow, badge through close, each with its own constant and its
        // own null check. If one is missing, the error names only the first such id, even when
        // several are absent.
        ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, badgeIconId);
        if (badgeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(badgeIconId));
        }
        final int crownIconId = DranolorApiConstants.crownIconId;
        ImageView crownIcon = (ImageView) ViewBindings.findChildViewById(rootView, crownIconId);
        if (crownIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(crownIconId));
        }
        final int shareIconId = DranolorApiConstants.shareIconId;
        ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, shareIconId);
        if (shareIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(shareIconId));
        }
        final int likeIconId = DranolorApiConstants.likeIconId;
        ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, likeIconId);
        if (likeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(likeIconId));
        }
        final int commentIconId = DranolorApiConstants.commentIconId;
        ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(rootView, commentIconId);
        if (commentIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(commentIconId));
        }
        final int moreIconId = DranolorApiConstants.moreIconId;
        ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(rootView, moreIconId);
        if (moreIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(moreIconId));
        }
        final int backIconId = DranolorApiConstants.backIconId;
        ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, backIconId);
        if (backIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(backIconId));
        }
        final int searchIconId = DranolorApiConstants.searchIconId;
        ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, searchIconId);
        if (searchIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(searchIconId));
        }
        final int giftIconId = DranolorApiConstants.giftIconId;
        ImageView giftIcon = (ImageView) ViewBindings.findChildViewById(rootView, giftIconId);
        if (giftIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(giftIconId));
        }
        final int closeIconId = DranolorApiConstants.closeIconId;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, closeIconId);
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(closeIconId));
        }
        final int actionRowId = DranolorApiConstants.actionRowId;
        // actionRow must be a LinearLayout in the layout, while headerRow and footerRow must be
        // RelativeLayout, or these casts fail.
        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, actionRowId);
        if (actionRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(actionRowId));
        }
        final int headerRowId = DranolorApiConstants.headerRowId;
        RelativeLayout headerRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, headerRowId);
        if (headerRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(headerRowId));
        }
        final int footerRowId = DranolorApiConstants.footerRowId;
        RelativeLayout footerRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, footerRowId);
        if (footerRow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(footerRowId));
        }
        final int squareRecyclerViewId = DranolorApiConstants.squareRecyclerViewId;
        // The RecyclerView lookup needs the androidx RecyclerView class, or a subclass, at this
        // id.
        RecyclerView squareRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, squareRecyclerViewId);
        if (squareRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(squareRecyclerViewId));
        }
        final int titleTextId = DranolorApiConstants.titleTextId;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, titleTextId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(titleTextId));
        }
        final int subtitleTextId = DranolorApiConstants.subtitleTextId;
        // subtitleText is the first StateTextView lookup. The cast target switches between
        // TextView and StateTextView from field to field, so the layout must match each one
        // individually.
        StateTextView subtitleText = (StateTextView) ViewBindings.findChildViewById(rootView, subtitleTextId);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(subtitleTextId));
        }
        final int infoTextId = DranolorApiConstants.infoTextId;
        TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, infoTextId);
        if (infoText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(infoTextId));
        }
        final int descriptionTextId = DranolorApiConstants.descriptionTextId;
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, descriptionTextId);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(descriptionTextId));
        }
        final int priceTextId = DranolorApiConstants.priceTextId;
        StateTextView priceText = (StateTextView) ViewBindings.findChildViewById(rootView, priceTextId);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(priceTextId));
        }
        final int countTextId = DranolorApiConstants.countTextId;
        StateTextView countText = (StateTextView) ViewBindings.findChildViewById(rootView, countTextId);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(countTextId));
        }
        final int timeTextId = DranolorApiConstants.timeTextId;
        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, timeTextId);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(timeTextId));
        }
        final int levelTextId = DranolorApiConstants.levelTextId;
        TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, levelTextId);
        if (levelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(levelTextId));
        }
        final int rankTextId = DranolorApiConstants.rankTextId;
        TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, rankTextId);
        if (rankText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(rankTextId));
        }
        final int memberCountTextId = DranolorApiConstants.memberCountTextId;
        TextView memberCountText = (TextView) ViewBindings.findChildViewById(rootView, memberCountTextId);
        if (memberCountText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(memberCountTextId));
        }
        final int followButtonId = DranolorApiConstants.followButtonId;
        // followButton is bound as a StateTextView like the other text fields; the binding adds no
        // click handling of its own.
        StateTextView followButton = (StateTextView) ViewBindings.findChildViewById(rootView, followButtonId);
        if (followButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(followButtonId));
        }
        final int stateTextId = DranolorApiConstants.stateTextId;
        StateTextView stateText = (StateTextView) ViewBindings.findChildViewById(rootView, stateTextId);
        if (stateText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(stateTextId));
        }
        final int detailTextId = DranolorApiConstants.detailTextId;
        StateTextView detailText = (StateTextView) ViewBindings.findChildViewById(rootView, detailTextId);
        if (detailText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(detailTextId));
        }
        final int reportButtonId = DranolorApiConstants.reportButtonId;
        StateTextView reportButton = (StateTextView) ViewBindings.findChildViewById(rootView, reportButtonId);
        if (reportButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(reportButtonId));
        }
        final int actionTextId = DranolorApiConstants.actionTextId;
        StateTextView actionText = (StateTextView) ViewBindings.findChildViewById(rootView, actionTextId);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(actionTextId));
        }
        final int cancelButtonId = DranolorApiConstants.cancelButtonId;
        StateTextView cancelButton = (StateTextView) ViewBindings.findChildViewById(rootView, cancelButtonId);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(cancelButtonId));
        }
        final int moreButtonId = DranolorApiConstants.moreButtonId;
        StateTextView moreButton = (StateTextView) ViewBindings.findChildViewById(rootView, moreButtonId);
        if (moreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(moreButtonId));
        }
        final int tipTextId = DranolorApiConstants.tipTextId;
        StateTextView tipText = (StateTextView) ViewBindings.findChildViewById(rootView, tipTextId);
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(tipTextId));
        }
        final int hintTextId = DranolorApiConstants.hintTextId;
        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, hintTextId);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(hintTextId));
        }
        final int noticeTextId = DranolorApiConstants.noticeTextId;
        TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, noticeTextId);
        if (noticeText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(noticeTextId));
        }
        final int emptyTextId = DranolorApiConstants.emptyTextId;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, emptyTextId);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(emptyTextId));
        }
        final int dividerBottomId = DranolorApiConstants.dividerBottomId;
        // Like headerDivider, dividerBottom is stored as plain View with no cast, so only a
        // missing id can fail here.
        View dividerBottom = ViewBindings.findChildViewById(rootView, dividerBottomId);
        if (dividerBottom == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(dividerBottomId));
        }
        final int squarePagerId = DranolorApiConstants.squarePagerId;
        // Final child lookup; reaching the constructor call below means all 49 children were found
        // and passed their casts.
        ViewPager squarePager = (ViewPager) ViewBindings.findChildViewById(rootView, squarePagerId);
        if (squarePager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(squarePagerId));
        }

        // Arguments are in the constructor's parameter order, which is the same as field order, so
        // a new view means a new field, parameter, assignment, lookup and argument, all in one
        // position.
        return new FragmentFamilySquareBinding(
                (ConstraintLayout) rootView,
                headerDivider,
                contentLayout,
                memberStateLayout,
                squareStateLayout,
                bannerLayout,
                tabLayout,
                listLayout,
                emptyStateLayout,
                tagFlexLayout,
                avatarFrame,
                coverImage,
                avatarImage,
                badgeIcon,
                crownIcon,
                shareIcon,
                likeIcon,
                commentIcon,
                moreIcon,
                backIcon,
                searchIcon,
                giftIcon,
                closeIcon,
                actionRow,
                headerRow,
                footerRow,
                squareRecyclerView,
                titleText,
                subtitleText,
                infoText,
                descriptionText,
                priceText,
                countText,
                timeText,
                levelText,
                rankText,
                memberCountText,
                followButton,
                stateText,
                detailText,
                reportButton,
                actionText,
                cancelButton,
                moreButton,
                tipText,
                hintText,
                noticeText,
                emptyText,
                dividerBottom,
                squarePager
        );
    }

    /**
     * Implements ViewBinding.getRoot with the narrower return type ConstraintLayout, so callers
     * holding this class get the root without casting.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact view given to bind. After inflate with attachToParent true, this is
        // the child already added to parent, not parent itself.
        return rootView;
    }
}
