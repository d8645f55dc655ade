/*
 * Holds two consecutive int identifiers that the compiler inlines wherever they are read.
 */
package app.res;

public final class DimenIds {
    public static final int primaryDimen = 2131099913;
    public static final int secondaryDimen = 2131099914;
}
