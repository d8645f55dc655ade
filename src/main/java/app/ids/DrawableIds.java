package app.ids;

/**
 * Every field is a compile-time constant, so Java copies its value into each using class at build
 * time. A changed value here reaches a user only once that user is recompiled. Because they are
 * constants, they also work as switch case labels.
 */
public final class DrawableIds {
    /**
     * Values rise strictly with the number in the name and no two are equal, so each value maps
     * back to exactly one field.
     */
    public static final int drawableId01 = 2131231093;

    public static final int drawableId02 = 2131231094;

    public static final int drawableId03 = 2131231162;

    public static final int drawableId04 = 2131231163;

    public static final int drawableId05 = 2131231679;

    public static final int drawableId06 = 2131231680;

    public static final int drawableId07 = 2131231681;

    public static final int drawableId08 = 2131231683;

    public static final int drawableId09 = 2131231684;

    public static final int drawableId10 = 2131231685;

    public static final int drawableId11 = 2131231705;

    public static final int drawableId12 = 2131231716;

    public static final int drawableId13 = 2131231718;

    public static final int drawableId14 = 2131231719;

    public static final int drawableId15 = 2131231721;

    public static final int drawableId16 = 2131231723;

    public static final int drawableId17 = 2131231724;

    public static final int drawableId18 = 2131231726;

    public static final int drawableId19 = 2131231727;

    public static final int drawableId20 = 2131231728;

    public static final int drawableId21 = 2131231729;

    public static final int drawableId22 = 2131231730;

    public static final int drawableId23 = 2131231733;

    public static final int drawableId24 = 2131231755;

    public static final int drawableId25 = 2131231756;

    public static final int drawableId26 = 2131231757;

    public static final int drawableId27 = 2131231758;

    public static final int drawableId28 = 2131231759;

    public static final int drawableId29 = 2131231760;

    public static final int drawableId30 = 2131231767;

    public static final int drawableId31 = 2131231770;

    public static final int drawableId32 = 2131231771;

    public static final int drawableId33 = 2131231789;

    public static final int drawableId34 = 2131231790;

    public static final int drawableId35 = 2131231797;

    public static final int drawableId36 = 2131232495;

    public static final int drawableId37 = 2131232496;

    public static final int drawableId38 = 2131232883;

    public static final int drawableId39 = 2131232885;

    public static final int drawableId40 = 2131232960;

    public static final int drawableId41 = 2131232961;

    public static final int drawableId42 = 2131232962;

    public static final int drawableId43 = 2131232963;

    public static final int drawableId44 = 2131232964;

    public static final int drawableId45 = 2131232967;

    public static final int drawableId46 = 2131232968;

    public static final int drawableId47 = 2131233033;

    public static final int drawableId48 = 2131233034;

    public static final int drawableId49 = 2131233041;

    public static final int drawableId50 = 2131233042;

    public static final int drawableId51 = 2131233046;

    public static final int drawableId52 = 2131233047;

    /**
     * This run is not contiguous, so arithmetic from one field to another does not hold. For
     * example, drawableId53 is 2131233128, so drawableId53 + 2 gives 2131233130, but drawableId55
     * is 2131233131. No field here holds 2131233130 or 2131233133.
     */
    public static final int drawableId53 = 2131233128;

    public static final int drawableId54 = 2131233129;

    public static final int drawableId55 = 2131233131;

    public static final int drawableId56 = 2131233132;

    public static final int drawableId57 = 2131233134;

    public static final int drawableId58 = 2131233135;

    public static final int drawableId59 = 2131233136;

    public static final int drawableId60 = 2131233137;

    public static final int drawableId61 = 2131233138;

    public static final int drawableId62 = 2131233139;

    public static final int drawableId63 = 2131233140;

    public static final int drawableId64 = 2131233141;

    public static final int drawableId65 = 2131233142;

    public static final int drawableId66 = 2131233143;

    public static final int drawableId67 = 2131233145;

    public static final int drawableId68 = 2131233146;

    public static final int drawableId69 = 2131233147;

    public static final int drawableId70 = 2131233148;

    public static final int drawableId71 = 2131233149;

    public static final int drawableId72 = 2131233150;

    public static final int drawableId73 = 2131233534;

    public static final int drawableId74 = 2131235273;

    public static final int drawableId75 = 2131235274;

    public static final int drawableId76 = 2131235275;

    public static final int drawableId77 = 2131235337;

    public static final int drawableId78 = 2131235467;

}
