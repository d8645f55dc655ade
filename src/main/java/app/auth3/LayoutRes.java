/*
 * Holds seven int constants, layout1 to layout7, which are inlined into callers at compile time;
 * layout1 to layout5 are consecutive values.
 */
package app.auth3;

public final class LayoutRes {

    public static final int layout1 = 2131492909;
    public static final int layout2 = 2131492910;
    public static final int layout3 = 2131492911;
    public static final int layout4 = 2131492912;
    public static final int layout5 = 2131492913;
    public static final int layout6 = 2131493068;
    public static final int layout7 = 2131493192;
}
