/*
 * Holds the views of the buy_rose_item layout: a container and three texts for count, price and
 * discount tag. bind searches the given root for the four ids in order and, when all of them
 * exist, wraps them together with the root in a new instance. inflate is the usual entry point and
 * builds the tree first. The fields are final and fixed at construction.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mltech.cyrerex.R;

/**
 * Binding for buy_rose_item.
 */
public final class BuyRoseItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView skuCount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView discountTag;

  private BuyRoseItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView skuCount, @NonNull TextView price, @NonNull TextView discountTag) {
    this.rootView = rootView;
    this.container = container;
    this.skuCount = skuCount;
    this.price = price;
    this.discountTag = discountTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the root afterwards means the method always returns the item
    // root, whether or not it was attached.
    View root = inflater.inflate(R.layout.buy_rose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and leave this block on the first null; for example, a root with
    // container and sku_count but no price exits with id equal to R.id.price.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sku_count;
      TextView skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.discount_tag;
      TextView discountTag = ViewBindings.findChildViewById(rootView, id);
      if (discountTag == null) {
        break missingId;
      }

      return new BuyRoseItemBinding((LinearLayout) rootView, container, skuCount, price, discountTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
