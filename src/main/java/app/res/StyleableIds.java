/*
 * Pairs int arrays of identifiers with named index constants, so code can write
 * styleableTwo[gravityEnd] rather than a raw position; each index group is valid only for the
 * array its comment names.
 */
package app.res;

public final class StyleableIds {
    // Indices into styleableTwo
    public static final int gravityStart = 0;
    public static final int gravityCenter = 1;
    public static final int gravityEnd = 2;
    public static final int gravityTop = 3;
    public static final int gravityBottom = 4;

    // Indices into styleableThree
    public static final int modeFirst = 0;
    public static final int modeSecond = 1;
    public static final int modeThird = 2;
    public static final int modeFourth = 3;
    public static final int modeFifth = 4;
    public static final int modeSixth = 5;
    public static final int modeSeventh = 6;
    public static final int modeEighth = 7;
    public static final int modeNinth = 8;
    public static final int modeTenth = 9;
    public static final int modeEleventh = 10;
    public static final int modeTwelfth = 11;
    public static final int modeThirteenth = 12;
    public static final int modeFourteenth = 13;

    /**
     * Has a single element and no named index, so it is read at position 0.
     */
    public static final int[] styleableOne = { 2130968688 };
    /**
     * Five elements, one for each gravity index 0 to 4; reordering them silently changes which
     * value every gravity lookup returns.
     */
    public static final int[] styleableTwo = { 2130969875, 2130969876, 2130969877, 2130969878, 2130969879 };
    /**
     * Fourteen elements, matched in order by modeFirst through modeFourteenth at indices 0 to 13.
     */
    public static final int[] styleableThree = { 16843037, 2130969880, 2130969881, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891, 2130969892 };
}
