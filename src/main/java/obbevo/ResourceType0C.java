package obbevo;

/**
 * Resource identifiers of type 0x0c.
 */
public final class ResourceType0C {

    /**
     * The consecutive entries 0x04b7 and 0x04b8 differ by one in the low 16 bits.
     */
    public static final int resourceId04b7 = 0x7f0c04b7;
    public static final int resourceId04b8 = 0x7f0c04b8;
}
