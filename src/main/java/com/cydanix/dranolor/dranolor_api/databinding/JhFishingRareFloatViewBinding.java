/*
 * Binds jh_fishing_rare_float_view: a FrameLayout root containing an inner container, a
 * GiftTransparentVideoViewV2 background, an overlay view, three head-frame images and three text
 * views. inflate leads to bind, which fetches and checks each view in turn and fails on the first
 * one missing. Only after all nine succeed does bind call the constructor, which stores them
 * alongside the root.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.daltavia.core.uikit.view.gtv.GiftTransparentVideoViewV2;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for jh_fishing_rare_float_view. */
public final class JhFishingRareFloatViewBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout rareFloatContainer;
  /**
   * Declared as the library video view type. The view under gtv_rare_bg must be a
   * GiftTransparentVideoViewV2 or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull public final GiftTransparentVideoViewV2 gtvRareBg;
  /**
   * Typed as plain View, so any view class under rare_bg_overlay satisfies it.
   */
  @NonNull public final View rareBgOverlay;
  @NonNull public final ImageView imgHeadFrame1;
  @NonNull public final ImageView imgHeadFrame2;
  @NonNull public final ImageView imgHeadFrame3;
  @NonNull public final TextView tvLiveInfoRareFloat1;
  @NonNull public final TextView tvLiveInfoRareFloat2;
  @NonNull public final TextView tvBroadcasterRareFloatContent;

  private JhFishingRareFloatViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rareFloatContainer, @NonNull GiftTransparentVideoViewV2 gtvRareBg, @NonNull View rareBgOverlay, @NonNull ImageView imgHeadFrame1, @NonNull ImageView imgHeadFrame2, @NonNull ImageView imgHeadFrame3, @NonNull TextView tvLiveInfoRareFloat1, @NonNull TextView tvLiveInfoRareFloat2, @NonNull TextView tvBroadcasterRareFloatContent) {
    this.rootView = rootView;
    this.rareFloatContainer = rareFloatContainer;
    this.gtvRareBg = gtvRareBg;
    this.rareBgOverlay = rareBgOverlay;
    this.imgHeadFrame1 = imgHeadFrame1;
    this.imgHeadFrame2 = imgHeadFrame2;
    this.imgHeadFrame3 = imgHeadFrame3;
    this.tvLiveInfoRareFloat1 = tvLiveInfoRareFloat1;
    this.tvLiveInfoRareFloat2 = tvLiveInfoRareFloat2;
    this.tvBroadcasterRareFloatContent = tvBroadcasterRareFloatContent;
  }

  @Override @NonNull public FrameLayout getRoot() { return rootView; }

  /**
   * Inflates with no parent and does not attach. The caller adds getRoot to a container itself.
   */
  @NonNull public static JhFishingRareFloatViewBinding inflate(@NonNull LayoutInflater inflater) { return inflate(inflater, null, false); }

  /**
   * The root is inflated unattached and then added by hand. This gives the same tree as letting
   * the inflater attach, but the value passed to bind stays the layout's own FrameLayout rather
   * than the parent that an attaching inflate would return.
   */
  @NonNull public static JhFishingRareFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jh_fishing_rare_float_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each view is checked right after its lookup, in field order. The exception names the first
   * missing ID, and later views are not searched once one lookup fails.
   */
  @NonNull public static JhFishingRareFloatViewBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only the root's descendants, not the root itself.
    FrameLayout rareFloatContainer = ViewBindings.findChildViewById(rootView, R.id.rare_float_container);
    // getResourceName runs only on failure, so successful binds never resolve names.
    if (rareFloatContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rare_float_container));
    GiftTransparentVideoViewV2 gtvRareBg = ViewBindings.findChildViewById(rootView, R.id.gtv_rare_bg);
    if (gtvRareBg == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gtv_rare_bg));
    View rareBgOverlay = ViewBindings.findChildViewById(rootView, R.id.rare_bg_overlay);
    if (rareBgOverlay == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rare_bg_overlay));
    ImageView imgHeadFrame1 = ViewBindings.findChildViewById(rootView, R.id.img_head_frame1);
    if (imgHeadFrame1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_head_frame1));
    ImageView imgHeadFrame2 = ViewBindings.findChildViewById(rootView, R.id.img_head_frame2);
    if (imgHeadFrame2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_head_frame2));
    ImageView imgHeadFrame3 = ViewBindings.findChildViewById(rootView, R.id.img_head_frame3);
    if (imgHeadFrame3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.img_head_frame3));
    TextView tvLiveInfoRareFloat1 = ViewBindings.findChildViewById(rootView, R.id.tv_live_info_rare_float1);
    if (tvLiveInfoRareFloat1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_live_info_rare_float1));
    TextView tvLiveInfoRareFloat2 = ViewBindings.findChildViewById(rootView, R.id.tv_live_info_rare_float2);
    if (tvLiveInfoRareFloat2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_live_info_rare_float2));
    TextView tvBroadcasterRareFloatContent = ViewBindings.findChildViewById(rootView, R.id.tv_broadcaster_rare_float_content);
    if (tvBroadcasterRareFloatContent == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_broadcaster_rare_float_content));
    // The constructor is private, so bind is the only way to get an instance, and every stored
    // view has passed its null check.
    return new JhFishingRareFloatViewBinding((FrameLayout) rootView, rareFloatContainer, gtvRareBg, rareBgOverlay, imgHeadFrame1, imgHeadFrame2, imgHeadFrame3, tvLiveInfoRareFloat1, tvLiveInfoRareFloat2, tvBroadcasterRareFloatContent);
  }
}
