/*
 * Inflates or wraps the more-games list layout, holding a MemberTitleBar and a RecyclerView below
 * a LinearLayout root. Both inflate overloads delegate to bind, which requires both views to be
 * present and builds the binding from them.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.member.common.view.MemberTitleBar;
import com.mltech.cyrerex.R;

/** The views of layout echo_fragment_more_game_list. */
public final class EchoFragmentMoreGameListBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final MemberTitleBar titleBar;
  @NonNull public final RecyclerView recyclerView;

  private EchoFragmentMoreGameListBinding(@NonNull LinearLayout rootView, @NonNull MemberTitleBar titleBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EchoFragmentMoreGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EchoFragmentMoreGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for it; attachToParent true also calls
    // addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.echo_fragment_more_game_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static EchoFragmentMoreGameListBinding bind(@NonNull View rootView) {
    // Both lookups run before either is checked, so a missing title bar is only noticed after the
    // list view has also been searched.
    MemberTitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    // One combined check: the message names the layout but not which of the two views was absent.
    if (titleBar == null || recyclerView == null) {
      throw new NullPointerException("Missing required view in echo_fragment_more_game_list");
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new EchoFragmentMoreGameListBinding((LinearLayout) rootView, titleBar, recyclerView);
  }
}
