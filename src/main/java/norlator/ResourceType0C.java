/*
 * Holds type 0x0c identifiers as 0x7f0c plus the named entry. The pairs 0227/0228 and 0705/0706
 * are adjacent, and none equals a fennoria or obbevo 0x0c value.
 */
package norlator;

/**
 * Resource identifiers of type 0x0c.
 */
public final class ResourceType0C {

    public static final int resourceId00f4 = 0x7f0c00f4;
    public static final int resourceId0227 = 0x7f0c0227;
    public static final int resourceId0228 = 0x7f0c0228;
    public static final int resourceId0330 = 0x7f0c0330;
    public static final int resourceId0705 = 0x7f0c0705;
    public static final int resourceId0706 = 0x7f0c0706;
}
