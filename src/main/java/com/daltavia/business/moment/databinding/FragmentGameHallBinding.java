/*
 * Wraps an inflated fragment_game_hall layout. bind finds nine child views by id, throws if any is
 * missing, and keeps them with the ConstraintLayout root in public final fields. Callers use these
 * fields directly instead of looking the views up again.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** The views of layout fragment_game_hall. */
public final class FragmentGameHallBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivBackground;
  @NonNull public final ImageView ivMenu;
  @NonNull public final TextView btnEnter;
  /**
   * ivTab1 to ivTab4 are four separate fields, so the tabs are addressed one by one rather than by
   * index.
   */
  @NonNull public final ImageView ivTab1;
  @NonNull public final ImageView ivTab2;
  @NonNull public final ImageView ivTab3;
  @NonNull public final ImageView ivTab4;
  @NonNull public final FrameLayout listContainer;
  @NonNull public final FrameLayout enteringContainer;

  private FragmentGameHallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground, @NonNull ImageView ivMenu, @NonNull TextView btnEnter, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2, @NonNull ImageView ivTab3, @NonNull ImageView ivTab4, @NonNull FrameLayout listContainer, @NonNull FrameLayout enteringContainer) {
    // Only bind calls this private constructor, after the null check, so the fields hold no nulls.
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivMenu = ivMenu;
    this.btnEnter = btnEnter;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.listContainer = listContainer;
    this.enteringContainer = enteringContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as a ConstraintLayout, narrowing the View return type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while the root, not the parent, is
    // returned. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_hall, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentGameHallBinding bind(@NonNull View rootView) {
    ImageView ivBackground = ViewBindings.findChildViewById(rootView, R.id.ivBackground);
    ImageView ivMenu = ViewBindings.findChildViewById(rootView, R.id.ivMenu);
    TextView btnEnter = ViewBindings.findChildViewById(rootView, R.id.btnEnter);
    ImageView ivTab1 = ViewBindings.findChildViewById(rootView, R.id.ivTab1);
    ImageView ivTab2 = ViewBindings.findChildViewById(rootView, R.id.ivTab2);
    ImageView ivTab3 = ViewBindings.findChildViewById(rootView, R.id.ivTab3);
    ImageView ivTab4 = ViewBindings.findChildViewById(rootView, R.id.ivTab4);
    FrameLayout listContainer = ViewBindings.findChildViewById(rootView, R.id.listContainer);
    FrameLayout enteringContainer = ViewBindings.findChildViewById(rootView, R.id.enteringContainer);
    // Any single missing id fails the whole bind with a NullPointerException naming the layout.
    if (ivBackground == null || ivMenu == null || btnEnter == null || ivTab1 == null || ivTab2 == null || ivTab3 == null || ivTab4 == null || listContainer == null || enteringContainer == null) {
      throw new NullPointerException("Missing required view in fragment_game_hall");
    }
    // The root must be a ConstraintLayout, or the cast throws.
    return new FragmentGameHallBinding((ConstraintLayout) rootView, ivBackground, ivMenu, btnEnter, ivTab1, ivTab2, ivTab3, ivTab4, listContainer, enteringContainer);
  }
}
