/*
 * Two int constants; string2 has the same value as MainDimensIds.dimen3.
 */
package app.resources.secondary;

public final class SecondaryStringIds {
    public static final int string1;
    public static final int string2;

    static {
        string1 = 2131231177;
        string2 = 2131232867;
    }
}
