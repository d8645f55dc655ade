/*
 * Holds the three child views of the floating living-room layout under a FrameLayout root. bind
 * looks them up one at a time in a fixed order, stops at the first missing one, and constructs the
 * holder only once all three are found.
 */
package com.daltavia.business.moment.databinding;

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

import com.daltavia.business.moment.R;
import spine.SpinePetView;

/** Binding for R.layout.moment_view_float_living_room, the friends-living float's content. */
public final class MomentViewFloatLivingRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpinePetView spineView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView nameView;

  private MomentViewFloatLivingRoomBinding(@NonNull FrameLayout rootView,
      @NonNull SpinePetView spineView, @NonNull ImageView avatarView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.spineView = spineView;
    this.avatarView = avatarView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentViewFloatLivingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_view_float_living_room, parent, false);
    // The null test means attachToParent with no parent still returns a detached binding instead
    // of failing.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentViewFloatLivingRoomBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so the exception below names the first view
    // that was missing.
    int id = R.id.spineView;
    SpinePetView spineView = ViewBindings.findChildViewById(rootView, id);
    if (spineView != null) {
      id = R.id.avatarView;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView != null) {
        id = R.id.nameView;
        TextView nameView = ViewBindings.findChildViewById(rootView, id);
        if (nameView != null) {
          return new MomentViewFloatLivingRoomBinding((FrameLayout) rootView, spineView, avatarView, nameView);
        }
      }
    }
    // Example: if spineView is found but avatarView is not, id was set to R.id.avatarView before
    // that lookup, so getResourceName puts the avatarView resource name into the message.
    throw new NullPointerException("Missing required view with ID: "
        + rootView.getResources().getResourceName(id));
  }
}
