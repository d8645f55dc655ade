/*
 * Abstract data binding for fragment_tourist_main that exposes six views as public final fields,
 * assigned once in the constructor a concrete subclass calls. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id. That call inflates the layout and obtains
 * the concrete binding from the framework's mappers.
 */
package com.cydanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mltech.cyrerex.R;
import com.daltavia.core.uikit.navigationbar.UiKitBottomNavigationBar;

public abstract class FragmentTouristMainBinding extends ViewDataBinding {
  @NonNull
  public final UiKitBottomNavigationBar bottomNavigationBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View navigationDividerView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Arguments are positional. backgroundView and navigationDividerView are both plain View, so
   * swapping them still compiles but binds each field to the wrong view.
   */
  public FragmentTouristMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UiKitBottomNavigationBar bottomNavigationBar, ConstraintLayout rootLayout,
      View backgroundView, ImageView imageView, View navigationDividerView,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationBar = bottomNavigationBar;
    this.rootLayout = rootLayout;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.navigationDividerView = navigationDividerView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public static FragmentTouristMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTouristMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentTouristMainBinding>inflateInternal(inflater, R.layout.fragment_tourist_main, root, attachToRoot, component);
  }
}
