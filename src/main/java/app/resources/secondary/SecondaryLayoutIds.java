/*
 * Two int constants set once in the static initializer, four apart in value.
 */
package app.resources.secondary;

public final class SecondaryLayoutIds {
    public static final int layout1;
    public static final int layout2;

    static {
        layout1 = 2131100223;
        layout2 = 2131100227;
    }
}
