/*
 * Four literal int constants only. javac inlines each into the classes that read it.
 */
package app.theme;

public final class ThemeStringIds {
    public static final int res7f110296 = 2131821206;
    public static final int res7f110297 = 2131821207;
    public static final int res7f110298 = 2131821208;
    public static final int res7f110426 = 2131821606;
}
