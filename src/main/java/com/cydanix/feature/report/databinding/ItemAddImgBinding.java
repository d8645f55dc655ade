/*
 * Inflates or wraps item_add_img, a FrameLayout tile with image, video-marker, duration and delete
 * views. Both paths end in bind, which passes the cast root to the constructor, where each view is
 * found once by id.
 */
package com.cydanix.feature.report.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydanix.feature.report.R;

/** View binding for the item_add_img layout: one picked image or video, or the add button. */
public final class ItemAddImgBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView ivImage;
  @NonNull public final ImageView ivVideo;
  @NonNull public final TextView tvDuration;
  @NonNull public final ImageView ivDelete;

  /**
   * Lookups run only here; any id the layout lacks leaves its field null.
   */
  private ItemAddImgBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    ivImage = rootView.findViewById(R.id.ivImage);
    ivVideo = rootView.findViewById(R.id.ivVideo);
    tvDuration = rootView.findViewById(R.id.tvDuration);
    ivDelete = rootView.findViewById(R.id.ivDelete);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The tile is added by hand when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_add_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddImgBinding bind(@NonNull View rootView) {
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new ItemAddImgBinding((FrameLayout) rootView);
  }
}
