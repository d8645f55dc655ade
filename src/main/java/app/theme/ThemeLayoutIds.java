/*
 * Fifteen literal int constants plus two fields taken from R.layout entries, in a final class with
 * no methods. The literals are inlined into reading classes at compile time, while the R-backed
 * pair follows R.
 */
package app.theme;

public final class ThemeLayoutIds {
    public static final int res7f0c00d1 = 2131493073;
    public static final int res7f0c00d2 = 2131493074;
    public static final int res7f0c00e3 = 2131493091;
    public static final int res7f0c02c3 = 2131493571;
    public static final int res7f0c02c4 = 2131493572;
    /**
     * Six consecutive values run from 2131493624 to 2131493629. Each is still a standalone
     * literal, so inserting or changing one leaves the rest untouched.
     */
    public static final int res7f0c02f8 = 2131493624;
    public static final int res7f0c02f9 = 2131493625;
    public static final int res7f0c02fa = 2131493626;
    public static final int res7f0c02fb = 2131493627;
    public static final int res7f0c02fc = 2131493628;
    public static final int res7f0c02fd = 2131493629;
    public static final int res7f0c0316 = 2131493654;
    public static final int res7f0c0318 = 2131493656;
    public static final int res7f0c0319 = 2131493657;
    public static final int res7f0c031a = 2131493658;
    public static final int item_create_interest_card = com.mltech.cyrerex.R.layout.item_create_interest_card;
    public static final int item_card_text = com.mltech.cyrerex.R.layout.item_card_text;
}
