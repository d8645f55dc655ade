/*
 * Holds fifteen int constants in a final class, and the compiler inlines their values into every
 * class that reads them, so callers must be recompiled after a change.
 */
package app.resources.ids;

public final class ResIdsD {

	/**
	 * Values ascend strictly, with uneven gaps such as 2 between resId01 and resId02.
	 */
	public static final int resId01 = 2131493509;
	public static final int resId02 = 2131493511;
	public static final int resId03 = 2131493520;
	public static final int resId04 = 2131493528;
	public static final int resId05 = 2131493529;
	public static final int resId06 = 2131493531;
	public static final int resId07 = 2131493532;
	public static final int resId08 = 2131493533;
	public static final int resId09 = 2131493534;
	public static final int resId10 = 2131493535;
	public static final int resId11 = 2131493536;
	public static final int resId12 = 2131493537;
	public static final int resId13 = 2131493538;
	public static final int resId14 = 2131493544;
	public static final int resId15 = 2131493546;

}
