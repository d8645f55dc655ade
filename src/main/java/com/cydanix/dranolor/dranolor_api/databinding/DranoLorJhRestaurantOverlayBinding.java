/*
 * Binds the drano_lor_jh_restaurant_overlay layout, inflated straight into a parent supplied by
 * the caller. The bound root is that parent. The binding exposes a game container, a foreground
 * image, and a loading cover holding a progress bar, loading text and error text. bind finds the
 * six children under the root in a fixed order and fails with a NullPointerException naming the
 * first absent id.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for the merge layout drano_lor_jh_restaurant_overlay, inflated into its parent. */
public final class DranoLorJhRestaurantOverlayBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, so code holding the binding shares that container
   * with whatever else the parent contains.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flJhRestaurantGameContainer;

  @NonNull
  public final ImageView restaurantGameFg;

  @NonNull
  public final LinearLayout restaurantLoadingCover;

  @NonNull
  public final ProgressBar restaurantLoadingProgress;

  @NonNull
  public final TextView restaurantLoadingText;

  @NonNull
  public final TextView restaurantErrorText;

  private DranoLorJhRestaurantOverlayBinding(@NonNull View rootView, @NonNull FrameLayout flJhRestaurantGameContainer, @NonNull ImageView restaurantGameFg, @NonNull LinearLayout restaurantLoadingCover, @NonNull ProgressBar restaurantLoadingProgress, @NonNull TextView restaurantLoadingText, @NonNull TextView restaurantErrorText) {
    this.rootView = rootView;
    this.flJhRestaurantGameContainer = flJhRestaurantGameContainer;
    this.restaurantGameFg = restaurantGameFg;
    this.restaurantLoadingCover = restaurantLoadingCover;
    this.restaurantLoadingProgress = restaurantLoadingProgress;
    this.restaurantLoadingText = restaurantLoadingText;
    this.restaurantErrorText = restaurantErrorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhRestaurantOverlayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout's children are added to parent during inflation, so parent must be non-null, and
    // after this call it holds this layout's views.
    inflater.inflate(R.layout.drano_lor_jh_restaurant_overlay, parent);
    // Binding the parent rather than a returned child is what makes getRoot return the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static DranoLorJhRestaurantOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search runs under whatever root bind is given. Calling bind with a view that lacks
      // these children ends in the throw below.
      id = R.id.restaurant_game_container;
      FrameLayout flJhRestaurantGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJhRestaurantGameContainer == null) {
        break missingId;
      }
      id = R.id.restaurant_game_fg;
      ImageView restaurantGameFg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGameFg == null) {
        break missingId;
      }
      id = R.id.restaurant_loading_cover;
      LinearLayout restaurantLoadingCover = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLoadingCover == null) {
        break missingId;
      }
      id = R.id.restaurant_loading_progress;
      ProgressBar restaurantLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLoadingProgress == null) {
        break missingId;
      }
      id = R.id.restaurant_loading_text;
      TextView restaurantLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLoadingText == null) {
        break missingId;
      }
      id = R.id.restaurant_error_text;
      TextView restaurantErrorText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantErrorText == null) {
        break missingId;
      }
      // The root keeps its plain View type here, so no cast is needed and any container can be
      // bound.
      return new DranoLorJhRestaurantOverlayBinding(rootView, flJhRestaurantGameContainer, restaurantGameFg, restaurantLoadingCover, restaurantLoadingProgress, restaurantLoadingText, restaurantErrorText);
    }
    // Example: if restaurant_error_text is the only missing view, all five earlier lookups pass,
    // id ends as R.id.restaurant_error_text, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
