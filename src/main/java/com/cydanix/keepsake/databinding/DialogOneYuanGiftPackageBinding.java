/*
 * Binds the dialog_one_yuan_gift_package layout: a close image, a countdown text, a LinearLayout
 * with its title text, a buy text, and three subtrees bound with ItemOneYuanGiftBinding. bind
 * finds each item's root under this dialog and hands it to ItemOneYuanGiftBinding.bind, so each
 * item gets its own binding scoped to its own subtree. Any missing view, whether here or inside an
 * item, aborts construction with an exception.
 */
package com.cydanix.keepsake.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.keepsake.R;

/** Binding for dialog_one_yuan_gift_package: the views its screen binds by id. */
public final class DialogOneYuanGiftPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView closeButton;
  @NonNull
  public final TextView tvCountDown;
  /**
   * Each item binding is separate because the three subtrees reuse the same child ids; a search
   * from the dialog root for tv_title would only ever reach one of them.
   */
  @NonNull
  public final ItemOneYuanGiftBinding giftItem1;
  @NonNull
  public final ItemOneYuanGiftBinding giftItem2;
  @NonNull
  public final ItemOneYuanGiftBinding giftItem3;
  @NonNull
  public final LinearLayout layoutFishing;
  @NonNull
  public final TextView tvFishingTitle;
  @NonNull
  public final TextView buyButton;

  private DialogOneYuanGiftPackageBinding(LinearLayout rootView, ImageView closeButton, TextView tvCountDown, ItemOneYuanGiftBinding giftItem1, ItemOneYuanGiftBinding giftItem2, ItemOneYuanGiftBinding giftItem3, LinearLayout layoutFishing, TextView tvFishingTitle, TextView buyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tvCountDown = tvCountDown;
    this.giftItem1 = giftItem1;
    this.giftItem2 = giftItem2;
    this.giftItem3 = giftItem3;
    this.layoutFishing = layoutFishing;
    this.tvFishingTitle = tvFishingTitle;
    this.buyButton = buyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneYuanGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneYuanGiftPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned root is the dialog's LinearLayout, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.dialog_one_yuan_gift_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneYuanGiftPackageBinding bind(@NonNull View rootView) {
    // For each item, find returns the view with id gift_item1, gift_item2 or gift_item3.
    // ItemOneYuanGiftBinding.bind then casts that view to LinearLayout and looks up tag_view,
    // iv_icon and tv_title beneath it. A failure inside item two stops the build before gift_item3
    // is searched.
    return new DialogOneYuanGiftPackageBinding((LinearLayout) rootView, find(rootView, R.id.close_button), find(rootView, R.id.tv_count_down), ItemOneYuanGiftBinding.bind(find(rootView, R.id.gift_item1)), ItemOneYuanGiftBinding.bind(find(rootView, R.id.gift_item2)), ItemOneYuanGiftBinding.bind(find(rootView, R.id.gift_item3)), find(rootView, R.id.layout_fishing), find(rootView, R.id.tv_fishing_title), find(rootView, R.id.buy_button));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
