/*
 * Gathers int constants in one final class with no methods or instance state. The first block
 * holds literal values. javac treats these as compile-time constants and copies them into each
 * class that reads them, so a changed value reaches those classes only after they are recompiled.
 * The last eight entries take their values from the R class's drawable fields instead, so they
 * track whatever those fields hold.
 */
package app.layout;

public final class LayoutAttrIds {
    /**
     * These three values are consecutive (2131231061, 2131231062, 2131231063), but each is an
     * independent literal, so editing one shifts none of the others.
     */
    public static final int res7f080155 = 2131231061;
    public static final int res7f080156 = 2131231062;
    public static final int res7f080157 = 2131231063;
    public static final int res7f0801e7 = 2131231207;
    public static final int res7f0801ee = 2131231214;
    public static final int res7f0801ef = 2131231215;
    public static final int res7f0801f0 = 2131231216;
    public static final int res7f0801f1 = 2131231217;
    public static final int res7f080249 = 2131231305;
    public static final int res7f080258 = 2131231320;
    public static final int res7f08025b = 2131231323;
    public static final int res7f08025c = 2131231324;
    public static final int res7f0806c9 = 2131232457;
    public static final int res7f0806d1 = 2131232465;
    public static final int res7f0806d2 = 2131232466;
    /**
     * Every literal here must stay within int range. For example, 2131232858 is below 2147483647,
     * and a value above that limit would not compile as an int.
     */
    public static final int res7f08085a = 2131232858;
    public static final int res7f080863 = 2131232867;
    public static final int res7f080865 = 2131232869;
    public static final int res7f080866 = 2131232870;
    public static final int res7f080868 = 2131232872;
    public static final int res7f080869 = 2131232873;
    public static final int res7f08086a = 2131232874;
    public static final int res7f080872 = 2131232882;
    public static final int res7f080874 = 2131232884;
    public static final int res7f08087e = 2131232894;
    public static final int res7f080951 = 2131233105;
    public static final int res7f080952 = 2131233106;
    public static final int res7f080afe = 2131233534;
    public static final int res7f080aff = 2131233535;
    public static final int res7f080b1e = 2131233566;
    public static final int res7f080b1f = 2131233567;
    public static final int res7f08113b = 2131235131;
    public static final int res7f081179 = 2131235193;
    public static final int res7f08117a = 2131235194;
    public static final int res7f0811f4 = 2131235316;
    public static final int res7f0811f5 = 2131235317;
    public static final int res7f0811f6 = 2131235318;
    /**
     * From here on, each field mirrors an R.drawable entry rather than a literal. It is a
     * compile-time constant only if the R field it reads is one; otherwise it is set when this
     * class initializes.
     */
    public static final int iconHeaderLeft = com.mltech.cyrerex.R.drawable.icon_header_left;
    public static final int iconHeaderRight = com.mltech.cyrerex.R.drawable.icon_header_right;
    public static final int ic_empty_blocked = com.mltech.cyrerex.R.drawable.ic_empty_blocked;
    public static final int ic_empty_network = com.mltech.cyrerex.R.drawable.ic_empty_network;
    public static final int bg_follow_button = com.mltech.cyrerex.R.drawable.bg_follow_button;
    public static final int ic_follow_add = com.mltech.cyrerex.R.drawable.ic_follow_add;
    public static final int bgStateDefault = com.mltech.cyrerex.R.drawable.bg_state_default;
    public static final int icStateDefault = com.mltech.cyrerex.R.drawable.ic_state_default;
}
