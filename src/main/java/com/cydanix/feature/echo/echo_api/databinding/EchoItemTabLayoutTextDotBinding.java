/*
 * Inflates or wraps a tab item layout with a single text view on a FrameLayout root. inflate goes
 * through bind, which demands tab_text and throws with its resource name when absent.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for echo_item_tab_layout_text_dot: a tab of SmartTabLayout with its title. */
public final class EchoItemTabLayoutTextDotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tabText;

  private EchoItemTabLayoutTextDotBinding(FrameLayout rootView, TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoItemTabLayoutTextDotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.echo_item_tab_layout_text_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EchoItemTabLayoutTextDotBinding bind(@NonNull View rootView) {
    // Plain findViewById on rootView includes rootView itself in the search, unlike the
    // ViewBindings helper used by other bindings here.
    TextView tabText = rootView.findViewById(R.id.tab_text);
    if (tabText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_text));
    }
    // The root must be a FrameLayout or the cast throws ClassCastException.
    return new EchoItemTabLayoutTextDotBinding((FrameLayout) rootView, tabText);
  }
}
