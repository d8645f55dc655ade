/*
 * Declares the abstract data binding type for the honor-title layout, which holds five child views
 * as final fields; a concrete subclass supplies the views and the binding behaviour. Both inflate
 * overloads go through ViewDataBinding.inflateInternal with LayoutIds.fragmentJhHonorTitle, and
 * the three-argument form fills in DataBindingUtil's default component.
 */
package com.cydanix.member.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;

import app.ids.LayoutIds;

public abstract class FragmentJhHonorTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout honorContainer;

  @NonNull
  public final RecyclerView honorList;

  @NonNull
  public final MemberTitleBar titleBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The parameter order puts titleText
   * before subtitleText, unlike the field declarations, so callers have to follow this order.
   */
  public FragmentJhHonorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout honorContainer, RecyclerView honorList, MemberTitleBar titleBar,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.honorContainer = honorContainer;
    this.honorList = honorList;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;

  }

  @NonNull
  public static FragmentJhHonorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads share the same inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentJhHonorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a plain ViewDataBinding, so the cast ties this layout id to a
    // FragmentJhHonorTitleBinding subclass; attachToRoot is passed on unchanged.
    return (FragmentJhHonorTitleBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragmentJhHonorTitle, root, attachToRoot, component);
  }
}
