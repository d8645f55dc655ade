package obbevo;

/**
 * Resource identifiers of type 0x11.
 */
public final class ResourceType11 {

    /**
     * This mirrors norlator.ResourceType11, so edit both together or they disagree.
     */
    public static final int resourceId0426 = 0x7f110426;
    public static final int resourceId0712 = 0x7f110712;
}
