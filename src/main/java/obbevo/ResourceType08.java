package obbevo;

/**
 * Resource identifiers of type 0x08.
 */
public final class ResourceType08 {

    /**
     * Entries 0x0148 and 0x0b30 share type byte 0x08 with norlator.ResourceType08.
     */
    public static final int resourceId0148 = 0x7f080148;
    public static final int resourceId0b30 = 0x7f080b30;
}
