/*
 * Binds the fragment_tt_web_game layout to typed fields. inflate always inflates without
 * attaching, adds the root to parent itself when asked, and passes the root to the private
 * constructor. The constructor finds the four child views by id under the FrameLayout root.
 */
package com.quararo.game.game_engine_misanix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mltech.cyrerex.R;

/** View binding for the fragment_tt_web_game layout: the PlayLink game's container, its overlay and the loading notes. */
public final class FragmentTtWebGameBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout gameEngineHost;
  @NonNull public final FrameLayout customOverlayContainer;
  @NonNull public final TextView tvGameAdvice;
  @NonNull public final TextView tvCopyRight;

  private FragmentTtWebGameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    gameEngineHost = rootView.findViewById(R.id.game_engine_host);
    customOverlayContainer = rootView.findViewById(R.id.custom_overlay_container);
    tvGameAdvice = rootView.findViewById(R.id.tv_game_advice);
    tvCopyRight = rootView.findViewById(R.id.tv_copy_right);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTtWebGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating makes inflate return the layout's own root, not the
    // parent, so the FrameLayout cast below holds either way. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_tt_web_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentTtWebGameBinding((FrameLayout) root);
  }
}
