/*
 * Gathers the drawable resource ids that keepsake screens use into one class. Each public static
 * final int copies the matching field of another package's R.drawable class when this class
 * initializes, so callers hold plain ints, and the images load only when a view or Resources call
 * resolves the id.
 */
package com.cydanix.keepsake;

public final class KeepsakeDrawable {
    public static final int CP_IMAGE = com.mltech.cyrerex.R.drawable.cp_image;
    public static final int NORMAL_IMAGE = com.mltech.cyrerex.R.drawable.normal_image;
    public static final int bgApplyRelationIntimacy = com.mltech.cyrerex.R.drawable.bg_apply_relation_intimacy;
    public static final int bgApplyRelationNormal = com.mltech.cyrerex.R.drawable.bg_apply_relation_normal;
    public static final int bg_gift_red_packet = com.mltech.cyrerex.R.drawable.bg_gift_red_packet;
    public static final int img_gift_placeholder = com.mltech.cyrerex.R.drawable.img_gift_placeholder;
    public static final int bg_gift_normal = com.mltech.cyrerex.R.drawable.bg_gift_normal;
    /**
     * Item, gift and dialog-item backgrounds come as separate selected and unselected drawables,
     * and gift backgrounds add a third, owned drawable.
     */
    public static final int selectedItemBackground = com.mltech.cyrerex.R.drawable.selected_item_background;
    public static final int unselectedItemBackground = com.mltech.cyrerex.R.drawable.unselected_item_background;
    public static final int selectedGiftBackground = com.mltech.cyrerex.R.drawable.selected_gift_background;
    public static final int unselectedGiftBackground = com.mltech.cyrerex.R.drawable.unselected_gift_background;
    public static final int ownedGiftBackground = com.mltech.cyrerex.R.drawable.owned_gift_background;
    public static final int selectedDialogItemBackground = com.mltech.cyrerex.R.drawable.selected_dialog_item_background;
    public static final int unselectedDialogItemBackground = com.mltech.cyrerex.R.drawable.unselected_dialog_item_background;
}
