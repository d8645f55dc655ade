/*
 * Binds a FrameLayout-rooted view holding a ConstraintLayout container, two ImageViews and a
 * TextView. inflate creates it and bind resolves the four children one after another. bind throws
 * a NullPointerException with the resource name right after the first lookup that returns null, so
 * no later lookup runs.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for public_live_relation_line_view. */
public final class PublicLiveRelationLineViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  /**
   * A child found by id, not the root; getRoot returns the enclosing FrameLayout.
   */
  @NonNull public final ConstraintLayout container;
  @NonNull public final ImageView connectImage;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView textView;

  private PublicLiveRelationLineViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container, @NonNull ImageView connectImage, @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.connectImage = connectImage;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * No parent is given, so there are no parent layout params and nothing to attach to.
   */
  @NonNull public static PublicLiveRelationLineViewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static PublicLiveRelationLineViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_relation_line_view, parent, false);
    // The inflater call above never attaches; this addView is the only attaching step and needs a
    // non-null parent.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveRelationLineViewBinding bind(@NonNull View rootView) {
    // Each lookup has its own throw instead of a labeled block, with the same outcome: the
    // exception names exactly the id that failed. For example, a missing image_view is reported
    // after container and connect_image were found, and text_view is not searched.
    int id;
    id = R.id.container;
    ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.connect_image;
    ImageView connectImage = ViewBindings.findChildViewById(rootView, id);
    if (connectImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.image_view;
    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
    if (imageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    id = R.id.text_view;
    TextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    // Only reached with all four children non-null; the root must be a FrameLayout or the cast
    // throws ClassCastException.
    return new PublicLiveRelationLineViewBinding((FrameLayout) rootView, container, connectImage, imageView, textView);
  }
}
