/*
 * Drawable resource ids for the pay screens: selected and unselected states of rose and pay-method
 * rows, icons, and banner backgrounds.
 */
package pay.module;

/**
 * Each field copies an id from R. Renaming or removing a drawable breaks compilation here rather
 * than at each use.
 */
public final class Backgrounds {
    public static final int ROSE_SELECTED = com.mltech.cyrerex.R.drawable.rose_selected;
    public static final int ROSE_UNSELECTED = com.mltech.cyrerex.R.drawable.rose_unselected;
    public static final int PAY_METHOD_SELECTED = com.mltech.cyrerex.R.drawable.pay_method_selected;
    public static final int PAY_METHOD_UNSELECTED = com.mltech.cyrerex.R.drawable.pay_method_unselected;
    public static final int iconSelected = com.mltech.cyrerex.R.drawable.icon_selected;
    public static final int iconUnselected = com.mltech.cyrerex.R.drawable.icon_unselected;
    public static final int oneYuanBannerBg = com.mltech.cyrerex.R.drawable.one_yuan_banner_bg;
    public static final int firstPayBannerBg = com.mltech.cyrerex.R.drawable.first_pay_banner_bg;
    /**
     * The variant and the plain cp gift background are separate drawables.
     */
    public static final int cpGiftBannerBgVariant = com.mltech.cyrerex.R.drawable.cp_gift_banner_bg_variant;
    public static final int cpGiftBannerBg = com.mltech.cyrerex.R.drawable.cp_gift_banner_bg;
}
