/*
 * Wraps the tags_item_content layout, a FrameLayout holding one TextView, for use as a list item.
 * inflate builds the view and hands it to bind, which casts the root and resolves tv_tag_name
 * through find. A layout without that id throws a NullPointerException carrying the id's resource
 * name.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for tags_item_content: the FrameLayout root and the views its code uses. */
public final class TagsItemContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvTagName;

  private TagsItemContentBinding(FrameLayout rootView, TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // This parentless overload returns the root unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout itself. When attachToParent is
    // true the view is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tags_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsItemContentBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails the cast with ClassCastException before the lookup
    // runs.
    return new TagsItemContentBinding((FrameLayout) rootView, find(rootView, R.id.tv_tag_name));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
