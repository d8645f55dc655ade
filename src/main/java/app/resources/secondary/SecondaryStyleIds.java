/*
 * Two int constants assigned once when the class is first initialized.
 */
package app.resources.secondary;

public final class SecondaryStyleIds {
    public static final int style1;
    public static final int style2;

    static {
        style1 = 2131821606;
        style2 = 2131822354;
    }
}
