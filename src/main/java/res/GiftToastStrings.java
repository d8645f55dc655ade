/*
 * Each constant is the id of a string resource in com.mltech.cyrerex.R, not the text itself.
 * Resolve it with getString.
 */
package res;

/** The gift send toasts' texts. */
public final class GiftToastStrings {
    public static final int SELF_GIFT = com.mltech.cyrerex.R.string.gift_panel_self_gift;
    public static final int TARGET_MISSING = com.mltech.cyrerex.R.string.gift_panel_target_missing;
    public static final int RECHARGE_PAGE = com.mltech.cyrerex.R.string.gift_panel_recharge_page;
}
