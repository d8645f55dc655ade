/*
 * Holds this package's type 0x09 identifiers, each with 0x7f09 above the entry its name gives;
 * resourceId0370, for example, is 0x7f090370. As compile-time constants, they are inlined wherever
 * they are used.
 */
package obbevo;

/**
 * Resource identifiers of type 0x09.
 */
public final class ResourceType09 {

    public static final int resourceId00c5 = 0x7f0900c5;
    public static final int resourceId00cd = 0x7f0900cd;
    public static final int resourceId00d2 = 0x7f0900d2;
    public static final int resourceId00d3 = 0x7f0900d3;
    public static final int resourceId0370 = 0x7f090370;
    public static final int resourceId03fc = 0x7f0903fc;
    public static final int resourceId0484 = 0x7f090484;
    /**
     * Entries 07d4, 0f4d, 138c and 1456 here match norlator.ResourceType09, so keep each pair
     * equal when either changes.
     */
    public static final int resourceId07d4 = 0x7f0907d4;
    public static final int resourceId0ab3 = 0x7f090ab3;
    public static final int resourceId0c2c = 0x7f090c2c;
    public static final int resourceId0f4d = 0x7f090f4d;
    public static final int resourceId11a7 = 0x7f0911a7;
    public static final int resourceId132f = 0x7f09132f;
    public static final int resourceId1372 = 0x7f091372;
    /**
     * resourceId1389 is 0x7f091389, three below the shared resourceId138c, and it has no norlator
     * counterpart. Only 138c must stay in step.
     */
    public static final int resourceId1389 = 0x7f091389;
    public static final int resourceId138c = 0x7f09138c;
    public static final int resourceId1456 = 0x7f091456;
}
