/*
 * Re-exports three layout ids from the R class under shorter names; chatPanel points to the
 * gift_panel_chat layout.
 */
package app.gift.res;

public final class GiftLayoutRes {
    public static final int giftItemLayout = com.mltech.cyrerex.R.layout.gift_item_layout;
    public static final int giftPackageBanner = com.mltech.cyrerex.R.layout.gift_package_banner;
    public static final int chatPanel = com.mltech.cyrerex.R.layout.gift_panel_chat;
}
