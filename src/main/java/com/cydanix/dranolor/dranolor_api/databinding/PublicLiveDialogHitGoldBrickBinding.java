/*
 * Binds the public_live_dialog_hit_gold_brick layout: an ImageView btn_close and a TextView tv_hit
 * under a FrameLayout root. inflate builds the tree and calls bind, which finds both views,
 * rejects the result if either is absent, and casts the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_dialog_hit_gold_brick. */
public final class PublicLiveDialogHitGoldBrickBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final ImageView btnClose;
  @NonNull public final TextView tvHit;

  private PublicLiveDialogHitGoldBrickBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvHit) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvHit = tvHit;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  @NonNull public static PublicLiveDialogHitGoldBrickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the layout root is returned. The addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.public_live_dialog_hit_gold_brick, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveDialogHitGoldBrickBinding bind(@NonNull View rootView) {
    // Both lookups run before any check and use findViewById, which also matches rootView itself.
    // The combined check means the message does not say which of the two ids was missing.
    ImageView btnClose = rootView.findViewById(R.id.btn_close);
    TextView tvHit = rootView.findViewById(R.id.tv_hit);
    if (btnClose == null || tvHit == null) throw new NullPointerException("Missing required view in public_live_dialog_hit_gold_brick");
    // The FrameLayout cast runs after both children are found.
    return new PublicLiveDialogHitGoldBrickBinding((FrameLayout) rootView, btnClose, tvHit);
  }
}
