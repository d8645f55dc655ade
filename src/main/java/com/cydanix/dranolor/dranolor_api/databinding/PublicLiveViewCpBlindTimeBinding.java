/*
 * Connects the children of the public_live_view_cp_blind_time layout to typed fields: avatars,
 * level images, a SpinePetView, a progress bar and several text views. inflate builds the layout
 * without attaching it and passes the root to bind, which casts the root to ConstraintLayout and
 * constructs the binding. The constructor resolves each id through find in field order. find
 * throws a NullPointerException naming the first missing id, so a binding that is returned has all
 * sixteen child fields set.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import spine.SpinePetView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.mltech.cyrerex.R;

/** Binding for public_live_view_cp_blind_time. */
public final class PublicLiveViewCpBlindTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout because bind casts to that class.
   */
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final LinearLayout llyPetContainer;
  @NonNull public final ImageView ivCpLevelBg;
  @NonNull public final ImageView ivLeftAvatar;
  @NonNull public final ImageView ivTargetAvatar;
  /**
   * Typed as UiKitSVGAImageView rather than ImageView. The lookup casts to this class, so the
   * layout must declare that view type under iv_self_avatar.
   */
  @NonNull public final UiKitSVGAImageView ivSelfAvatar;
  @NonNull public final ImageView ivCpLevelLight;
  @NonNull public final ImageView ivRelationMark;
  @NonNull public final ImageView ivCpLevelIcon;
  @NonNull public final TextView tvCpPlaceHolder;
  @NonNull public final TextView tvWeekRank;
  @NonNull public final TextView tvSendGiftGuide;
  @NonNull public final ImageView btnAddRing;
  /**
   * SpinePetView comes from the spine package. It is resolved by id and cast to its declared type
   * like every other field.
   */
  @NonNull public final SpinePetView spine;
  @NonNull public final ConstraintLayout clyProgressContainer;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView tvLivingDuration;

  /**
   * Each find either returns a non-null view or throws. The first failure ends construction, and
   * the ids after it are never looked up.
   */
  private PublicLiveViewCpBlindTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    llyPetContainer = find(rootView, R.id.lly_pet_container);
    ivCpLevelBg = find(rootView, R.id.iv_cp_level_bg);
    ivLeftAvatar = find(rootView, R.id.iv_left_avatar);
    ivTargetAvatar = find(rootView, R.id.iv_target_avatar);
    ivSelfAvatar = find(rootView, R.id.iv_self_avatar);
    ivCpLevelLight = find(rootView, R.id.iv_cp_level_light);
    ivRelationMark = find(rootView, R.id.iv_relation_mark);
    ivCpLevelIcon = find(rootView, R.id.iv_cp_level_icon);
    tvCpPlaceHolder = find(rootView, R.id.tv_cp_place_holder);
    tvWeekRank = find(rootView, R.id.tv_week_rank);
    tvSendGiftGuide = find(rootView, R.id.tv_send_gift_guide);
    btnAddRing = find(rootView, R.id.btn_add_ring);
    spine = find(rootView, R.id.spine);
    clyProgressContainer = find(rootView, R.id.cly_progress_container);
    progressBar = find(rootView, R.id.progress_bar);
    tvLivingDuration = find(rootView, R.id.tv_living_duration);
  }

  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  /**
   * V is inferred from the field being assigned, and the cast is unchecked. A mismatched view type
   * under an id therefore throws ClassCastException at the assignment, while an absent id throws
   * here with the resource name.
   */
  private static <V extends View> V find(View root, int id) {
    V v = root.findViewById(id);
    if (v == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    return v;
  }

  /**
   * Inflating with attach set to false returns the layout's own root, which bind needs. A true
   * attachToParent calls addView on parent, so parent must then be non-null.
   */
  @NonNull public static PublicLiveViewCpBlindTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_view_cp_blind_time, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * The cast runs before any child lookup, so a root of another class fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull public static PublicLiveViewCpBlindTimeBinding bind(@NonNull View rootView) {
    return new PublicLiveViewCpBlindTimeBinding((ConstraintLayout) rootView);
  }
}
