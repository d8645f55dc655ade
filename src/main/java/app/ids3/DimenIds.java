/*
 * Twelve ascending int constants, 2131165547 to 2131165565, each named after its own value. The
 * top one stays below DrawableIds's lowest, 2131231060. They are compile-time constants, so they
 * are inlined into the classes that reference them.
 */
package app.ids3;

public final class DimenIds {
    public static final int RES_2131165547 = 2131165547;
    public static final int RES_2131165548 = 2131165548;
    public static final int RES_2131165549 = 2131165549;
    public static final int RES_2131165550 = 2131165550;
    public static final int RES_2131165551 = 2131165551;
    public static final int RES_2131165552 = 2131165552;
    public static final int RES_2131165553 = 2131165553;
    public static final int RES_2131165555 = 2131165555;
    public static final int RES_2131165556 = 2131165556;
    public static final int RES_2131165562 = 2131165562;
    public static final int RES_2131165564 = 2131165564;
    public static final int RES_2131165565 = 2131165565;
}
