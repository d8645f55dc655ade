/*
 * Five consecutive int constants, 2131886926 through 2131886930, each named after its value and
 * inlined as a compile-time constant.
 */
package app.ids3;

public final class StyleIds {
    public static final int RES_2131886926 = 2131886926;
    public static final int RES_2131886927 = 2131886927;
    public static final int RES_2131886928 = 2131886928;
    public static final int RES_2131886929 = 2131886929;
    public static final int RES_2131886930 = 2131886930;
}
