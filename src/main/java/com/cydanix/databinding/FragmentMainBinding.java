/*
 * Holds typed references to the views of the fragment_main layout for data binding; a concrete
 * subclass fills them once through the constructor. The inflate overloads pass the layout id to
 * ViewDataBinding.inflateInternal, which inflates the layout and asks the registered mappers to
 * build the binding instance. Callers then reach views through the public final fields instead of
 * findViewById. No binding variables are declared, so only the view references are exposed.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;
import com.cydanix.view.banner.Banner;
import com.daltavia.business.moment.view.FriendFloatLivingView;
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.daltavia.core.uikit.view.stateview.StateButton;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHomeSideGift;

  @NonNull
  public final UiKitBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ImageView bottomNavigationBarBg;

  @NonNull
  public final StateButton btnCancelDelete;

  @NonNull
  public final StateButton btnDeleteMsg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout deleteMsgLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FriendFloatLivingView ffView;

  @NonNull
  public final FrameLayout gardenTabContent;

  @NonNull
  public final ImageView imageTakeShot;

  @NonNull
  public final ImageView ivAllCheck;

  @NonNull
  public final ImageView ivPartyTt;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final View navigationDivider;

  @NonNull
  public final UiKitSVGAImageView svgaPartyTt;

  @NonNull
  public final FrameLayout tabContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are positional and several share a type (two StateButtons, three FrameLayouts, four
   * ImageViews), so swapping two of the same type still compiles but binds each field to the wrong
   * view.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHomeSideGift, UiKitBottomNavigationBar bottomNavigationBar,
      ImageView bottomNavigationBarBg, StateButton btnCancelDelete, StateButton btnDeleteMsg,
      ConstraintLayout rootLayout, FrameLayout deleteMsgLayout, View divider,
      FriendFloatLivingView ffView, FrameLayout gardenTabContent, ImageView imageTakeShot,
      ImageView ivAllCheck, ImageView ivPartyTt, LinearLayout llAllCheck, View navigationDivider,
      UiKitSVGAImageView svgaPartyTt, FrameLayout tabContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHomeSideGift = bannerHomeSideGift;
    this.bottomNavigationBar = bottomNavigationBar;
    this.bottomNavigationBarBg = bottomNavigationBarBg;
    this.btnCancelDelete = btnCancelDelete;
    this.btnDeleteMsg = btnDeleteMsg;
    this.rootLayout = rootLayout;
    this.deleteMsgLayout = deleteMsgLayout;
    this.divider = divider;
    this.ffView = ffView;
    this.gardenTabContent = gardenTabContent;
    this.imageTakeShot = imageTakeShot;
    this.ivAllCheck = ivAllCheck;
    this.ivPartyTt = ivPartyTt;
    this.llAllCheck = llAllCheck;
    this.navigationDivider = navigationDivider;
    this.svgaPartyTt = svgaPartyTt;
    this.tabContent = tabContent;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which stays null unless the app sets
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent; the component is handed through to the binding that the framework creates.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }
}
