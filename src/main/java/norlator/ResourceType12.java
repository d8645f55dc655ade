package norlator;

/**
 * Resource identifiers of type 0x12.
 */
public final class ResourceType12 {

    /**
     * This is the sole entry of type 0x12, and 0x7f12025d splits into 0x7f, 0x12 and 0x025d.
     */
    public static final int resourceId025d = 0x7f12025d;
}
