/*
 * Holds twenty-five int constants, each a compile-time constant that javac copies into every class
 * that reads it, so an edited value reaches a caller only once that caller is recompiled.
 */
package app.resources.ids;

public final class ResIdsA {

	/**
	 * Values rise strictly from top to bottom with no repeats, but they skip numbers, such as the
	 * step of three from resId02 (2130772045) to resId03 (2130772048) and again to resId04
	 * (2130772051).
	 */
	public static final int resId01 = 2130772044;
	public static final int resId02 = 2130772045;
	public static final int resId03 = 2130772048;
	public static final int resId04 = 2130772051;
	public static final int resId05 = 2130772052;
	public static final int resId06 = 2130772053;
	public static final int resId07 = 2130772054;
	public static final int resId08 = 2130772055;
	public static final int resId09 = 2130772056;
	public static final int resId10 = 2130772058;
	public static final int resId11 = 2130772059;
	public static final int resId12 = 2130772060;
	public static final int resId13 = 2130772061;
	public static final int resId14 = 2130772062;
	public static final int resId15 = 2130772063;
	public static final int resId16 = 2130772064;
	public static final int resId17 = 2130772065;
	public static final int resId18 = 2130772066;
	public static final int resId19 = 2130772067;
	public static final int resId20 = 2130772068;
	public static final int resId21 = 2130772069;
	public static final int resId22 = 2130772070;
	public static final int resId23 = 2130772071;
	public static final int resId24 = 2130772072;
	public static final int resId25 = 2130772073;
}
