/*
 * Binds the fragment_family_task_h5_container layout, whose FrameLayout root holds one FrameLayout
 * with id taskH5Container. Unlike the other bindings, the lookup runs inside the constructor
 * through a small generic find helper.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for fragment_family_task_h5_container. */
public final class FragmentFamilyTaskH5ContainerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout taskH5Container;
  private FragmentFamilyTaskH5ContainerBinding(View rootView) {
    // The root is cast before the child lookup, so a root that is not a FrameLayout fails with
    // ClassCastException first.
    this.rootView = (FrameLayout) rootView;
    this.taskH5Container = find(rootView, R.id.taskH5Container);
  }
  @Override @NonNull public FrameLayout getRoot() { return rootView; }
  @NonNull public static FragmentFamilyTaskH5ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_task_h5_container, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
  /**
   * All checking happens in the constructor, so bind is only a wrapper around it.
   */
  @NonNull public static FragmentFamilyTaskH5ContainerBinding bind(@NonNull View rootView) { return new FragmentFamilyTaskH5ContainerBinding(rootView); }
  /**
   * T is inferred from the assignment target, so the type check happens where the result is
   * stored. A null lookup throws NullPointerException with the id's resource name.
   */
  private static <T extends View> T find(View root, int id) {
    T v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }
}
