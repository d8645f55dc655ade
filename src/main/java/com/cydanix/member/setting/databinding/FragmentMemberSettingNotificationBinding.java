/*
 * Declares the typed view fields of the notification-settings layout and its inflate entry points.
 * FragmentMemberSettingNotificationBindingImpl fills the fields by passing views through the
 * constructor. The three-argument inflate takes the library's default component and forwards to
 * the four-argument form. That form inflates ColorIds.fragment_member_setting_notification.
 */
package com.cydanix.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydanix.member.common.view.MemberTitleBar;
import com.cydanix.member.common.view.MoreCommonItem;
import com.cydanix.member.common.view.MoreCommonSwitchItem;

import app.res.ids.ColorIds;

public abstract class FragmentMemberSettingNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * linearLayout is the layout's root and comes from slot 0 in the subclass, while rootLayout
   * below is an inner ConstraintLayout found by its id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MoreCommonItem moreCommonItem;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * switchItem1, switchItem2 and switchItem3 share one type, so only the argument order decides
   * which view each field holds; the subclass table pairs each one with its id.
   */
  @NonNull
  public final MoreCommonSwitchItem switchItem1;

  @NonNull
  public final MoreCommonSwitchItem switchItem2;

  @NonNull
  public final MoreCommonSwitchItem switchItem3;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Parameter order differs from field order: rootLayout comes first and linearLayout seventh.
   * Callers must follow these parameter names, not the field listing.
   */
  public FragmentMemberSettingNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MoreCommonItem moreCommonItem,
      MoreCommonSwitchItem switchItem1, MoreCommonSwitchItem switchItem2,
      MoreCommonSwitchItem switchItem3, ImageView imageView, LinearLayout linearLayout,
      MemberTitleBar titleBar, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.moreCommonItem = moreCommonItem;
    this.rootLayout = rootLayout;
    this.switchItem1 = switchItem1;
    this.switchItem2 = switchItem2;
    this.switchItem3 = switchItem3;
    this.titleBar = titleBar;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @NonNull
  public static FragmentMemberSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberSettingNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns its binding, typed through the
    // explicit type argument.
    return ViewDataBinding.<FragmentMemberSettingNotificationBinding>inflateInternal(inflater, ColorIds.fragment_member_setting_notification, root, attachToRoot, component);
  }
}
