package norlator;

/**
 * Resource identifiers of type 0x11.
 */
public final class ResourceType11 {

    /**
     * Both values equal the obbevo.ResourceType11 fields of the same names.
     */
    public static final int resourceId0426 = 0x7f110426;
    public static final int resourceId0712 = 0x7f110712;
}
