/*
 * One literal int constant, plus one field that mirrors an R.color entry.
 */
package app.layout;

public final class LayoutExtraIds {
    public static final int res7f0602ca = 2131100362;
    public static final int headerBackgroundColor = com.mltech.cyrerex.R.color.headerBackgroundColor;
}
