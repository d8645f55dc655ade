/*
 * Wraps the tags_item_content_male layout: a FrameLayout root whose one required child, tv_tag, is
 * a StateTextView. Callers can inflate a new item or bind an existing view. Both paths end in
 * bind, which resolves tv_tag through find, so a layout without that id fails with a
 * NullPointerException naming it.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.stateview.StateTextView;
import com.mltech.cyrerex.R;

/** Binding for tags_item_content_male: the FrameLayout root and the views its code uses. */
public final class TagsItemContentMaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final StateTextView tvTag;

  private TagsItemContentMaleBinding(FrameLayout rootView, StateTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagsItemContentMaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagsItemContentMaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Keeping attachToRoot false makes the inflater return
    // this layout's FrameLayout, not the parent.
    View root = inflater.inflate(R.layout.tags_item_content_male, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagsItemContentMaleBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a wrong root type fails with ClassCastException first.
    return new TagsItemContentMaleBinding((FrameLayout) rootView, find(rootView, R.id.tv_tag));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // A null result here means no view under rootView has the id. The message then gives its
    // resource name in the package:type/entry form.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
