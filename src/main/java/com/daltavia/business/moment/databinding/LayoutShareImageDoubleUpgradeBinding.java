/*
 * Exposes the views of layout_share_image_double_upgrade: two images, a names text, an icon and a
 * date text inside a ConstraintLayout. Both inflate overloads end in bind, which resolves all five
 * children by id before a single null check and then hands them to the private constructor. The
 * resulting fields are final, so a binding points at the same view instances for as long as it
 * lives.
 */
package com.daltavia.business.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/** The views of layout layout_share_image_double_upgrade. */
public final class LayoutShareImageDoubleUpgradeBinding implements ViewBinding {
  /**
   * Private root; getRoot is the only way out, and it is typed as ConstraintLayout so callers need
   * no cast.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView firstImage;
  @NonNull public final ImageView secondImage;
  @NonNull public final TextView namesText;
  @NonNull public final ImageView cpIcon;
  @NonNull public final TextView dateText;

  private LayoutShareImageDoubleUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull TextView namesText, @NonNull ImageView cpIcon, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.namesText = namesText;
    this.cpIcon = cpIcon;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareImageDoubleUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a root that belongs to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareImageDoubleUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The manual addView below keeps that decision in one place,
    // and bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_share_image_double_upgrade, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static LayoutShareImageDoubleUpgradeBinding bind(@NonNull View rootView) {
    ImageView firstImage = ViewBindings.findChildViewById(rootView, R.id.firstImage);
    ImageView secondImage = ViewBindings.findChildViewById(rootView, R.id.secondImage);
    TextView namesText = ViewBindings.findChildViewById(rootView, R.id.namesText);
    ImageView cpIcon = ViewBindings.findChildViewById(rootView, R.id.cpIcon);
    TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
    // If any one of the five lookups returns null, the binding fails with a message that names the
    // layout, not the view.
    if (firstImage == null || secondImage == null || namesText == null || cpIcon == null || dateText == null) {
      throw new NullPointerException("Missing required view in layout_share_image_double_upgrade");
    }
    return new LayoutShareImageDoubleUpgradeBinding((ConstraintLayout) rootView, firstImage, secondImage, namesText, cpIcon, dateText);
  }
}
