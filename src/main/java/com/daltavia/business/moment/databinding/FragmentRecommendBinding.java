/*
 * Binds fragment_recommend, whose LinearLayout root holds a SmartTabLayout, the RecyclerView
 * rvSubTab, a TextView and a ViewPager, to typed final fields. inflate produces the root and
 * passes it to bind. bind resolves the four ids, throws on any null, casts the root and calls the
 * private constructor, so a binding never holds a null child.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_recommend. */
public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * The tab layout and the pager are separate fields; nothing in this class connects them to each
   * other.
   */
  @NonNull public final SmartTabLayout tabLayout;
  @NonNull public final RecyclerView rvSubTab;
  @NonNull public final TextView tvLocationRequest;
  @NonNull public final ViewPager viewPager;

  private FragmentRecommendBinding(@NonNull LinearLayout rootView, @NonNull SmartTabLayout tabLayout, @NonNull RecyclerView rvSubTab, @NonNull TextView tvLocationRequest, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.rvSubTab = rvSubTab;
    this.tvLocationRequest = tvLocationRequest;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView on null throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    SmartTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
    RecyclerView rvSubTab = ViewBindings.findChildViewById(rootView, R.id.rvSubTab);
    TextView tvLocationRequest = ViewBindings.findChildViewById(rootView, R.id.tvLocationRequest);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    // One null among the four aborts binding with an error that names the layout but not the view.
    if (tabLayout == null || rvSubTab == null || tvLocationRequest == null || viewPager == null) {
      throw new NullPointerException("Missing required view in fragment_recommend");
    }
    return new FragmentRecommendBinding((LinearLayout) rootView, tabLayout, rvSubTab, tvLocationRequest, viewPager);
  }
}
