/*
 * Holds this package's type 0x08 identifiers as 0x7f08 plus the entry from each name. Their
 * entries, 0x0284 to 0x10ba, overlap neither fennoria.ResourceType08's single 0x1145 nor obbevo's
 * 0x0148 and 0x0b30, although all three use type 0x08.
 */
package norlator;

/**
 * Resource identifiers of type 0x08.
 */
public final class ResourceType08 {

    public static final int resourceId0284 = 0x7f080284;
    public static final int resourceId0287 = 0x7f080287;
    public static final int resourceId028a = 0x7f08028a;
    public static final int resourceId10a2 = 0x7f0810a2;
    public static final int resourceId10a3 = 0x7f0810a3;
    public static final int resourceId10a9 = 0x7f0810a9;
    public static final int resourceId10aa = 0x7f0810aa;
    public static final int resourceId10ab = 0x7f0810ab;
    public static final int resourceId10ac = 0x7f0810ac;
    public static final int resourceId10b9 = 0x7f0810b9;
    public static final int resourceId10ba = 0x7f0810ba;
}
