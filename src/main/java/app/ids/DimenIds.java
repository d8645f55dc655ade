/*
 * One int constant given as a literal value, not read from any generated R class.
 */
package app.ids;

public final class DimenIds {
    public static final int dimenId01 = 2131100362;

}
