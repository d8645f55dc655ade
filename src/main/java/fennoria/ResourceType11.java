/*
 * Holds type 0x11 identifiers, each with 0x7f11 in the upper half and the entry named by its
 * suffix below, so resourceId0431 equals 0x7f110431. Entries 001d to 001f are consecutive.
 */
package fennoria;

/**
 * Resource identifiers of type 0x11.
 */
public final class ResourceType11 {

    public static final int resourceId001d = 0x7f11001d;
    public static final int resourceId001e = 0x7f11001e;
    public static final int resourceId001f = 0x7f11001f;
    public static final int resourceId0042 = 0x7f110042;
    public static final int resourceId0043 = 0x7f110043;
    public static final int resourceId03f2 = 0x7f1103f2;
    public static final int resourceId0431 = 0x7f110431;
    public static final int resourceId0432 = 0x7f110432;
}
