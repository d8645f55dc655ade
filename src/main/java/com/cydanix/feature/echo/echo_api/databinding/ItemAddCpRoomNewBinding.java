/*
 * Inflates or wraps the CP room list item layout and exposes eleven child views, two of them
 * UiKitSVGAImageView, on a ConstraintLayout root. Callers inflate a new tree or pass an existing
 * one to bind; bind looks every view up by id, throws a single NullPointerException if any is
 * absent, then hands them to the constructor in a fixed order.
 */
package com.cydanix.feature.echo.echo_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daltavia.core.uikit.view.UiKitSVGAImageView;
import com.mltech.cyrerex.R;

/** Binding for item_add_cp_room_new. */
public final class ItemAddCpRoomNewBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  /**
   * One of two UiKitSVGAImageView fields; ivSvgaFirst is the other, and they are filled from
   * svga_live_state and iv_svga_first respectively.
   */
  @NonNull public final UiKitSVGAImageView svgaLiveState;
  @NonNull public final TextView tvStatus;
  @NonNull public final ImageView ivBackground;
  /**
   * Paired avatar and age views for a first and a second slot; only the first slot has an SVGA
   * view alongside it.
   */
  @NonNull public final ImageView ivAvatarFirst;
  @NonNull public final TextView tvAgeFirst;
  @NonNull public final UiKitSVGAImageView ivSvgaFirst;
  @NonNull public final ImageView ivAvatarSecond;
  @NonNull public final TextView tvAgeSecond;
  @NonNull public final TextView tvTitle;
  @NonNull public final ImageView ivHostAvatar;
  @NonNull public final TextView tvHostName;

  /**
   * Parameters must keep the same order as the arguments in bind, since several neighbours share a
   * type and a swapped pair would still compile.
   */
  private ItemAddCpRoomNewBinding(@NonNull ConstraintLayout rootView, @NonNull UiKitSVGAImageView svgaLiveState, @NonNull TextView tvStatus, @NonNull ImageView ivBackground, @NonNull ImageView ivAvatarFirst, @NonNull TextView tvAgeFirst, @NonNull UiKitSVGAImageView ivSvgaFirst, @NonNull ImageView ivAvatarSecond, @NonNull TextView tvAgeSecond, @NonNull TextView tvTitle, @NonNull ImageView ivHostAvatar, @NonNull TextView tvHostName) {
    this.rootView = rootView;
    this.svgaLiveState = svgaLiveState;
    this.tvStatus = tvStatus;
    this.ivBackground = ivBackground;
    this.ivAvatarFirst = ivAvatarFirst;
    this.tvAgeFirst = tvAgeFirst;
    this.ivSvgaFirst = ivSvgaFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.tvAgeSecond = tvAgeSecond;
    this.tvTitle = tvTitle;
    this.ivHostAvatar = ivHostAvatar;
    this.tvHostName = tvHostName;
  }

  /**
   * Returns the ConstraintLayout that bind received, cast from the plain View.
   */
  @Override @NonNull public ConstraintLayout getRoot() { return rootView; }

  @NonNull public static ItemAddCpRoomNewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  @NonNull public static ItemAddCpRoomNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so its layout params suit that parent, then attached only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_cp_room_new, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull public static ItemAddCpRoomNewBinding bind(@NonNull View rootView) {
    // All eleven lookups run before any is checked; findViewById on rootView also considers
    // rootView itself.
    UiKitSVGAImageView svgaLiveState = rootView.findViewById(R.id.svga_live_state);
    TextView tvStatus = rootView.findViewById(R.id.tv_status);
    ImageView ivBackground = rootView.findViewById(R.id.iv_background);
    ImageView ivAvatarFirst = rootView.findViewById(R.id.iv_avatar_first);
    TextView tvAgeFirst = rootView.findViewById(R.id.tv_age_first);
    UiKitSVGAImageView ivSvgaFirst = rootView.findViewById(R.id.iv_svga_first);
    ImageView ivAvatarSecond = rootView.findViewById(R.id.iv_avatar_second);
    TextView tvAgeSecond = rootView.findViewById(R.id.tv_age_second);
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    ImageView ivHostAvatar = rootView.findViewById(R.id.iv_host_avatar);
    TextView tvHostName = rootView.findViewById(R.id.tv_host_name);
    // A single combined check: any of the eleven being null throws, and the message names the
    // layout but not which id was absent.
    if (svgaLiveState == null || tvStatus == null || ivBackground == null || ivAvatarFirst == null || tvAgeFirst == null || ivSvgaFirst == null || ivAvatarSecond == null || tvAgeSecond == null || tvTitle == null || ivHostAvatar == null || tvHostName == null) throw new NullPointerException("Missing required view in item_add_cp_room_new");
    // Argument order matches the constructor; for example swapping tvAgeFirst and tvAgeSecond
    // would compile and silently bind each age to the other slot's view.
    return new ItemAddCpRoomNewBinding((ConstraintLayout) rootView, svgaLiveState, tvStatus, ivBackground, ivAvatarFirst, tvAgeFirst, ivSvgaFirst, ivAvatarSecond, tvAgeSecond, tvTitle, ivHostAvatar, tvHostName);
  }
}
