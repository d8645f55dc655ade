package fennoria;

/**
 * Resource identifiers of type 0x08.
 */
public final class ResourceType08 {

    /**
     * The value 0x7f081145 has type byte 0x08 and entry 0x1145, as the name shows.
     */
    public static final int resourceId1145 = 0x7f081145;
}
