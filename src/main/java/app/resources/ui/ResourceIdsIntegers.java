/*
 * Holds a single fixed int constant that javac inlines into each caller.
 */
package app.resources.ui;

public final class ResourceIdsIntegers {

    public static final int item0 = 2131755011;
}
