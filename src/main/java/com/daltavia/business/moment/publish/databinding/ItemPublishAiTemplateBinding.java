/*
 * Holds the views of layout item_publish_ai_template: a FrameLayout root, an image, a title and a
 * background view. The one-argument inflate calls the three-argument one with no parent and no
 * attach, and both end in bind, which finds the children by id. Unlike the other holders here, the
 * root is private and reachable only through getRoot.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout item_publish_ai_template. */
public final class ItemPublishAiTemplateBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;
  @NonNull public final View background;

  private ItemPublishAiTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull View background) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishAiTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_ai_template, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemPublishAiTemplateBinding bind(@NonNull View rootView) {
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    View background = ViewBindings.findChildViewById(rootView, R.id.background);
    // Any of the three ids missing from the layout stops binding with a NullPointerException.
    if (image == null || title == null || background == null) {
      throw new NullPointerException("Missing required view in item_publish_ai_template");
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new ItemPublishAiTemplateBinding((FrameLayout) rootView, image, title, background);
  }
}
