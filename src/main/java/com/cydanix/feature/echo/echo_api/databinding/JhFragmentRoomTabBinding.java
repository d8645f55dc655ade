/*
 * Gives typed access to the nine views of jh_fragment_room_tab under a FrameLayout root. They
 * include a banner, several header buttons, a tab list, a teen-mode overlay with its close button,
 * and a ViewPager. bind performs every lookup first, then tests all of the results in one
 * condition. It throws a single NullPointerException naming the layout if any view is absent, and
 * otherwise builds the immutable holder.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cydanix.ads.view.ConversationListBannerView;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.mltech.cyrerex.R;

/** The views of layout jh_fragment_room_tab. */
public final class JhFragmentRoomTabBinding implements ViewBinding {
  /**
   * The root, exposed by getRoot after the FrameLayout cast in bind.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final ConversationListBannerView topBanner;
  @NonNull public final ImageView searchButton;
  @NonNull public final ImageView familyTaskButton;
  /**
   * A custom image view type; the layout must use this class for rankView, or the assignment in
   * bind fails.
   */
  @NonNull public final UiKitSVGAImageView rankView;
  @NonNull public final ImageView createRoomButton;
  @NonNull public final RecyclerView tabRecyclerView;
  @NonNull public final FrameLayout teenModeLayout;
  /**
   * Part of the teen-mode block with teenModeLayout; both are required views, whatever their
   * visibility at runtime.
   */
  @NonNull public final TextView closeTeenButton;
  @NonNull public final ViewPager viewPager;

  private JhFragmentRoomTabBinding(@NonNull FrameLayout rootView, @NonNull ConversationListBannerView topBanner, @NonNull ImageView searchButton, @NonNull ImageView familyTaskButton, @NonNull UiKitSVGAImageView rankView, @NonNull ImageView createRoomButton, @NonNull RecyclerView tabRecyclerView, @NonNull FrameLayout teenModeLayout, @NonNull TextView closeTeenButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBanner = topBanner;
    this.searchButton = searchButton;
    this.familyTaskButton = familyTaskButton;
    this.rankView = rankView;
    this.createRoomButton = createRoomButton;
    this.tabRecyclerView = tabRecyclerView;
    this.teenModeLayout = teenModeLayout;
    this.closeTeenButton = closeTeenButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JhFragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static JhFragmentRoomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root, so bind receives the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.jh_fragment_room_tab, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * All nine ids are camelCase and are searched only among the descendants of rootView.
   */
  @NonNull
  public static JhFragmentRoomTabBinding bind(@NonNull View rootView) {
    // The lookups run unconditionally, so all nine searches happen even when an early one returns
    // null.
    ConversationListBannerView topBanner = ViewBindings.findChildViewById(rootView, R.id.topBanner);
    ImageView searchButton = ViewBindings.findChildViewById(rootView, R.id.searchButton);
    ImageView familyTaskButton = ViewBindings.findChildViewById(rootView, R.id.familyTaskButton);
    UiKitSVGAImageView rankView = ViewBindings.findChildViewById(rootView, R.id.rankView);
    ImageView createRoomButton = ViewBindings.findChildViewById(rootView, R.id.createRoomButton);
    RecyclerView tabRecyclerView = ViewBindings.findChildViewById(rootView, R.id.tabRecyclerView);
    FrameLayout teenModeLayout = ViewBindings.findChildViewById(rootView, R.id.teenModeLayout);
    TextView closeTeenButton = ViewBindings.findChildViewById(rootView, R.id.closeTeenButton);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    // The || chain stops at the first null, but the exception does not say which one it was.
    if (topBanner == null || searchButton == null || familyTaskButton == null || rankView == null || createRoomButton == null || tabRecyclerView == null || teenModeLayout == null || closeTeenButton == null || viewPager == null) {
      // Only the layout name appears in the message; to find the absent view, check all nine ids
      // in the XML.
      throw new NullPointerException("Missing required view in jh_fragment_room_tab");
    }
    // Argument order must match the constructor parameters. Swapping two views of the same type,
    // such as searchButton and createRoomButton, would still compile but bind the wrong views.
    return new JhFragmentRoomTabBinding((FrameLayout) rootView, topBanner, searchButton, familyTaskButton, rankView, createRoomButton, tabRecyclerView, teenModeLayout, closeTeenButton, viewPager);
  }
}
