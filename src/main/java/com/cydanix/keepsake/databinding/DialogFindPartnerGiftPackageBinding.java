/*
 * Binds dialog_find_partner_gift_package to twenty-nine typed view fields: a close image, four
 * countdown texts, four gift slots of five views each, three price texts and a buy button. inflate
 * creates the tree, and bind resolves every id against its LinearLayout root in one pass. A
 * returned binding therefore never holds a null field, and the first absent id stops binding with
 * a NullPointerException.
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

/** Binding for dialog_find_partner_gift_package: the views its screen binds by id. */
public final class DialogFindPartnerGiftPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Fields follow the layout ids in bind's order, which matches the constructor's thirty
   * parameters, root first.
   */
  @NonNull
  public final ImageView ivClose;
  /**
   * Days, hours, minutes and seconds are separate TextViews, so each countdown unit is set on its
   * own.
   */
  @NonNull
  public final TextView tvTimeDays;
  @NonNull
  public final TextView tvTimeHours;
  @NonNull
  public final TextView tvTimeMinutes;
  @NonNull
  public final TextView tvTimeSeconds;
  /**
   * Each gift slot is a container LinearLayout holding an icon, a label image, a name and a price.
   * The same five fields repeat for the second, third and fourth slots.
   */
  @NonNull
  public final LinearLayout layoutGiftFirst;
  @NonNull
  public final ImageView ivGiftIconFirst;
  @NonNull
  public final ImageView ivGiftLabelFirst;
  @NonNull
  public final TextView tvGiftNameFirst;
  @NonNull
  public final TextView tvGiftPriceFirst;
  @NonNull
  public final LinearLayout layoutGiftSecond;
  @NonNull
  public final ImageView ivGiftIconSecond;
  @NonNull
  public final ImageView ivGiftLabelSecond;
  @NonNull
  public final TextView tvGiftNameSecond;
  @NonNull
  public final TextView tvGiftPriceSecond;
  @NonNull
  public final LinearLayout layoutGiftThird;
  @NonNull
  public final ImageView ivGiftIconThird;
  @NonNull
  public final ImageView ivGiftLabelThird;
  @NonNull
  public final TextView tvGiftNameThird;
  @NonNull
  public final TextView tvGiftPriceThird;
  /**
   * For the fourth slot, code that fills slots by index must map index 3 to these Fourth fields by
   * name, because the slots are not held in an array.
   */
  @NonNull
  public final LinearLayout layoutGiftFourth;
  @NonNull
  public final ImageView ivGiftIconFourth;
  @NonNull
  public final ImageView ivGiftLabelFourth;
  @NonNull
  public final TextView tvGiftNameFourth;
  @NonNull
  public final TextView tvGiftPriceFourth;
  /**
   * Current price, original price and discount text are three separate TextViews outside any gift
   * slot.
   */
  @NonNull
  public final TextView tvCurrentPrice;
  @NonNull
  public final TextView tvOriginalPrice;
  @NonNull
  public final TextView tvDiscount;
  /**
   * btnBuy is declared as a TextView, so the element at btn_buy only needs to be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView btnBuy;

  /**
   * Parameter order must match the argument order in bind. Many parameters share a type, so a swap
   * would still compile.
   */
  private DialogFindPartnerGiftPackageBinding(LinearLayout rootView, ImageView ivClose, TextView tvTimeDays, TextView tvTimeHours, TextView tvTimeMinutes, TextView tvTimeSeconds, LinearLayout layoutGiftFirst, ImageView ivGiftIconFirst, ImageView ivGiftLabelFirst, TextView tvGiftNameFirst, TextView tvGiftPriceFirst, LinearLayout layoutGiftSecond, ImageView ivGiftIconSecond, ImageView ivGiftLabelSecond, TextView tvGiftNameSecond, TextView tvGiftPriceSecond, LinearLayout layoutGiftThird, ImageView ivGiftIconThird, ImageView ivGiftLabelThird, TextView tvGiftNameThird, TextView tvGiftPriceThird, LinearLayout layoutGiftFourth, ImageView ivGiftIconFourth, ImageView ivGiftLabelFourth, TextView tvGiftNameFourth, TextView tvGiftPriceFourth, TextView tvCurrentPrice, TextView tvOriginalPrice, TextView tvDiscount, TextView btnBuy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTimeDays = tvTimeDays;
    this.tvTimeHours = tvTimeHours;
    this.tvTimeMinutes = tvTimeMinutes;
    this.tvTimeSeconds = tvTimeSeconds;
    this.layoutGiftFirst = layoutGiftFirst;
    this.ivGiftIconFirst = ivGiftIconFirst;
    this.ivGiftLabelFirst = ivGiftLabelFirst;
    this.tvGiftNameFirst = tvGiftNameFirst;
    this.tvGiftPriceFirst = tvGiftPriceFirst;
    this.layoutGiftSecond = layoutGiftSecond;
    this.ivGiftIconSecond = ivGiftIconSecond;
    this.ivGiftLabelSecond = ivGiftLabelSecond;
    this.tvGiftNameSecond = tvGiftNameSecond;
    this.tvGiftPriceSecond = tvGiftPriceSecond;
    this.layoutGiftThird = layoutGiftThird;
    this.ivGiftIconThird = ivGiftIconThird;
    this.ivGiftLabelThird = ivGiftLabelThird;
    this.tvGiftNameThird = tvGiftNameThird;
    this.tvGiftPriceThird = tvGiftPriceThird;
    this.layoutGiftFourth = layoutGiftFourth;
    this.ivGiftIconFourth = ivGiftIconFourth;
    this.ivGiftLabelFourth = ivGiftLabelFourth;
    this.tvGiftNameFourth = tvGiftNameFourth;
    this.tvGiftPriceFourth = tvGiftPriceFourth;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvDiscount = tvDiscount;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindPartnerGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindPartnerGiftPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's own root for bind.
    View root = inflater.inflate(R.layout.dialog_find_partner_gift_package, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindPartnerGiftPackageBinding bind(@NonNull View rootView) {
    // The LinearLayout cast throws ClassCastException if the layout's root element changes type.
    return new DialogFindPartnerGiftPackageBinding((LinearLayout) rootView, find(rootView, R.id.iv_close), find(rootView, R.id.tv_time_days), find(rootView, R.id.tv_time_hours), find(rootView, R.id.tv_time_minutes), find(rootView, R.id.tv_time_seconds), find(rootView, R.id.layout_gift_first), find(rootView, R.id.iv_gift_icon_first), find(rootView, R.id.iv_gift_label_first), find(rootView, R.id.tv_gift_name_first), find(rootView, R.id.tv_gift_price_first), find(rootView, R.id.layout_gift_second), find(rootView, R.id.iv_gift_icon_second), find(rootView, R.id.iv_gift_label_second), find(rootView, R.id.tv_gift_name_second), find(rootView, R.id.tv_gift_price_second), find(rootView, R.id.layout_gift_third), find(rootView, R.id.iv_gift_icon_third), find(rootView, R.id.iv_gift_label_third), find(rootView, R.id.tv_gift_name_third), find(rootView, R.id.tv_gift_price_third), find(rootView, R.id.layout_gift_fourth), find(rootView, R.id.iv_gift_icon_fourth), find(rootView, R.id.iv_gift_label_fourth), find(rootView, R.id.tv_gift_name_fourth), find(rootView, R.id.tv_gift_price_fourth), find(rootView, R.id.tv_current_price), find(rootView, R.id.tv_original_price), find(rootView, R.id.tv_discount), find(rootView, R.id.btn_buy));
  }

  /** Throws with the missing id's name, as generated bindings do. */
  private static <T extends View> T find(View rootView, int id) {
    // ViewBindings.findChildViewById walks rootView's children and their subtrees, and returns
    // null when no view has the id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // The message names the id's resource entry rather than its int value.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
