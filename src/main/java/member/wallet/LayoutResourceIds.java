/*
 * Holds int constants for layouts: thirty fixed literals, layoutId01 to layoutId30, and one alias
 * read from the generated R.layout class. Nothing here runs code, and other classes read the
 * values statically.
 */
package member.wallet;

/**
 * Final, and it holds only static fields, so every field is read as LayoutResourceIds.x.
 */
public final class LayoutResourceIds {
    /**
     * A static final int with a literal initializer is a compile-time constant, so javac copies it
     * into each class that reads it. A changed value reaches a caller only after that caller is
     * recompiled.
     */
    public static final int layoutId01 = 2131492903;

    public static final int layoutId02 = 2131492904;

    public static final int layoutId03 = 2131492991;

    public static final int layoutId04 = 2131493029;

    public static final int layoutId05 = 2131493063;

    public static final int layoutId06 = 2131493195;

    public static final int layoutId07 = 2131493200;

    public static final int layoutId08 = 2131493201;

    public static final int layoutId09 = 2131493202;

    /**
     * layoutId10 to layoutId30 are 21 consecutive values, from 2131494073 to 2131494093, each one
     * more than the one before.
     */
    public static final int layoutId10 = 2131494073;

    public static final int layoutId11 = 2131494074;

    public static final int layoutId12 = 2131494075;

    public static final int layoutId13 = 2131494076;

    public static final int layoutId14 = 2131494077;

    public static final int layoutId15 = 2131494078;

    public static final int layoutId16 = 2131494079;

    public static final int layoutId17 = 2131494080;

    public static final int layoutId18 = 2131494081;

    public static final int layoutId19 = 2131494082;

    public static final int layoutId20 = 2131494083;

    public static final int layoutId21 = 2131494084;

    public static final int layoutId22 = 2131494085;

    public static final int layoutId23 = 2131494086;

    public static final int layoutId24 = 2131494087;

    public static final int layoutId25 = 2131494088;

    public static final int layoutId26 = 2131494089;

    public static final int layoutId27 = 2131494090;

    public static final int layoutId28 = 2131494091;

    public static final int layoutId29 = 2131494092;

    public static final int layoutId30 = 2131494093;

    /**
     * Reads its value from R.layout, so it follows that class when resources are regenerated. Each
     * literal above keeps the number written in this class.
     */
    public static final int item_exchange_list = com.mltech.cyrerex.R.layout.item_exchange_list;
}
