/*
 * Wraps an inflated dialog_generate_share_image layout whose root is a FrameLayout. bind finds the
 * plain child views and the roots of four included card layouts, checks that none is missing, then
 * wraps each include root in its own binding class. Callers reach the cards through those nested
 * bindings, and the buttons and loading view directly.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.core.uikit.view.UiKitLoadingView;
import com.mltech.cyrerex.R;

/** The views of layout dialog_generate_share_image: the card to capture (one of four kinds) and its buttons. */
public final class DialogGenerateShareImageBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout captureLayout;
  @NonNull public final ImageView backgroundImage;
  /**
   * Each of these four wraps one included card layout; the card's views are reached through the
   * nested binding's own fields.
   */
  @NonNull public final LayoutShareImageSingleRoleBinding singleRole;
  @NonNull public final LayoutShareImageSingleBirthdayBinding singleBirthday;
  @NonNull public final LayoutShareImageDoubleCreateRelationBinding doubleRelation;
  @NonNull public final LayoutShareImageDoubleUpgradeBinding doubleUpgrade;
  @NonNull public final TextView saveButton;
  @NonNull public final TextView shareButton;
  @NonNull public final UiKitLoadingView loadingView;

  private DialogGenerateShareImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout captureLayout, @NonNull ImageView backgroundImage,
      @NonNull LayoutShareImageSingleRoleBinding singleRole, @NonNull LayoutShareImageSingleBirthdayBinding singleBirthday,
      @NonNull LayoutShareImageDoubleCreateRelationBinding doubleRelation, @NonNull LayoutShareImageDoubleUpgradeBinding doubleUpgrade,
      @NonNull TextView saveButton, @NonNull TextView shareButton, @NonNull UiKitLoadingView loadingView) {
    this.rootView = rootView;
    this.captureLayout = captureLayout;
    this.backgroundImage = backgroundImage;
    this.singleRole = singleRole;
    this.singleBirthday = singleBirthday;
    this.doubleRelation = doubleRelation;
    this.doubleUpgrade = doubleUpgrade;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenerateShareImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it while the root itself is returned.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_generate_share_image, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static DialogGenerateShareImageBinding bind(@NonNull View rootView) {
    FrameLayout captureLayout = ViewBindings.findChildViewById(rootView, R.id.captureLayout);
    ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
    // The include roots are looked up as plain View, since only their ids are needed here; the
    // typed bindings are made from them below.
    View singleRole = ViewBindings.findChildViewById(rootView, R.id.singleRole);
    View singleBirthday = ViewBindings.findChildViewById(rootView, R.id.singleBirthday);
    View doubleRelation = ViewBindings.findChildViewById(rootView, R.id.doubleRelation);
    View doubleUpgrade = ViewBindings.findChildViewById(rootView, R.id.doubleUpgrade);
    TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
    TextView shareButton = ViewBindings.findChildViewById(rootView, R.id.shareButton);
    // loadingView must be a UiKitLoadingView; a view of another type under that id fails with a
    // cast error.
    UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
    // This null check runs before any nested bind, so a missing include fails here with this
    // layout's name.
    if (captureLayout == null || backgroundImage == null || singleRole == null || singleBirthday == null || doubleRelation == null
        || doubleUpgrade == null || saveButton == null || shareButton == null || loadingView == null) {
      throw new NullPointerException("Missing required view in dialog_generate_share_image");
    }
    // The root must be a FrameLayout, or the cast throws; each nested binding is built from the
    // include root found above.
    return new DialogGenerateShareImageBinding((FrameLayout) rootView, captureLayout, backgroundImage,
        LayoutShareImageSingleRoleBinding.bind(singleRole), LayoutShareImageSingleBirthdayBinding.bind(singleBirthday),
        LayoutShareImageDoubleCreateRelationBinding.bind(doubleRelation), LayoutShareImageDoubleUpgradeBinding.bind(doubleUpgrade),
        saveButton, shareButton, loadingView);
  }
}
