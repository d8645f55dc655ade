/*
 * Exposes the selected and unselected point drawables from the R class under shorter names.
 */
package app.gift.res;

public final class GiftDrawableRes {
    public static final int pointSelected = com.mltech.cyrerex.R.drawable.point_selected;
    public static final int pointUnselected = com.mltech.cyrerex.R.drawable.point_unselected;
}
