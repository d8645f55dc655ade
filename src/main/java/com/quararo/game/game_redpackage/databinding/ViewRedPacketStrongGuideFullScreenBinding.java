/*
 * Binds the full-screen guide overlay: a FrameLayout root with a placeholder FrameLayout and a
 * hand image. Unlike the other bindings, its one inflate overload always adds the new root to the
 * given parent. bind then checks that both children exist before building the binding.
 */
package com.quararo.game.game_redpackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout view_red_packet_strong_guide_full_screen. */
public final class ViewRedPacketStrongGuideFullScreenBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout placeholderContainer;
  @NonNull public final ImageView handView;

  private ViewRedPacketStrongGuideFullScreenBinding(@NonNull FrameLayout rootView, FrameLayout placeholderContainer, ImageView handView) {
    this.rootView = rootView;
    this.placeholderContainer = placeholderContainer;
    this.handView = handView;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * No overload without a parent exists, and parent is required: the overlay is always inflated
   * into a container and added to it.
   */
  @NonNull public static ViewRedPacketStrongGuideFullScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Attach is false during inflation so that the explicit add below is the only one.
    View root = inflater.inflate(R.layout.view_red_packet_strong_guide_full_screen, parent, false);
    parent.addView(root);
    return bind(root);
  }

  @NonNull public static ViewRedPacketStrongGuideFullScreenBinding bind(@NonNull View rootView) {
    FrameLayout placeholderContainer = ViewBindings.findChildViewById(rootView, R.id.placeholderContainer);
    ImageView handView = ViewBindings.findChildViewById(rootView, R.id.handView);
    // Both children are required; a layout lacking either makes bind throw.
    if (placeholderContainer == null || handView == null) {
      throw new NullPointerException("Missing required view in view_red_packet_strong_guide_full_screen");
    }
    // The cast assumes the layout's root element is a FrameLayout.
    return new ViewRedPacketStrongGuideFullScreenBinding((FrameLayout) rootView, placeholderContainer, handView);
  }
}
