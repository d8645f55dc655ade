/*
 * Three int constants set in the static block; attr1 and attr3 equal MainStyleIds.style1 and
 * style2.
 */
package app.resources.secondary;

public final class SecondaryAttrIds {
    public static final int attr1;
    public static final int attr2;
    public static final int attr3;

    static {
        attr1 = 2131886371;
        attr2 = 2131886903;
        attr3 = 2131886941;
    }
}
