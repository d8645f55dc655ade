/*
 * Holds seven fixed int constants named only by position, with no methods or state.
 */
package app.resources.base;

public final class ResourceIdsPrimary {
    /**
     * This value equals ResourceIdsColors.item26, and item5 below equals
     * ResourceIdsColors.item102.
     */
    public static final int item0 = 2131298213;
    public static final int item1 = 2131298718;
    public static final int item2 = 2131298895;
    public static final int item3 = 2131299603;
    public static final int item4 = 2131301465;
    public static final int item5 = 2131303553;
    public static final int item6 = 2131304014;
}
