/*
 * Holds type 0x0c identifiers, each 0x7f0c followed by the 16-bit entry its name gives;
 * resourceId0149, for example, is 0x7f0c0149. All are compile-time constants inlined into their
 * readers.
 */
package fennoria;

/**
 * Resource identifiers of type 0x0c.
 */
public final class ResourceType0C {

    public static final int resourceId001c = 0x7f0c001c;
    public static final int resourceId001d = 0x7f0c001d;
    public static final int resourceId001e = 0x7f0c001e;
    public static final int resourceId001f = 0x7f0c001f;
    public static final int resourceId0023 = 0x7f0c0023;
    public static final int resourceId0149 = 0x7f0c0149;
    public static final int resourceId01ab = 0x7f0c01ab;
    public static final int resourceId0224 = 0x7f0c0224;
}
