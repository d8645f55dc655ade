/*
 * Declares the typed view fields of the member-settings layout and the two factory methods that
 * inflate it through the data-binding library. The class is abstract.
 * FragmentMemberSettingBindingImpl supplies every view through this class's constructor, reading
 * them from its mapped view array. Each field is final and is set once, so it keeps pointing at
 * the view it got at construction.
 */
package com.cydanix.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.cydanix.member.common.view.MoreCommonSwitchItem;
import com.daltavia.core.uikit.view.UiKitHrefTextView;
import com.daltavia.core.uikit.view.UiKitLoadingView;

import app.res.ids.ColorIds;

public abstract class FragmentMemberSettingBinding extends ViewDataBinding {
  /**
   * Fields are listed in name order (moreCommonItem1, 10, 11, and so on), which is not the
   * constructor's parameter order; when adding a view, match the field to its parameter by name,
   * not by position.
   */
  @NonNull
  public final MoreCommonItem moreCommonItem1;

  @NonNull
  public final MoreCommonItem moreCommonItem10;

  @NonNull
  public final MoreCommonItem moreCommonItem11;

  @NonNull
  public final MoreCommonItem moreCommonItem12;

  @NonNull
  public final MoreCommonItem moreCommonItem13;

  @NonNull
  public final MoreCommonItem moreCommonItem14;

  @NonNull
  public final MoreCommonItem moreCommonItem15;

  @NonNull
  public final MoreCommonItem moreCommonItem16;

  @NonNull
  public final MoreCommonItem moreCommonItem17;

  @NonNull
  public final MoreCommonItem moreCommonItem18;

  @NonNull
  public final MoreCommonItem moreCommonItem19;

  @NonNull
  public final MoreCommonItem moreCommonItem2;

  @NonNull
  public final MoreCommonItem moreCommonItem20;

  @NonNull
  public final MoreCommonItem moreCommonItem21;

  @NonNull
  public final MoreCommonItem moreCommonItem22;

  @NonNull
  public final MoreCommonItem moreCommonItem23;

  @NonNull
  public final MoreCommonItem moreCommonItem24;

  @NonNull
  public final MoreCommonItem moreCommonItem25;

  @NonNull
  public final MoreCommonItem moreCommonItem26;

  @NonNull
  public final MoreCommonItem moreCommonItem27;

  @NonNull
  public final MoreCommonItem moreCommonItem3;

  @NonNull
  public final MoreCommonItem moreCommonItem4;

  @NonNull
  public final MoreCommonItem moreCommonItem5;

  @NonNull
  public final MoreCommonItem moreCommonItem6;

  @NonNull
  public final MoreCommonItem moreCommonItem7;

  @NonNull
  public final MoreCommonItem moreCommonItem8;

  @NonNull
  public final MoreCommonItem moreCommonItem9;

  /**
   * switchItem is the only toggle row among these fields; the subclass takes it from slot 6,
   * filled from the switch_item id.
   */
  @NonNull
  public final MoreCommonSwitchItem switchItem;

  @NonNull
  public final UiKitHrefTextView hrefTextView;

  @NonNull
  public final UiKitLoadingView loadingView;

  /**
   * container is the layout's root FrameLayout. The subclass takes it from slot 0 rather than from
   * a view id, and clears its tag.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView textView;

  /**
   * Parameters run moreCommonItem1 to 18, then switchItem, then moreCommonItem19 to 26, then the
   * other views, with moreCommonItem27 last. Most arguments share the type MoreCommonItem, so
   * passing them in another order would put views in the wrong fields without any cast error.
   */
  public FragmentMemberSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoreCommonItem moreCommonItem1, MoreCommonItem moreCommonItem2, MoreCommonItem moreCommonItem3,
      MoreCommonItem moreCommonItem4, MoreCommonItem moreCommonItem5, MoreCommonItem moreCommonItem6,
      MoreCommonItem moreCommonItem7, MoreCommonItem moreCommonItem8, MoreCommonItem moreCommonItem9,
      MoreCommonItem moreCommonItem10, MoreCommonItem moreCommonItem11, MoreCommonItem moreCommonItem12,
      MoreCommonItem moreCommonItem13, MoreCommonItem moreCommonItem14, MoreCommonItem moreCommonItem15,
      MoreCommonItem moreCommonItem16, MoreCommonItem moreCommonItem17, MoreCommonItem moreCommonItem18,
      MoreCommonSwitchItem switchItem, MoreCommonItem moreCommonItem19, MoreCommonItem moreCommonItem20,
      MoreCommonItem moreCommonItem21, MoreCommonItem moreCommonItem22, MoreCommonItem moreCommonItem23,
      MoreCommonItem moreCommonItem24, MoreCommonItem moreCommonItem25, MoreCommonItem moreCommonItem26,
      UiKitHrefTextView hrefTextView, UiKitLoadingView loadingView, FrameLayout container,
      MemberTitleBar titleBar, TextView textView, MoreCommonItem moreCommonItem27) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreCommonItem1 = moreCommonItem1;
    this.moreCommonItem10 = moreCommonItem10;
    this.moreCommonItem11 = moreCommonItem11;
    this.moreCommonItem12 = moreCommonItem12;
    this.moreCommonItem13 = moreCommonItem13;
    this.moreCommonItem14 = moreCommonItem14;
    this.moreCommonItem15 = moreCommonItem15;
    this.moreCommonItem16 = moreCommonItem16;
    this.moreCommonItem17 = moreCommonItem17;
    this.moreCommonItem18 = moreCommonItem18;
    this.moreCommonItem19 = moreCommonItem19;
    this.moreCommonItem2 = moreCommonItem2;
    this.moreCommonItem20 = moreCommonItem20;
    this.moreCommonItem21 = moreCommonItem21;
    this.moreCommonItem22 = moreCommonItem22;
    this.moreCommonItem23 = moreCommonItem23;
    this.moreCommonItem24 = moreCommonItem24;
    this.moreCommonItem25 = moreCommonItem25;
    this.moreCommonItem26 = moreCommonItem26;
    this.moreCommonItem27 = moreCommonItem27;
    this.moreCommonItem3 = moreCommonItem3;
    this.moreCommonItem4 = moreCommonItem4;
    this.moreCommonItem5 = moreCommonItem5;
    this.moreCommonItem6 = moreCommonItem6;
    this.moreCommonItem7 = moreCommonItem7;
    this.moreCommonItem8 = moreCommonItem8;
    this.moreCommonItem9 = moreCommonItem9;
    this.switchItem = switchItem;
    this.hrefTextView = hrefTextView;
    this.loadingView = loadingView;
    this.container = container;
    this.titleBar = titleBar;
    this.textView = textView;
  }

  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component registered as the library default, which stays null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates ColorIds.fragment_member_setting and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<FragmentMemberSettingBinding>inflateInternal(inflater, ColorIds.fragment_member_setting, root, attachToRoot, component);
  }
}
