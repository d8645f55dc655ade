/*
 * Wraps a layout whose only bound view is its FrameLayout root, with no child lookups. inflate
 * creates it detached, optionally attaches it to parent, and hands it to bind, which only casts
 * the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for fragment_tab_cp_space_web: the container the CP space web page goes into. */
public final class FragmentTabCpSpaceWebBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  private FragmentTabCpSpaceWebBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static FragmentTabCpSpaceWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_cp_space_web, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static FragmentTabCpSpaceWebBinding bind(@NonNull View rootView) {
    // No ids are checked, so bind cannot fail on a missing child; it throws ClassCastException
    // only when the root is not a FrameLayout.
    return new FragmentTabCpSpaceWebBinding((FrameLayout) rootView);
  }
}
