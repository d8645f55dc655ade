/*
 * Binds public_live_crystal_gift_open_legacy_view, a LinearLayout root with four gift slots and a
 * countdown text. Each slot has the same four parts: a LinearLayout, a gift image, a gift text and
 * a price text, numbered 1 to 4 in both field names and IDs. inflate passes its new root to bind.
 * bind fetches and checks the seventeen views slot by slot and then the countdown, throwing on the
 * first missing one, and only then calls the constructor to store them.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mltech.cyrerex.R;

/** Binding for public_live_crystal_gift_open_legacy_view. */
public final class PublicLiveCrystalGiftOpenLegacyViewBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  /**
   * Slot 1: layoutGift1, ivGift1, tvGift1 and tvPrice1 share the suffix 1. Slots 2 to 4 repeat the
   * same pattern with their own suffix.
   */
  @NonNull public final LinearLayout layoutGift1;
  @NonNull public final ImageView ivGift1;
  @NonNull public final TextView tvGift1;
  @NonNull public final TextView tvPrice1;
  @NonNull public final LinearLayout layoutGift2;
  @NonNull public final ImageView ivGift2;
  @NonNull public final TextView tvGift2;
  @NonNull public final TextView tvPrice2;
  @NonNull public final LinearLayout layoutGift3;
  @NonNull public final ImageView ivGift3;
  @NonNull public final TextView tvGift3;
  @NonNull public final TextView tvPrice3;
  @NonNull public final LinearLayout layoutGift4;
  @NonNull public final ImageView ivGift4;
  @NonNull public final TextView tvGift4;
  @NonNull public final TextView tvPrice4;
  /**
   * The only view outside the four slots.
   */
  @NonNull public final TextView tvCountDown;

  /**
   * Arguments follow slot order, four per slot, and then the countdown. The field list, this
   * signature and bind must stay in the same order when views are added.
   */
  private PublicLiveCrystalGiftOpenLegacyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutGift1, @NonNull ImageView ivGift1, @NonNull TextView tvGift1, @NonNull TextView tvPrice1, @NonNull LinearLayout layoutGift2, @NonNull ImageView ivGift2, @NonNull TextView tvGift2, @NonNull TextView tvPrice2, @NonNull LinearLayout layoutGift3, @NonNull ImageView ivGift3, @NonNull TextView tvGift3, @NonNull TextView tvPrice3, @NonNull LinearLayout layoutGift4, @NonNull ImageView ivGift4, @NonNull TextView tvGift4, @NonNull TextView tvPrice4, @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.layoutGift1 = layoutGift1;
    this.ivGift1 = ivGift1;
    this.tvGift1 = tvGift1;
    this.tvPrice1 = tvPrice1;
    this.layoutGift2 = layoutGift2;
    this.ivGift2 = ivGift2;
    this.tvGift2 = tvGift2;
    this.tvPrice2 = tvPrice2;
    this.layoutGift3 = layoutGift3;
    this.ivGift3 = ivGift3;
    this.tvGift3 = tvGift3;
    this.tvPrice3 = tvPrice3;
    this.layoutGift4 = layoutGift4;
    this.ivGift4 = ivGift4;
    this.tvGift4 = tvGift4;
    this.tvPrice4 = tvPrice4;
    this.tvCountDown = tvCountDown;
  }

  @Override @NonNull public LinearLayout getRoot() { return rootView; }

  /**
   * The parent is used for layout parameters during inflation even when not attaching.
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull public static PublicLiveCrystalGiftOpenLegacyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_live_crystal_gift_open_legacy_view, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /**
   * Each view is checked right after its lookup. For example, if tv_price3 is missing, slots 1 and
   * 2 plus layout_gift3, iv_gift3 and tv_gift3 are found first. The exception then names
   * tv_price3, and slot 4 and the countdown are never searched.
   */
  @NonNull public static PublicLiveCrystalGiftOpenLegacyViewBinding bind(@NonNull View rootView) {
    // Searches descendants only, so an ID placed on the root LinearLayout itself would not match.
    LinearLayout layoutGift1 = ViewBindings.findChildViewById(rootView, R.id.layout_gift1);
    if (layoutGift1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_gift1));
    ImageView ivGift1 = ViewBindings.findChildViewById(rootView, R.id.iv_gift1);
    if (ivGift1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift1));
    TextView tvGift1 = ViewBindings.findChildViewById(rootView, R.id.tv_gift1);
    if (tvGift1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift1));
    TextView tvPrice1 = ViewBindings.findChildViewById(rootView, R.id.tv_price1);
    if (tvPrice1 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price1));
    LinearLayout layoutGift2 = ViewBindings.findChildViewById(rootView, R.id.layout_gift2);
    if (layoutGift2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_gift2));
    ImageView ivGift2 = ViewBindings.findChildViewById(rootView, R.id.iv_gift2);
    if (ivGift2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift2));
    TextView tvGift2 = ViewBindings.findChildViewById(rootView, R.id.tv_gift2);
    if (tvGift2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift2));
    TextView tvPrice2 = ViewBindings.findChildViewById(rootView, R.id.tv_price2);
    if (tvPrice2 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price2));
    LinearLayout layoutGift3 = ViewBindings.findChildViewById(rootView, R.id.layout_gift3);
    if (layoutGift3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_gift3));
    ImageView ivGift3 = ViewBindings.findChildViewById(rootView, R.id.iv_gift3);
    if (ivGift3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift3));
    TextView tvGift3 = ViewBindings.findChildViewById(rootView, R.id.tv_gift3);
    if (tvGift3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift3));
    TextView tvPrice3 = ViewBindings.findChildViewById(rootView, R.id.tv_price3);
    if (tvPrice3 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price3));
    LinearLayout layoutGift4 = ViewBindings.findChildViewById(rootView, R.id.layout_gift4);
    if (layoutGift4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_gift4));
    ImageView ivGift4 = ViewBindings.findChildViewById(rootView, R.id.iv_gift4);
    if (ivGift4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_gift4));
    TextView tvGift4 = ViewBindings.findChildViewById(rootView, R.id.tv_gift4);
    if (tvGift4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_gift4));
    TextView tvPrice4 = ViewBindings.findChildViewById(rootView, R.id.tv_price4);
    if (tvPrice4 == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_price4));
    // Looked up last, so a missing countdown is reported only when all sixteen slot views exist.
    TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_count_down);
    if (tvCountDown == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_count_down));
    // All seventeen child references are non-null at this point. The cast assumes the root is a
    // LinearLayout.
    return new PublicLiveCrystalGiftOpenLegacyViewBinding((LinearLayout) rootView, layoutGift1, ivGift1, tvGift1, tvPrice1, layoutGift2, ivGift2, tvGift2, tvPrice2, layoutGift3, ivGift3, tvGift3, tvPrice3, layoutGift4, ivGift4, tvGift4, tvPrice4, tvCountDown);
  }
}
