/*
 * Holds typed references to the views of the play-together fragment layout so callers avoid
 * repeated id lookups. A caller either uses one of the inflate methods, which build the view tree
 * and hand it to bind, or calls bind directly on a tree it already has. bind resolves all eighteen
 * child views by id, fails as a whole if any is absent, and only then constructs the holder, so
 * every public field of a built instance is non-null. The instance keeps no state beyond these
 * references and the root.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout moment_fragment_play_together. */
public final class MomentFragmentPlayTogetherBinding implements ViewBinding {
  /**
   * The layout's top element; it is not looked up by id but is the very view passed to bind, cast
   * to CoordinatorLayout.
   */
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final AppBarLayout appBar;
  @NonNull public final View topBarBg;
  @NonNull public final LinearLayout topContent;
  @NonNull public final LinearLayout fastFindCpEntry;
  @NonNull public final ImageView ivFastFindCp;
  @NonNull public final LinearLayout chatMatchEntry;
  @NonNull public final ImageView ivChatMatch;
  @NonNull public final TextView remainCountView;
  @NonNull public final LinearLayout gameHallEntry;
  @NonNull public final ImageView ivGameHall;
  @NonNull public final LinearLayout familySquareEntry;
  @NonNull public final ImageView familySquare;
  @NonNull public final LinearLayout randomMatchEntry;
  @NonNull public final ImageView randomMatch;
  @NonNull public final RecyclerView moreGameRecycler;
  @NonNull public final TextView moreGameButton;
  @NonNull public final RecyclerView roomTabs;
  @NonNull public final ViewPager tabPager;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument;
   * that check is what backs the NonNull annotations here.
   */
  private MomentFragmentPlayTogetherBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull View topBarBg, @NonNull LinearLayout topContent, @NonNull LinearLayout fastFindCpEntry, @NonNull ImageView ivFastFindCp, @NonNull LinearLayout chatMatchEntry, @NonNull ImageView ivChatMatch, @NonNull TextView remainCountView, @NonNull LinearLayout gameHallEntry, @NonNull ImageView ivGameHall, @NonNull LinearLayout familySquareEntry, @NonNull ImageView familySquare, @NonNull LinearLayout randomMatchEntry, @NonNull ImageView randomMatch, @NonNull RecyclerView moreGameRecycler, @NonNull TextView moreGameButton, @NonNull RecyclerView roomTabs, @NonNull ViewPager tabPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.topBarBg = topBarBg;
    this.topContent = topContent;
    this.fastFindCpEntry = fastFindCpEntry;
    this.ivFastFindCp = ivFastFindCp;
    this.chatMatchEntry = chatMatchEntry;
    this.ivChatMatch = ivChatMatch;
    this.remainCountView = remainCountView;
    this.gameHallEntry = gameHallEntry;
    this.ivGameHall = ivGameHall;
    this.familySquareEntry = familySquareEntry;
    this.familySquare = familySquare;
    this.randomMatchEntry = randomMatchEntry;
    this.randomMatch = randomMatch;
    this.moreGameRecycler = moreGameRecycler;
    this.moreGameButton = moreGameButton;
    this.roomTabs = roomTabs;
    this.tabPager = tabPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that was given to bind, so the holder and the view tree share
    // identity and nothing is inflated again.
    return rootView;
  }

  @NonNull
  public static MomentFragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so the
    // root's layout_ attributes are dropped until the view is added somewhere, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentFragmentPlayTogetherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters from the XML, but
    // the attach flag is always false: with true the inflater would return the parent instead of
    // the layout root, and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.moment_fragment_play_together, parent, false);
    // Attachment happens only after inflation, and it needs a non-null parent when attachToParent
    // is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentFragmentPlayTogetherBinding bind(@NonNull View rootView) {
    // Every lookup runs before any check; findChildViewById searches the views beneath the root,
    // not the root itself, and yields null for an id it cannot find.
    AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);
    View topBarBg = ViewBindings.findChildViewById(rootView, R.id.topBarBg);
    LinearLayout topContent = ViewBindings.findChildViewById(rootView, R.id.topContent);
    LinearLayout fastFindCpEntry = ViewBindings.findChildViewById(rootView, R.id.fastFindCpEntry);
    ImageView ivFastFindCp = ViewBindings.findChildViewById(rootView, R.id.ivFastFindCp);
    LinearLayout chatMatchEntry = ViewBindings.findChildViewById(rootView, R.id.chatMatchEntry);
    ImageView ivChatMatch = ViewBindings.findChildViewById(rootView, R.id.ivChatMatch);
    TextView remainCountView = ViewBindings.findChildViewById(rootView, R.id.remainCountView);
    LinearLayout gameHallEntry = ViewBindings.findChildViewById(rootView, R.id.gameHallEntry);
    ImageView ivGameHall = ViewBindings.findChildViewById(rootView, R.id.ivGameHall);
    LinearLayout familySquareEntry = ViewBindings.findChildViewById(rootView, R.id.familySquareEntry);
    ImageView familySquare = ViewBindings.findChildViewById(rootView, R.id.familySquare);
    LinearLayout randomMatchEntry = ViewBindings.findChildViewById(rootView, R.id.randomMatchEntry);
    ImageView randomMatch = ViewBindings.findChildViewById(rootView, R.id.randomMatch);
    RecyclerView moreGameRecycler = ViewBindings.findChildViewById(rootView, R.id.moreGameRecycler);
    TextView moreGameButton = ViewBindings.findChildViewById(rootView, R.id.moreGameButton);
    RecyclerView roomTabs = ViewBindings.findChildViewById(rootView, R.id.roomTabs);
    ViewPager tabPager = ViewBindings.findChildViewById(rootView, R.id.tabPager);
    // One combined condition, so any absent id produces the same exception, whose message names
    // the layout but not which view was missing.
    if (appBar == null || topBarBg == null || topContent == null || fastFindCpEntry == null || ivFastFindCp == null || chatMatchEntry == null || ivChatMatch == null || remainCountView == null || gameHallEntry == null || ivGameHall == null || familySquareEntry == null || familySquare == null || randomMatchEntry == null || randomMatch == null || moreGameRecycler == null || moreGameButton == null || roomTabs == null || tabPager == null) {
      throw new NullPointerException("Missing required view in moment_fragment_play_together");
    }
    // The cast requires the layout's top element to be a CoordinatorLayout; any other root type
    // throws ClassCastException here.
    return new MomentFragmentPlayTogetherBinding((CoordinatorLayout) rootView, appBar, topBarBg, topContent, fastFindCpEntry, ivFastFindCp, chatMatchEntry, ivChatMatch, remainCountView, gameHallEntry, ivGameHall, familySquareEntry, familySquare, randomMatchEntry, randomMatch, moreGameRecycler, moreGameButton, roomTabs, tabPager);
  }
}
