/*
 * Binds the fragment_keepsake layout's FrameLayout root and two included sections, each wrapped in
 * its own binding class. Unlike the find-based bindings, bind looks up both sections first and
 * turns a missing one into a null binding. Only then does it check all values together, throwing a
 * single message for the whole layout. layoutBg refers to the same object as the root.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_keepsake. */
public final class FragmentKeepsakeBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * bind sets this from the root view itself, so it is the same FrameLayout that getRoot returns.
   */
  @NonNull public final FrameLayout layoutBg;
  @NonNull public final KeepsakeLayoutBindBinding layoutBind;
  @NonNull public final KeepsakeLayoutBecomeRelationBinding layoutBecomeRelation;

  private FragmentKeepsakeBinding(@NonNull FrameLayout rootView, FrameLayout layoutBg, KeepsakeLayoutBindBinding layoutBind, KeepsakeLayoutBecomeRelationBinding layoutBecomeRelation) {
    this.rootView = rootView;
    this.layoutBg = layoutBg;
    this.layoutBind = layoutBind;
    this.layoutBecomeRelation = layoutBecomeRelation;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static FragmentKeepsakeBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static FragmentKeepsakeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_keepsake, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentKeepsakeBinding bind(@NonNull View rootView) {
    FrameLayout layoutBg = (FrameLayout) rootView;
    View layoutBindView = ViewBindings.findChildViewById(rootView, R.id.layoutBind);
    // The nested bind is called only when the view was found; otherwise layoutBind stays null and
    // the check below throws.
    KeepsakeLayoutBindBinding layoutBind = layoutBindView == null ? null : KeepsakeLayoutBindBinding.bind(layoutBindView);
    View layoutBecomeRelationView = ViewBindings.findChildViewById(rootView, R.id.layoutBecomeRelation);
    KeepsakeLayoutBecomeRelationBinding layoutBecomeRelation = layoutBecomeRelationView == null ? null : KeepsakeLayoutBecomeRelationBinding.bind(layoutBecomeRelationView);
    // This is one combined check. For example, with layoutBecomeRelation absent, the exception
    // still only says that fragment_keepsake lacks a required view.
    if (layoutBg == null || layoutBind == null || layoutBecomeRelation == null) {
      throw new NullPointerException("Missing required view in fragment_keepsake");
    }
    return new FragmentKeepsakeBinding((FrameLayout) rootView, layoutBg, layoutBind, layoutBecomeRelation);
  }
}
