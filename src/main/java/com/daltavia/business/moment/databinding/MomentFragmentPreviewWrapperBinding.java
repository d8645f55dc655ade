/*
 * Wraps the preview wrapper layout: a FrameLayout root holding one ViewPager found by id. inflate
 * builds the tree and passes it to bind, which checks that the pager exists before constructing
 * the holder.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mltech.cyrerex.R;

/** The views of layout moment_fragment_preview_wrapper. */
public final class MomentFragmentPreviewWrapperBinding implements ViewBinding {
  /**
   * Public and also returned by getRoot; it is the view handed to bind, not an id lookup.
   */
  @NonNull public final FrameLayout rootLayout;
  @NonNull public final ViewPager viewPager;

  private MomentFragmentPreviewWrapperBinding(@NonNull FrameLayout rootLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MomentFragmentPreviewWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root rather than the parent; attaching
    // on the next line needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_fragment_preview_wrapper, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MomentFragmentPreviewWrapperBinding bind(@NonNull View rootView) {
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view in moment_fragment_preview_wrapper");
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new MomentFragmentPreviewWrapperBinding((FrameLayout) rootView, viewPager);
  }
}
