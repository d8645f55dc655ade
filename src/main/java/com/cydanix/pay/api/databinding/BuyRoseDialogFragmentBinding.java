/*
 * Gives typed access to the views of the buy_rose_dialog_fragment layout: a banner area, the
 * product and pay-method lists, and the controls around them. inflate creates the tree unattached,
 * may add it to a parent, and passes its root to bind. bind resolves all eleven children by id in
 * a fixed order and builds the binding through the private constructor only when every one is
 * found. The fields are final, so one instance always refers to one inflated tree.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.cydanix.view.banner.Banner;
import com.cydanix.view.banner.DashPointView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for buy_rose_dialog_fragment.
 */
public final class BuyRoseDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so it is reached only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout clBanner;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final DashPointView bannerIndicator;

  @NonNull
  public final TextView tvRoseCount;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final RecyclerView rvPayMethods;

  @NonNull
  public final TextView tvMorePayMethods;

  @NonNull
  public final TextView btnPay;

  private BuyRoseDialogFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull FrameLayout clBanner, @NonNull Banner banner, @NonNull FrameLayout indicatorContainer, @NonNull DashPointView bannerIndicator, @NonNull TextView tvRoseCount, @NonNull RecyclerView rvProducts, @NonNull TextView btnReload, @NonNull RecyclerView rvPayMethods, @NonNull TextView tvMorePayMethods, @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.clBanner = clBanner;
    this.banner = banner;
    this.indicatorContainer = indicatorContainer;
    this.bannerIndicator = bannerIndicator;
    this.tvRoseCount = tvRoseCount;
    this.rvProducts = rvProducts;
    this.btnReload = btnReload;
    this.rvPayMethods = rvPayMethods;
    this.tvMorePayMethods = tvMorePayMethods;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root by hand below means the parent only supplies layout
    // params during inflation; with attachToParent true, the root is then added as the parent's
    // last child.
    View root = inflater.inflate(R.layout.buy_rose_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.clBanner;
      FrameLayout clBanner = ViewBindings.findChildViewById(rootView, id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.banner;
      // If a view under this id is of another class, it fails at this assignment with a
      // ClassCastException rather than the missing-id error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.bannerIndicator;
      DashPointView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.tvRoseCount;
      TextView tvRoseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoseCount == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.btnReload;
      TextView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.rvPayMethods;
      RecyclerView rvPayMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPayMethods == null) {
        break missingId;
      }

      id = R.id.tvMorePayMethods;
      TextView tvMorePayMethods = ViewBindings.findChildViewById(rootView, id);
      if (tvMorePayMethods == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Every child has been found by this point; the cast requires the layout's root to be a
      // FrameLayout.
      return new BuyRoseDialogFragmentBinding((FrameLayout) rootView, ivClose, clBanner, banner, indicatorContainer, bannerIndicator, tvRoseCount, rvProducts, btnReload, rvPayMethods, tvMorePayMethods, btnPay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, so a
    // tree lacking btnReload reports the btnReload entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
