/*
 * Two int constants given as literal values, not read from any generated R class.
 */
package app.ids;

public final class AttrIds {
    public static final int attrId01 = 2130772074;
    public static final int attrId02 = 2130772075;

}
