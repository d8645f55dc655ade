/*
 * Wraps the views of the buy_rose_dialog_item layout: one product cell with nested containers and
 * texts for count, unit, price and discount tag. inflate builds the tree unattached, may add it to
 * the given parent, and passes the root to bind. bind finds the six children by id and only then
 * calls the private constructor, so no instance exists with a view missing. Each field is final
 * and refers to that one tree.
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
 * Binding for buy_rose_dialog_item.
 */
public final class BuyRoseDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final TextView skuCount;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView discountTag;

  private BuyRoseDialogItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull LinearLayout background, @NonNull TextView skuCount, @NonNull TextView unit, @NonNull TextView price, @NonNull TextView discountTag) {
    this.rootView = rootView;
    this.container = container;
    this.background = background;
    this.skuCount = skuCount;
    this.unit = unit;
    this.price = price;
    this.discountTag = discountTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params here; attaching happens in the next step,
    // so bind always receives the item's own root.
    View root = inflater.inflate(R.layout.buy_rose_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseDialogItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.background;
      LinearLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The layout id sku_count maps to the camelCase field skuCount, just as discount_tag maps to
      // discountTag.
      id = R.id.sku_count;
      TextView skuCount = ViewBindings.findChildViewById(rootView, id);
      if (skuCount == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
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

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException
      // here.
      return new BuyRoseDialogItemBinding((LinearLayout) rootView, container, background, skuCount, unit, price, discountTag);
    }
    // This is reached only through a break, with id naming the first child not found; the children
    // after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
