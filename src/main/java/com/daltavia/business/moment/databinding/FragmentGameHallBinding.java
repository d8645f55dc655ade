package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.mltech.cyrerex.R;

/** Binding for fragment_game_hall: the views its screen binds by id. */
public final class FragmentGameHallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivBackground;
  @NonNull
  public final ImageView ivMenu;
  @NonNull
  public final ImageView ivTab1;
  @NonNull
  public final ImageView ivTab2;
  @NonNull
  public final ImageView ivTab3;
  @NonNull
  public final ImageView ivTab4;
  @NonNull
  public final FrameLayout listContainer;
  @NonNull
  public final TextView btnEnter;
  @NonNull
  public final FrameLayout enteringContainer;

  private FragmentGameHallBinding(ConstraintLayout rootView, ImageView ivBackground, ImageView ivMenu, ImageView ivTab1, ImageView ivTab2, ImageView ivTab3, ImageView ivTab4, FrameLayout listContainer, TextView btnEnter, FrameLayout enteringContainer) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivMenu = ivMenu;
    this.ivTab1 = ivTab1;
    this.ivTab2 = ivTab2;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.listContainer = listContainer;
    this.btnEnter = btnEnter;
    this.enteringContainer = enteringContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHallBinding bind(@NonNull View rootView) {
    return new FragmentGameHallBinding((ConstraintLayout) rootView, find(rootView, R.id.iv_background), find(rootView, R.id.iv_menu), find(rootView, R.id.iv_tab1), find(rootView, R.id.iv_tab2), find(rootView, R.id.iv_tab3), find(rootView, R.id.iv_tab4), find(rootView, R.id.listContainer), find(rootView, R.id.btn_enter), find(rootView, R.id.enteringContainer));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
