/*
 * Holds a single fixed int literal, color1, as a public constant.
 */
package ui;

public final class ColorIds {

	public static final int color1 = 2131099956;
}
