/*
 * Holds a single integer resource identifier set in a static initializer.
 */
package app.resource;

public final class ResourceIdGroup {
    public static final int RES_ID;

    static {
        RES_ID = 2131165794;
    }
}
