/*
 * Fifteen literal int constants, each named after its value and listed in ascending order. Their
 * range lies above ValueIdsSenary's and below ValueIdsSeptenary's, and no value repeats one held
 * in those classes.
 */
package zentalix;

public final class ResourceIdsSecondary
{
	/**
	 * Inlined into callers at compile time, like every literal here. Changing a value requires
	 * recompiling each class that reads it.
	 */
	public static final int resId2131296537 =  2131296537;
	public static final int resId2131297126 =  2131297126;
	public static final int resId2131297442 =  2131297442;
	public static final int resId2131299153 =  2131299153;
	public static final int resId2131299154 =  2131299154;
	public static final int resId2131300027 =  2131300027;
	public static final int resId2131300157 =  2131300157;
	public static final int resId2131300763 =  2131300763;
	public static final int resId2131300773 =  2131300773;
	public static final int resId2131301449 =  2131301449;
	public static final int resId2131302813 =  2131302813;
	/**
	 * Four close values follow, from 2131303664 to 2131303668, with 2131303666 absent.
	 */
	public static final int resId2131303664 =  2131303664;
	public static final int resId2131303665 =  2131303665;
	public static final int resId2131303667 =  2131303667;
	public static final int resId2131303668 =  2131303668;
	
}
