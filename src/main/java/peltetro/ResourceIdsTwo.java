/*
 * Declares one fixed int identifier, 2131165281, named after its own value.
 */
package peltetro;

public final class ResourceIdsTwo {

    public static final int resourceId2131165281 = 2131165281;

}
