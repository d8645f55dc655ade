/*
 * Inflates or wraps the male_tags_fragment layout and resolves its seven named child views once,
 * so callers reach them as final fields. Both inflate overloads end in bind, which casts the root
 * to ConstraintLayout and looks up each id through find. A missing id fails the whole bind with a
 * NullPointerException naming that id, and a root of another type fails the cast.
 */
package com.cydanix.feature.member.tags.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.mltech.cyrerex.R;

/** Binding for male_tags_fragment: the ConstraintLayout root and the views its code uses. */
public final class MaleTagsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView limitText;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final UiKitLoadingView contentLoadingView;
  @NonNull
  public final UiKitLoadingView submitLoadingView;
  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * Private, so instances come only from bind after every lookup has passed find; that is why none
   * of these fields can hold null.
   */
  private MaleTagsFragmentBinding(ConstraintLayout rootView, TextView titleText, TextView limitText, TextView confirmButton, ImageView closeButton, UiKitLoadingView contentLoadingView, UiKitLoadingView submitLoadingView, RecyclerView tagsRecyclerView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.limitText = limitText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
    this.contentLoadingView = contentLoadingView;
    this.submitLoadingView = submitLoadingView;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaleTagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaleTagsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built. attachToRoot stays false so the
    // inflater returns the layout's own root, which bind needs, rather than the parent. Passing
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.male_tags_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaleTagsFragmentBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right: the cast runs first, then each lookup in
    // order, so the first missing id in this list is the one reported.
    return new MaleTagsFragmentBinding((ConstraintLayout) rootView, find(rootView, R.id.title_text), find(rootView, R.id.limit_text), find(rootView, R.id.confirm_button), find(rootView, R.id.close_button), find(rootView, R.id.content_loading_view), find(rootView, R.id.submit_loading_view), find(rootView, R.id.tags_recycler_view));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches the views under rootView for the id and returns null when none
    // has it, which the check below turns into an exception.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
