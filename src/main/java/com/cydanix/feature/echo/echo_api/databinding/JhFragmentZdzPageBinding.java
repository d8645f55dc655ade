/*
 * Gives typed access to the seven views of jh_fragment_zdz_page under a LinearLayout root. They
 * are a notification marquee, a sub-tab list, a content ViewPager and four image entry views. bind
 * checks each lookup as soon as it runs, and throws a NullPointerException naming the first absent
 * id. Otherwise it passes all seven, in field order, to the private constructor.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.cyrerex.view.JhNotificationMarqueeView;
import com.mltech.cyrerex.R;

/** Binding for jh_fragment_zdz_page. */
public final class JhFragmentZdzPageBinding implements ViewBinding {
  /**
   * The root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull private final LinearLayout rootView;
  /**
   * A custom view class; the layout must declare this exact class at notification_marquee, or bind
   * fails when it assigns the lookup result.
   */
  @NonNull public final JhNotificationMarqueeView notificationMarquee;
  @NonNull public final RecyclerView subTabRecycler;
  @NonNull public final ViewPager contentPager;
  @NonNull public final ImageView miningEntry;
  @NonNull public final ImageView fishingEntry;
  @NonNull public final ImageView findCpEntry;
  @NonNull public final ImageView gameHallEntry;

  /**
   * Called only from bind after all seven lookups have returned non-null views.
   */
  private JhFragmentZdzPageBinding(@NonNull LinearLayout rootView, @NonNull JhNotificationMarqueeView notificationMarquee, @NonNull RecyclerView subTabRecycler, @NonNull ViewPager contentPager, @NonNull ImageView miningEntry, @NonNull ImageView fishingEntry, @NonNull ImageView findCpEntry, @NonNull ImageView gameHallEntry) {
    this.rootView = rootView;
    this.notificationMarquee = notificationMarquee;
    this.subTabRecycler = subTabRecycler;
    this.contentPager = contentPager;
    this.miningEntry = miningEntry;
    this.fishingEntry = fishingEntry;
    this.findCpEntry = findCpEntry;
    this.gameHallEntry = gameHallEntry;
  }

  /**
   * Returns the inflated root even when inflate also attached it to a parent.
   */
  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Same as inflate(inflater, null, false): detached, and without parent LayoutParams.
   */
  @NonNull public static JhFragmentZdzPageBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull public static JhFragmentZdzPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, and parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.jh_fragment_zdz_page, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Checks run in field order, so the earliest absent id is reported. If both mining_entry and
   * game_hall_entry are absent, the message names mining_entry.
   */
  @NonNull public static JhFragmentZdzPageBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched; null means no match.
    JhNotificationMarqueeView notificationMarquee = ViewBindings.findChildViewById(rootView, R.id.notification_marquee);
    if (notificationMarquee == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.notification_marquee));
    RecyclerView subTabRecycler = ViewBindings.findChildViewById(rootView, R.id.sub_tab_recycler);
    if (subTabRecycler == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sub_tab_recycler));
    ViewPager contentPager = ViewBindings.findChildViewById(rootView, R.id.content_pager);
    if (contentPager == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.content_pager));
    // The four entry views share the ImageView type, so their ids and constructor positions must
    // stay aligned by hand.
    ImageView miningEntry = ViewBindings.findChildViewById(rootView, R.id.mining_entry);
    if (miningEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mining_entry));
    ImageView fishingEntry = ViewBindings.findChildViewById(rootView, R.id.fishing_entry);
    if (fishingEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fishing_entry));
    ImageView findCpEntry = ViewBindings.findChildViewById(rootView, R.id.find_cp_entry);
    if (findCpEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.find_cp_entry));
    ImageView gameHallEntry = ViewBindings.findChildViewById(rootView, R.id.game_hall_entry);
    if (gameHallEntry == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.game_hall_entry));
    // A root of any class other than LinearLayout throws ClassCastException here.
    return new JhFragmentZdzPageBinding((LinearLayout) rootView, notificationMarquee, subTabRecycler, contentPager, miningEntry, fishingEntry, findCpEntry, gameHallEntry);
  }
}
