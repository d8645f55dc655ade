/*
 * Holds the five named views of fragment_black_list as final fields, set once through the
 * constructor by the generated subclass. The static inflate asks ViewDataBinding to inflate the
 * layout with the default component and returns the binding it built. Through
 * DataBinderMapperImpl, that binding is a FragmentBlackListBindingImpl when the root carries the
 * expected tag.
 */
package com.cydanix.member.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydanix.member.common.view.MemberTitleBar;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.daltavia.core.uikit.view.UiKitRefreshLayout;
import com.mltech.cyrerex.R;

/** Views of fragment_black_list, in the order FragmentBlackListBindingImpl passes them. */
public abstract class FragmentBlackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final UiKitLoadingView blackListLoadingView;

  @NonNull
  public final RecyclerView blackListRecyclerView;

  @NonNull
  public final UiKitRefreshLayout blackListRefreshLayout;

  @NonNull
  public final MemberTitleBar blackListTitleBar;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
   * observed local fields. The view arguments must come in the field order shown.
   */
  protected FragmentBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout blackListLayout, UiKitLoadingView blackListLoadingView,
      RecyclerView blackListRecyclerView, UiKitRefreshLayout blackListRefreshLayout,
      MemberTitleBar blackListTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackListLayout = blackListLayout;
    this.blackListLoadingView = blackListLoadingView;
    this.blackListRecyclerView = blackListRecyclerView;
    this.blackListRefreshLayout = blackListRefreshLayout;
    this.blackListTitleBar = blackListTitleBar;
  }

  @NonNull
  public static FragmentBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root. The binding comes from the
    // mapper registered for the layout id, so the tag check in DataBinderMapperImpl applies here.
    return ViewDataBinding.<FragmentBlackListBinding>inflateInternal(inflater,
        R.layout.fragment_black_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
