/*
 * Binds the sticker label page layout, a FrameLayout holding a single RecyclerView. Either inflate
 * form builds the tree detached, attaches it if asked and hands it to bind, which checks that the
 * list exists before constructing the holder.
 */
package com.daltavia.business.moment.publish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout fragment_public_sticker_labels. */
public final class FragmentPublicStickerLabelsBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final RecyclerView recyclerView;

  private FragmentPublicStickerLabelsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicStickerLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicStickerLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_sticker_labels, parent, false);
    // Needs a non-null parent when attachToParent is true; bind works on the inflated root either
    // way.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentPublicStickerLabelsBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view in fragment_public_sticker_labels");
    }
    // The root must be a FrameLayout for this cast to hold.
    return new FragmentPublicStickerLabelsBinding((FrameLayout) rootView, recyclerView);
  }
}
