/*
 * Gives typed access to the views of the home page layout jh_fragment_home_page_v2. inflate builds
 * the tree and passes it to bind. bind looks up seven child views one after another, and throws as
 * soon as one is absent. It then wraps them, with the root cast to FrameLayout, in an immutable
 * holder. The short inflate form inflates without a parent and never attaches.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyrerex.view.JhHomeFemaleRedPacketView;
import com.mltech.cyrerex.R;

/** Binding for jh_fragment_home_page_v2. */
public final class JhFragmentHomePageV2Binding implements ViewBinding {
  /**
   * The layout root; bind casts it to FrameLayout, and getRoot exposes it.
   */
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView tabRecycler;
  @NonNull public final ViewPager viewPager;
  @NonNull public final ImageView searchButton;
  @NonNull public final ImageView taskButton;
  @NonNull public final ImageView rankButton;
  @NonNull public final ImageView createRoomButton;
  /**
   * A custom view type resolved like the others; its declared class here must match the class used
   * in the layout, or bind fails at the assignment.
   */
  @NonNull public final JhHomeFemaleRedPacketView femaleRedPacketView;

  /**
   * Called only from bind, after every lookup has succeeded, so none of these arguments is null.
   */
  private JhFragmentHomePageV2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView tabRecycler, @NonNull ViewPager viewPager, @NonNull ImageView searchButton, @NonNull ImageView taskButton, @NonNull ImageView rankButton, @NonNull ImageView createRoomButton, @NonNull JhHomeFemaleRedPacketView femaleRedPacketView) {
    this.rootView = rootView;
    this.tabRecycler = tabRecycler;
    this.viewPager = viewPager;
    this.searchButton = searchButton;
    this.taskButton = taskButton;
    this.rankButton = rankButton;
    this.createRoomButton = createRoomButton;
    this.femaleRedPacketView = femaleRedPacketView;
  }

  /**
   * Returns the inflated root itself, even when inflate attached it to a parent.
   */
  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Equivalent to inflate(inflater, null, false): no LayoutParams come from a parent, and the
   * caller must add the root to a container.
   */
  @NonNull public static JhFragmentHomePageV2Binding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull public static JhFragmentHomePageV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.jh_fragment_home_page_v2, parent, false);
    // Attaching after inflation leaves root pointing at the inflated layout and not at parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first absent id. If tab_recycler is present but
   * view_pager is absent, the message names view_pager and no later ids are checked.
   */
  @NonNull public static JhFragmentHomePageV2Binding bind(@NonNull View rootView) {
    // findChildViewById searches only below rootView and yields null when no descendant carries
    // the id.
    RecyclerView tabRecycler = ViewBindings.findChildViewById(rootView, R.id.tab_recycler);
    // The resource name in the message identifies the absent entry for whoever edits the layout
    // XML.
    if (tabRecycler == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_recycler));
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    ImageView searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);
    if (searchButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_button));
    ImageView taskButton = ViewBindings.findChildViewById(rootView, R.id.task_button);
    if (taskButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.task_button));
    ImageView rankButton = ViewBindings.findChildViewById(rootView, R.id.rank_button);
    if (rankButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rank_button));
    ImageView createRoomButton = ViewBindings.findChildViewById(rootView, R.id.create_room_button);
    if (createRoomButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.create_room_button));
    JhHomeFemaleRedPacketView femaleRedPacketView = ViewBindings.findChildViewById(rootView, R.id.female_red_packet_view);
    if (femaleRedPacketView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.female_red_packet_view));
    // rootView must be a FrameLayout; any other root class throws ClassCastException here, after
    // all the lookups have passed.
    return new JhFragmentHomePageV2Binding((FrameLayout) rootView, tabRecycler, viewPager, searchButton, taskButton, rankButton, createRoomButton, femaleRedPacketView);
  }
}
