/*
 * Binds the moment tab fragment layout, whose ConstraintLayout root holds a pager, two layout
 * containers, a text view, an image view and two custom guide views. inflate creates the tree
 * detached, attaches it if asked and passes it to bind; bind resolves the seven children by id,
 * throws if any is absent, and constructs the holder only when all are present. There is no
 * inflate form without a parent argument, so a caller wanting a detached tree passes null and
 * false.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.daltavia.business.moment.view.MoodGuideView;
import com.daltavia.business.moment.view.PublishEnterGuideView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout moment_jh_tab_fragment. */
public final class MomentJhTabFragmentBinding implements ViewBinding {
  /**
   * The root is whatever view reaches bind, cast to ConstraintLayout; it is not looked up by id.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final RelativeLayout statusBar;
  @NonNull public final ViewPager viewPager;
  @NonNull public final LinearLayout teenModelLayout;
  @NonNull public final TextView teenModelSetting;
  @NonNull public final ImageView publishEntry;
  @NonNull public final MoodGuideView moodGuide;
  @NonNull public final PublishEnterGuideView publishEnterGuide;

  private MomentJhTabFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout statusBar, @NonNull ViewPager viewPager, @NonNull LinearLayout teenModelLayout, @NonNull TextView teenModelSetting, @NonNull ImageView publishEntry, @NonNull MoodGuideView moodGuide, @NonNull PublishEnterGuideView publishEnterGuide) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
    this.teenModelLayout = teenModelLayout;
    this.teenModelSetting = teenModelSetting;
    this.publishEntry = publishEntry;
    this.moodGuide = moodGuide;
    this.publishEnterGuide = publishEnterGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentJhTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from its XML, while the
    // false flag keeps the returned view the layout root; the next line then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_jh_tab_fragment, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentJhTabFragmentBinding bind(@NonNull View rootView) {
    RelativeLayout statusBar = ViewBindings.findChildViewById(rootView, R.id.statusBar);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    LinearLayout teenModelLayout = ViewBindings.findChildViewById(rootView, R.id.teenModelLayout);
    TextView teenModelSetting = ViewBindings.findChildViewById(rootView, R.id.teenModelSetting);
    ImageView publishEntry = ViewBindings.findChildViewById(rootView, R.id.publishEntry);
    // The generic lookup infers MoodGuideView from the variable's type, so a view of another class
    // at this id fails with ClassCastException at the assignment rather than returning null.
    MoodGuideView moodGuide = ViewBindings.findChildViewById(rootView, R.id.moodGuide);
    PublishEnterGuideView publishEnterGuide = ViewBindings.findChildViewById(rootView, R.id.publishEnterGuide);
    // Any missing view fails the whole bind with one shared message that names only the layout.
    if (statusBar == null || viewPager == null || teenModelLayout == null || teenModelSetting == null || publishEntry == null || moodGuide == null || publishEnterGuide == null) {
      throw new NullPointerException("Missing required view in moment_jh_tab_fragment");
    }
    return new MomentJhTabFragmentBinding((ConstraintLayout) rootView, statusBar, viewPager, teenModelLayout, teenModelSetting, publishEntry, moodGuide, publishEnterGuide);
  }
}
