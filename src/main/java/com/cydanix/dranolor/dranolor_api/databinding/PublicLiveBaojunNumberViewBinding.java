/*
 * Binds public_live_baojun_number_view, a LinearLayout root with three images and a
 * BaoJunImageNumberView. bind casts the root and calls the constructor. The constructor fills each
 * field through find in the order mount, hurt, label, number view, and it stops at the first
 * missing ID.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.cydanix.dranolor.dranolor_api.view.baojun.BaoJunImageNumberView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_baojun_number_view. */
public final class PublicLiveBaojunNumberViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView ivMount;
  @NonNull public final ImageView ivHurt;
  @NonNull public final ImageView ivLabel;
  /**
   * Typed as the project's BaoJunImageNumberView, so the view under number_view must be that class
   * or a subclass.
   */
  @NonNull public final BaoJunImageNumberView numberView;

  /**
   * Lookups run here, so the final fields are assigned in declaration order, and construction
   * stops at the first missing ID.
   */
  private PublicLiveBaojunNumberViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivMount = find(rootView, R.id.iv_mount);
    ivHurt = find(rootView, R.id.iv_hurt);
    ivLabel = find(rootView, R.id.iv_label);
    numberView = find(rootView, R.id.number_view);
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * Uses View.findViewById, which also checks the root itself, unlike
   * ViewBindings.findChildViewById, which searches only descendants.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  @NonNull public static PublicLiveBaojunNumberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_baojun_number_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout throws ClassCastException here, before any lookup.
   */
  @NonNull public static PublicLiveBaojunNumberViewBinding bind(@NonNull View rootView) {
    return new PublicLiveBaojunNumberViewBinding((LinearLayout) rootView);
  }
}
