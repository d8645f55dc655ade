package app.ids3;

/**
 * Six ascending constants, all below the lowest value in DimenIds. Keep that ordering when
 * adding one.
 */
public final class ColorIds {
    public static final int RES_2131100012 = 2131100012;
    public static final int RES_2131100014 = 2131100014;
    public static final int RES_2131100068 = 2131100068;
    public static final int RES_2131100071 = 2131100071;
    public static final int RES_2131100073 = 2131100073;
    public static final int RES_2131100076 = 2131100076;
}
