/*
 * Four literal int constants, which javac inlines into the classes that read them, and one field
 * that copies the R.drawable value bg_content.
 */
package app.theme;

public final class ThemeIds {
    public static final int res7f08020f = 2131231247;
    public static final int res7f0806cc = 2131232460;
    public static final int res7f0806cd = 2131232461;
    public static final int res7f08071c = 2131232540;
    public static final int bg_content = com.mltech.cyrerex.R.drawable.bg_content;
}
