/*
 * Holds eight fixed int literals in ascending order; layout3 and layout4 are consecutive, as are
 * layout5 to layout7.
 */
package ui;

public final class LayoutIds {

	public static final int layout1 = 2131493027;

	public static final int layout2 = 2131493197;

	public static final int layout3 = 2131494023;

	public static final int layout4 = 2131494024;

	public static final int layout5 = 2131494050;

	public static final int layout6 = 2131494051;

	public static final int layout7 = 2131494052;

	public static final int layout8 = 2131494425;
}
