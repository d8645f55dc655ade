/*
 * Holds forty-three int constants and nothing else: thirty-nine literal values, then four fields
 * that copy R.id entries. javac inlines the literals into each class that reads them, so a changed
 * number needs those classes rebuilt. The four R-backed fields follow R's values instead. No
 * field's value depends on any other field, so entries can be added, removed or reordered
 * independently.
 */
package app.theme;

public final class ThemeAttrIds {
    public static final int res7f09038c = 2131297164;
    public static final int res7f090397 = 2131297175;
    public static final int res7f090485 = 2131297413;
    public static final int res7f0907a8 = 2131298216;
    public static final int res7f09081d = 2131298333;
    public static final int res7f09083a = 2131298362;
    public static final int res7f09084c = 2131298380;
    public static final int res7f09084e = 2131298382;
    public static final int res7f09085a = 2131298394;
    public static final int res7f0908c7 = 2131298503;
    public static final int res7f0908d5 = 2131298517;
    public static final int res7f090932 = 2131298610;
    public static final int res7f090adf = 2131299039;
    public static final int res7f090ae1 = 2131299041;
    public static final int res7f090ae4 = 2131299044;
    public static final int res7f090e40 = 2131299904;
    public static final int res7f090eeb = 2131300075;
    public static final int res7f090f3d = 2131300157;
    public static final int res7f091255 = 2131300949;
    public static final int res7f091277 = 2131300983;
    public static final int res7f0912a8 = 2131301032;
    public static final int res7f091449 = 2131301449;
    /**
     * These three values are consecutive (2131301680 to 2131301682), yet each is an independent
     * literal. Nothing in this class ties them together or relies on their order.
     */
    public static final int res7f091530 = 2131301680;
    public static final int res7f091531 = 2131301681;
    public static final int res7f091532 = 2131301682;
    public static final int res7f091657 = 2131301975;
    public static final int res7f091661 = 2131301985;
    public static final int res7f091666 = 2131301990;
    public static final int res7f091834 = 2131302452;
    public static final int res7f091860 = 2131302496;
    public static final int res7f091ab9 = 2131303097;
    public static final int res7f091ac9 = 2131303113;
    public static final int res7f091b45 = 2131303237;
    public static final int res7f091c81 = 2131303553;
    public static final int res7f091c8c = 2131303564;
    public static final int res7f091c8d = 2131303565;
    public static final int res7f091c9c = 2131303580;
    public static final int res7f091c9f = 2131303583;
    public static final int res7f091ca0 = 2131303584;
    /**
     * These four read from R.id. Their values are fixed at compile time only if R's fields are
     * themselves constant; otherwise they are resolved when this class initializes.
     */
    public static final int tv_title = com.mltech.cyrerex.R.id.tv_title;
    public static final int iv_must = com.mltech.cyrerex.R.id.iv_must;
    public static final int tv_content = com.mltech.cyrerex.R.id.tv_content;
    public static final int tv_text = com.mltech.cyrerex.R.id.tv_text;
}
