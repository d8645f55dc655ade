/*
 * Holds a single fixed int constant, item0, with no behavior.
 */
package app.resources.base;

public final class ResourceIdsSecondary {
    public static final int item0 = 2131494732;
}
