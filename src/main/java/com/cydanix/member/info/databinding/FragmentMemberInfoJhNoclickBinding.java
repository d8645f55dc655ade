/*
 * Declares the typed view holder for one inflated layout: an abstract data-binding class whose
 * public final fields each point at one view of that layout. The constructor fills these fields
 * once, and callers read them instead of looking views up by id. A subclass resolves the views and
 * hands them to the constructor in a fixed positional order. The static inflate methods obtain an
 * instance for the layout whose id is LayoutStringIds.fragmentMemberInfoJhNoclick; the
 * three-argument form adds the library's default binding component and delegates to the
 * four-argument form, which calls ViewDataBinding.inflateInternal. Nothing here holds mutable
 * state, and the rebinding logic sits in FragmentMemberInfoJhNoclickBindingImpl.
 */
package com.cydanix.member.info.databinding;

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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydanix.member.common.view.MemberEmptyView;
import com.daltavia.core.uikit.view.UiKitAvatarView;
import com.daltavia.core.uikit.view.UikitGradientTextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.daltavia.core.uikit.view.stateview.StateLinearLayout;

import app.layout.LayoutStringIds;

public abstract class FragmentMemberInfoJhNoclickBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The Impl takes this from bindings[68]. The numeric suffixes on these view fields do not follow
   * slot order, so find a field's view by its position in the Impl's super call, not by its name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The Impl takes this from bindings[0], the slot mapBindings fills with the root view itself, so
   * this is the same view that was passed in as the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MemberEmptyView emptyView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final FrameLayout frameLayout8;

  @NonNull
  public final FrameLayout frameLayout9;

  @NonNull
  public final FrameLayout frameLayout10;

  @NonNull
  public final FrameLayout frameLayout11;

  @NonNull
  public final GiftTransparentVideoViewV2 giftVideoView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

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
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final StateLinearLayout stateLayout;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * This is the only text field with a custom view type. Keep its position between textView10 and
   * textView11 in the constructor, because arguments are matched by position, not by type or name.
   */
  @NonNull
  public final UikitGradientTextView gradientTextView;

  @NonNull
  public final TextView textView11;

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
  public final TextView textView19;

  /**
   * Wraps a ViewStub rather than holding a plain view, because the stub's layout is not in the
   * hierarchy until it is inflated. The proxy exposes the inflated view and any nested binding
   * afterwards, and the Impl's executeBindings checks getBinding() for null before using it.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * This is the last constructor parameter. In the Impl it is bindings[78], the highest index in
   * the 79-slot array, and its id is read from a different resource class than every other entry
   * in the id map.
   */
  @NonNull
  public final ImageView mountCover;

  /**
   * Takes the binding component, the root view and a count of observed local fields, then one
   * argument per view field in declaration order. Arguments are positional, so swapping two
   * parameters of the same type, such as two ImageViews, still compiles but points the fields at
   * the wrong views. The Impl's super call lists its casts in exactly this order.
   */
  public FragmentMemberInfoJhNoclickBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, FrameLayout frameLayout,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      LinearLayout linearLayout, MemberEmptyView emptyView, FrameLayout frameLayout2,
      FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5,
      FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8,
      FrameLayout frameLayout9, FrameLayout frameLayout10, FrameLayout frameLayout11,
      GiftTransparentVideoViewV2 giftVideoView, ImageView imageView, UiKitAvatarView avatarView,
      ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9,
      ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13,
      ImageView imageView14, ImageView imageView15, ImageView imageView16, ImageView imageView17,
      ImageView imageView18, ImageView imageView19, ImageView imageView20, ImageView imageView21,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      ConstraintLayout constraintLayout, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, LinearLayout linearLayout8, StateLinearLayout stateLayout,
      LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11,
      ViewPager viewPager, RecyclerView recyclerView, RecyclerView recyclerView2,
      RelativeLayout relativeLayout, RelativeLayout relativeLayout2, Toolbar toolbar,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, TextView textView10, UikitGradientTextView gradientTextView,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, TextView textView16, TextView textView17, TextView textView18,
      TextView textView19, ViewStubProxy viewStub, ImageView mountCover) {
    // The base class must be initialized first. The Impl passes 0 for _localFieldCount because it
    // tracks no observable fields, which matches its onFieldChange always returning false.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference only. The views stay part of the inflated hierarchy, and
    // the fields are fixed for this binding's lifetime.
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayout = linearLayout;
    this.emptyView = emptyView;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.frameLayout8 = frameLayout8;
    this.frameLayout9 = frameLayout9;
    this.frameLayout10 = frameLayout10;
    this.frameLayout11 = frameLayout11;
    this.giftVideoView = giftVideoView;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView14 = imageView14;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.constraintLayout = constraintLayout;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.stateLayout = stateLayout;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.viewPager = viewPager;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.toolbar = toolbar;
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
    this.gradientTextView = gradientTextView;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    // The stub proxy is stored like any other view reference; the Impl builds it around the
    // ViewStub it finds in slot 77 before calling this constructor.
    this.viewStub = viewStub;
    this.mountCover = mountCover;
  }

  /**
   * Behaves the same as the four-argument overload, with the component registered through
   * DataBindingUtil, which may be null when none was set. As with LayoutInflater, root supplies
   * layout parameters and attachToRoot decides whether the new hierarchy is added to it.
   */
  @NonNull
  public static FragmentMemberInfoJhNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Always routes through the deprecated overload, so any change to how the layout is inflated
    // only needs to be made there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component, which is handed on to the created binding. It is marked
   * deprecated, so new callers should use the three-argument form.
   */
  @NonNull
  @Deprecated
  public static FragmentMemberInfoJhNoclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout identified by
    // LayoutStringIds.fragmentMemberInfoJhNoclick and returns the binding the library creates for
    // it, typed here by the explicit type argument. That constant must name the layout whose views
    // match the fields above.
    return ViewDataBinding.<FragmentMemberInfoJhNoclickBinding>inflateInternal(inflater, LayoutStringIds.fragmentMemberInfoJhNoclick, root, attachToRoot, component);
  }
}
