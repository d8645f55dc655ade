/*
 * Holds two fixed int constants whose values differ by one.
 */
package app.resources.ui;

public final class ResourceIdsDimens {
    public static final int item0 = 2131165849;
    public static final int item1 = 2131165850;
}
