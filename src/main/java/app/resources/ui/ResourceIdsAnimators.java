/*
 * Holds one fixed int constant, which javac inlines into each caller.
 */
package app.resources.ui;

public final class ResourceIdsAnimators {

    public static final int item0 = 2131558400;
}
