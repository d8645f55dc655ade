/*
 * Re-exports the bannerImage view id from the R class under the gift package.
 */
package app.gift.res;

public final class GiftIdRes {
    public static final int bannerImage = com.mltech.cyrerex.R.id.bannerImage;
}
