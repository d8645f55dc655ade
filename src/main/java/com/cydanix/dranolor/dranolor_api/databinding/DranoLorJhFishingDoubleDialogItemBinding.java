/*
 * Holds typed references to the five child views of one double dialog item: an avatar image, a
 * name text, a coin text, a coin image and a bind text. Both inflate overloads build the tree from
 * R.layout.drano_lor_jh_fishing_double_dialog_item and hand its root to bind. bind looks up every
 * child by id and returns a binding only when all of them exist. After that, callers read the
 * public fields directly, and the binding stores nothing else.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.cydanix.dranolor.dranolor_api.R;

/** Binding for drano_lor_jh_fishing_double_dialog_item. */
public final class DranoLorJhFishingDoubleDialogItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJhFishingDoubleItemAvatar;

  @NonNull
  public final TextView tvJhFishingDoubleItemName;

  @NonNull
  public final TextView tvJhFishingDoubleItemCoin;

  @NonNull
  public final ImageView ivJhFishingDoubleItemCoin;

  @NonNull
  public final TextView tvJhFishingDoubleItemBind;

  private DranoLorJhFishingDoubleDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJhFishingDoubleItemAvatar, @NonNull TextView tvJhFishingDoubleItemName, @NonNull TextView tvJhFishingDoubleItemCoin, @NonNull ImageView ivJhFishingDoubleItemCoin, @NonNull TextView tvJhFishingDoubleItemBind) {
    this.rootView = rootView;
    this.ivJhFishingDoubleItemAvatar = ivJhFishingDoubleItemAvatar;
    this.tvJhFishingDoubleItemName = tvJhFishingDoubleItemName;
    this.tvJhFishingDoubleItemCoin = tvJhFishingDoubleItemCoin;
    this.ivJhFishingDoubleItemCoin = ivJhFishingDoubleItemCoin;
    this.tvJhFishingDoubleItemBind = tvJhFishingDoubleItemBind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the inflater create layout params for that parent
    // without attaching, and the explicit addView below attaches at most once. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.drano_lor_jh_fishing_double_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DranoLorJhFishingDoubleDialogItemBinding bind(@NonNull View rootView) {
    // Tracks the id tried last, so after a break it names the view that was not found.
    int id;
    // Lookups run in a fixed order, and the first null breaks out and skips the rest. For example,
    // if the avatar and name are found but there is no coin text, the block exits with id equal to
    // R.id.tv_jh_fishing_double_item_coin.
    missingId: {
      id = R.id.iv_jh_fishing_double_item_avatar;
      ImageView ivJhFishingDoubleItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleItemAvatar == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_item_name;
      TextView tvJhFishingDoubleItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleItemName == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_item_coin;
      TextView tvJhFishingDoubleItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleItemCoin == null) {
        break missingId;
      }
      id = R.id.iv_jh_fishing_double_item_coin;
      ImageView ivJhFishingDoubleItemCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivJhFishingDoubleItemCoin == null) {
        break missingId;
      }
      id = R.id.tv_jh_fishing_double_item_bind;
      TextView tvJhFishingDoubleItemBind = ViewBindings.findChildViewById(rootView, id);
      if (tvJhFishingDoubleItemBind == null) {
        break missingId;
      }
      return new DranoLorJhFishingDoubleDialogItemBinding((ConstraintLayout) rootView, ivJhFishingDoubleItemAvatar, tvJhFishingDoubleItemName, tvJhFishingDoubleItemCoin, ivJhFishingDoubleItemCoin, tvJhFishingDoubleItemBind);
    }
    // Turns the numeric id into its resource name for the message, so a missing view yields an
    // exception and never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
