/*
 * Gives typed access to jh_garden_tab_fragment, which has a single child FrameLayout inside a
 * FrameLayout root. bind looks up that one id inside a labeled block and returns the binding from
 * inside the block on success. If the lookup fails, it breaks out and throws a
 * NullPointerException naming the id.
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
import com.mltech.cyrerex.R;

/** Binding for jh_garden_tab_fragment. */
public final class JhGardenTabFragmentBinding implements ViewBinding {
  /**
   * The root, returned by getRoot after the FrameLayout cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view bound here, resolved from fragment_garden_game.
   */
  @NonNull
  public final FrameLayout fragmentGardenGame;

  private JhGardenTabFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentGardenGame) {
    this.rootView = rootView;
    this.fragmentGardenGame = fragmentGardenGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JhGardenTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JhGardenTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root; when attachToParent is true, the branch below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.jh_garden_tab_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled-block form mirrors the family tab binding, even though there is only one lookup
   * here.
   */
  @NonNull
  public static JhGardenTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup, so the error path can name it after the break.
      id = R.id.fragment_garden_game;
      FrameLayout fragmentGardenGame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGardenGame == null) {
        break missingId;
      }
      // Reached only when the lookup succeeded; throws ClassCastException if the root is not a
      // FrameLayout.
      return new JhGardenTabFragmentBinding((FrameLayout) rootView, fragmentGardenGame);
    }
    // Runs only after the break, with id still equal to fragment_garden_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
