/*
 * Re-exports the GiftBannerPagerView styleable array and two indices into it, for reading that
 * view's XML attributes with obtainStyledAttributes.
 */
package app.gift.res;

public final class GiftStyleableRes {
    public static final int[] GiftBannerPagerView = com.mltech.cyrerex.R.styleable.GiftBannerPagerView;
    public static final int hasDirector = com.mltech.cyrerex.R.styleable.GiftBannerPagerView_hasDirector;
    public static final int reportShowSensors = com.mltech.cyrerex.R.styleable.GiftBannerPagerView_reportShowSensors;
}
