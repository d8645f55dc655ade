/*
 * Gives typed access to jh_fragment_tab_family: two FrameLayout containers under a LinearLayout
 * root. bind uses a labeled block that tracks the id being looked up, and leaves the block at the
 * first failed lookup. After the block it reports that id by resource name; if both lookups
 * succeed, it returns from inside the block.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.mltech.cyrerex.R;

/** Binding for jh_fragment_tab_family. */
public final class JhFragmentTabFamilyBinding implements ViewBinding {
  /**
   * The root, returned by getRoot after the LinearLayout cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout slot, resolved from rank_view.
   */
  @NonNull
  public final FrameLayout rankView;

  /**
   * A FrameLayout slot, resolved from square_container.
   */
  @NonNull
  public final FrameLayout squareContainer;

  private JhFragmentTabFamilyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rankView, @NonNull FrameLayout squareContainer) {
    this.rootView = rootView;
    this.rankView = rankView;
    this.squareContainer = squareContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JhFragmentTabFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JhFragmentTabFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the code below attaches it by hand
    // only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.jh_fragment_tab_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Success returns from inside the labeled block, so the code after the block runs only when a
   * lookup failed.
   */
  @NonNull
  public static JhFragmentTabFamilyBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup just attempted, so after a break it names the absent
    // view.
    int id;
    // The label shares its name with the local String declared later; labels and variables are in
    // separate namespaces in Java, so this compiles.
    missingId: {
      id = R.id.rank_view;
      FrameLayout rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        // Jumps past the return to the error path with id still set to rank_view.
        break missingId;
      }
      id = R.id.square_container;
      FrameLayout squareContainer = ViewBindings.findChildViewById(rootView, id);
      if (squareContainer == null) {
        // For example, if rank_view resolves but square_container does not, id is square_container
        // here, and the message names that resource.
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new JhFragmentTabFamilyBinding((LinearLayout) rootView, rankView, squareContainer);
    }
    // Turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
