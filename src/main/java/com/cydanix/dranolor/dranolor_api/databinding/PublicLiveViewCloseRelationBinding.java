/*
 * Connects the children of the public_live_view_close_relation layout to typed fields: three
 * relation slots, each with an avatar and a label, plus a self slot. inflate builds the layout and
 * passes its root to bind, which casts the root to ConstraintLayout and hands it to the
 * constructor. The constructor resolves each child through find in declaration order. find throws
 * a NullPointerException naming the first id it cannot resolve, so a partly filled binding is
 * never returned.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_view_close_relation. */
public final class PublicLiveViewCloseRelationBinding implements ViewBinding {
  /**
   * Kept only for getRoot. The cast in bind requires it to be a ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FrameLayout flRelation1;
  @NonNull public final ImageView ivAvatar1;
  @NonNull public final TextView tvRelation1;
  @NonNull public final FrameLayout flRelation2;
  @NonNull public final ImageView ivAvatar2;
  @NonNull public final TextView tvRelation2;
  @NonNull public final FrameLayout flRelation3;
  @NonNull public final ImageView ivAvatar3;
  @NonNull public final TextView tvRelation3;
  @NonNull public final FrameLayout flSelfSlot;
  @NonNull public final UiKitSVGAImageView svgaSelfAvatar;
  @NonNull public final ImageView ivSendKeepsake;
  @NonNull public final ImageView ivSelfPlaceholder;

  /**
   * Lookups run in field order. If one throws, the constructor never completes and the remaining
   * ids are not searched.
   */
  private PublicLiveViewCloseRelationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    flRelation1 = find(rootView, R.id.fl_relation1);
    ivAvatar1 = find(rootView, R.id.iv_avatar1);
    tvRelation1 = find(rootView, R.id.tv_relation1);
    flRelation2 = find(rootView, R.id.fl_relation2);
    ivAvatar2 = find(rootView, R.id.iv_avatar2);
    tvRelation2 = find(rootView, R.id.tv_relation2);
    flRelation3 = find(rootView, R.id.fl_relation3);
    ivAvatar3 = find(rootView, R.id.iv_avatar3);
    tvRelation3 = find(rootView, R.id.tv_relation3);
    flSelfSlot = find(rootView, R.id.fl_self_slot);
    svgaSelfAvatar = find(rootView, R.id.svga_self_avatar);
    ivSendKeepsake = find(rootView, R.id.iv_send_keepsake);
    ivSelfPlaceholder = find(rootView, R.id.iv_self_placeholder);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * The target type of each assignment fixes V. Because the conversion is unchecked, a view of the
   * wrong class under an id fails with ClassCastException at the assignment in the constructor,
   * not inside this method.
   */
  private static <V extends View> V find(View root, int id) {
    // View.findViewById matches root itself as well as its descendants, so a root that carries a
    // listed id would satisfy that lookup.
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  /**
   * Inflates without attaching so that the root, not parent, comes back for bind. parent must be
   * non-null when attachToParent is true, since addView is called on it.
   */
  @NonNull public static PublicLiveViewCloseRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_view_close_relation, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static PublicLiveViewCloseRelationBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any child lookup if rootView is not a ConstraintLayout.
    return new PublicLiveViewCloseRelationBinding((ConstraintLayout) rootView);
  }
}
