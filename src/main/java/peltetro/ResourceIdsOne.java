/*
 * Declares four fixed int identifiers, each named after its value; the first three values are
 * consecutive.
 */
package peltetro;

public final class ResourceIdsOne {

    public static final int resourceId2131100058 = 2131100058;

    public static final int resourceId2131100059 = 2131100059;

    public static final int resourceId2131100060 = 2131100060;

    public static final int resourceId2131100362 = 2131100362;

}
