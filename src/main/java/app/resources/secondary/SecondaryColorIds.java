/*
 * Ten ascending blank-final int constants, assigned once during class initialization. Because they
 * are not constant expressions, callers read them at run time rather than inlining them.
 */
package app.resources.secondary;

public final class SecondaryColorIds {
    public static final int color1;
    public static final int color2;
    public static final int color3;
    public static final int color4;
    public static final int color5;
    public static final int color6;
    public static final int color7;
    public static final int color8;
    public static final int color9;
    public static final int color10;

    static {
        color1 = 2131492997;
        color2 = 2131493116;
        // color3 and color4 are consecutive values, as are color5 and color6.
        color3 = 2131493286;
        color4 = 2131493287;
        color5 = 2131493301;
        color6 = 2131493302;
        color7 = 2131493337;
        color8 = 2131493362;
        color9 = 2131493393;
        color10 = 2131493594;
    }
}
