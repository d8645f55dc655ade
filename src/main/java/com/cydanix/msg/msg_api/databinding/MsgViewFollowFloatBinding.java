/*
 * Binds a RelativeLayout with an ImageView, two TextViews and a StateTextView, keeping them as
 * final fields. bind takes an inflated root, finds the four children in a fixed order, and returns
 * the binding or throws naming the first missing view; getRoot returns the root it was given.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.stateview.StateTextView;

import app.res.values.ResourceIds;

public final class MsgViewFollowFloatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final StateTextView followButton;

  @NonNull
  public final TextView hintText;

  public MsgViewFollowFloatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView titleText, @NonNull StateTextView followButton,
      @NonNull TextView hintText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.followButton = followButton;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgViewFollowFloatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Order decides the reported view: with iconView found and titleText absent, id holds
      // ResourceIds.followTitleText when the block is left, so followButton and hintText are never
      // looked up.
      id = ResourceIds.followIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.followTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.followButton;
      StateTextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = ResourceIds.followHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Reached only once all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new MsgViewFollowFloatBinding((RelativeLayout) rootView, iconView, titleText,
          followButton, hintText);
    }
    // Resolves id to its resource name so the exception tells which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
