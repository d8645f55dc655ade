/*
 * Binds the drano_lor_jh_mining_overlay layout. Its content is inflated directly into a
 * caller-supplied parent, and that parent is then bound. The result exposes a game container frame
 * plus a loading layout with a progress bar, loading text and retry text. bind checks the five
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so any binding it returns is complete.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for the merge layout drano_lor_jh_mining_overlay, inflated into its parent. */
public final class DranoLorJhMiningOverlayBinding implements ViewBinding {
  /**
   * After inflate, this is the parent passed in, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flJhMiningGameContainer;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView retryText;

  private DranoLorJhMiningOverlayBinding(@NonNull View rootView, @NonNull FrameLayout flJhMiningGameContainer, @NonNull LinearLayout loadingLayout, @NonNull ProgressBar loadingProgress, @NonNull TextView loadingText, @NonNull TextView retryText) {
    this.rootView = rootView;
    this.flJhMiningGameContainer = flJhMiningGameContainer;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.retryText = retryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhMiningOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This call attaches the layout's views to parent. The parent must therefore be non-null and
    // able to take children.
    inflater.inflate(R.layout.drano_lor_jh_mining_overlay, parent);
    // Binding the parent works only because the overlay's views were just added beneath it.
    return bind(parent);
  }

  @NonNull
  public static DranoLorJhMiningOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is mining_game_container, while the field is named
      // flJhMiningGameContainer. Renaming either side in the layout means changing this line.
      id = R.id.mining_game_container;
      FrameLayout flJhMiningGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJhMiningGameContainer == null) {
        break missingId;
      }
      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }
      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }
      return new DranoLorJhMiningOverlayBinding(rootView, flJhMiningGameContainer, loadingLayout, loadingProgress, loadingText, retryText);
    }
    // Example: when loading_text alone is absent, the first three lookups pass, id holds
    // R.id.loading_text, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
