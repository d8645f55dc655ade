/*
 * Gives typed access to the image, title and selected background of the item_ai_template layout.
 * inflate builds the layout and passes its root to bind, which looks each view up by id and casts
 * the root to FrameLayout. The private constructor means every instance holds all three views.
 */
package com.daltavia.core.uikit.selector.databinding;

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

/** The views of layout item_ai_template. */
public final class ItemAiTemplateBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView image;
  @NonNull public final TextView title;
  @NonNull public final View selectedBackground;

  private ItemAiTemplateBinding(@NonNull FrameLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull View selectedBackground) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.selectedBackground = selectedBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_template, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ItemAiTemplateBinding bind(@NonNull View rootView) {
    // findChildViewById searches only the root's children, so the root's own id never matches.
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    View selectedBackground = ViewBindings.findChildViewById(rootView, R.id.selectedBackground);
    // All three views are required; any missing one fails the bind with the layout's name.
    if (image == null || title == null || selectedBackground == null) {
      throw new NullPointerException("Missing required view in item_ai_template");
    }
    // The cast needs a FrameLayout root; a root of any other type fails here.
    return new ItemAiTemplateBinding((FrameLayout) rootView, image, title, selectedBackground);
  }
}
