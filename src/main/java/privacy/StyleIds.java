/*
 * Holds two fixed int literals, style1 and style2, which are consecutive values.
 */
package privacy;

public final class StyleIds {

	public static final int style1 = 2132082696;

	public static final int style2 = 2132082697;
}
