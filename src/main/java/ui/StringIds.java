/*
 * Holds five fixed int literals, string1 to string5, whose values run consecutively from
 * 2131886918 to 2131886922.
 */
package ui;

public final class StringIds {

	public static final int string1 = 2131886918;

	public static final int string2 = 2131886919;

	public static final int string3 = 2131886920;

	public static final int string4 = 2131886921;

	public static final int string5 = 2131886922;
}
