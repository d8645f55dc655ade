/*
 * Holds two fixed int literals, smallId1 and smallId2, in ascending order, for other classes to
 * read statically.
 */
package member.wallet;

public final class SmallResourceIds {
    public static final int smallId1 = 2131099695;

    public static final int smallId2 = 2131100362;

}
