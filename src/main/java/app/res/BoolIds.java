/*
 * Declares two consecutive int identifiers, which callers copy in as compile-time constants.
 */
package app.res;

public final class BoolIds {
    public static final int primaryBool = 2131493501;
    public static final int secondaryBool = 2131493502;
}
