/*
 * Names thirteen int color identifiers as compile-time constants; classes that read them inline
 * the values, so changing a value means recompiling those classes.
 */
package app.res;

public final class ColorIds {
    public static final int primaryColor = 2131296510;
    public static final int secondaryColor = 2131296909;
    public static final int accentColor = 2131297474;
    public static final int dividerColor = 2131297475;
    public static final int textColor = 2131297476;
    public static final int hintColor = 2131297477;
    public static final int linkColor = 2131297478;
    public static final int backgroundColor = 2131297479;
    /**
     * Values jump between groups here and before overlayColor, so no id can be computed from
     * another by adding an offset.
     */
    public static final int tintColor = 2131300166;
    public static final int iconColor = 2131300168;
    public static final int rippleColor = 2131300170;
    public static final int shadowColor = 2131300171;
    public static final int overlayColor = 2131300783;
}
