/*
 * Holds another table of literal int constants, each named after its own value, used only through
 * static access and copied into callers at compile time. Its 44 values all lie between 2131493772
 * and 2131494776, in ascending order, above every value in the first table and below those of the
 * next two.
 */
package app.resources2;

public final class ResourceIdsSetA {
	/**
	 * Stands apart from the entries that follow: 2131494730 − 2131493772 = 958, so it belongs to
	 * no run.
	 */
	public static final int resourceId2131493772 = 2131493772;

	/**
	 * From here the values cover 2131494730 to 2131494776, which is 47 numbers, but 2131494732,
	 * 2131494742, 2131494748 and 2131494758 have no field, leaving 43 names. Code that steps
	 * through this band one number at a time would meet those four unnamed values.
	 */
	public static final int resourceId2131494730 = 2131494730;

	public static final int resourceId2131494731 = 2131494731;

	public static final int resourceId2131494733 = 2131494733;

	public static final int resourceId2131494734 = 2131494734;

	public static final int resourceId2131494735 = 2131494735;

	public static final int resourceId2131494736 = 2131494736;

	public static final int resourceId2131494737 = 2131494737;

	public static final int resourceId2131494738 = 2131494738;

	public static final int resourceId2131494739 = 2131494739;

	public static final int resourceId2131494740 = 2131494740;

	public static final int resourceId2131494741 = 2131494741;

	public static final int resourceId2131494743 = 2131494743;

	public static final int resourceId2131494744 = 2131494744;

	public static final int resourceId2131494745 = 2131494745;

	public static final int resourceId2131494746 = 2131494746;

	public static final int resourceId2131494747 = 2131494747;

	public static final int resourceId2131494749 = 2131494749;

	public static final int resourceId2131494750 = 2131494750;

	public static final int resourceId2131494751 = 2131494751;

	public static final int resourceId2131494752 = 2131494752;

	public static final int resourceId2131494753 = 2131494753;

	public static final int resourceId2131494754 = 2131494754;

	public static final int resourceId2131494755 = 2131494755;

	public static final int resourceId2131494756 = 2131494756;

	public static final int resourceId2131494757 = 2131494757;

	public static final int resourceId2131494759 = 2131494759;

	public static final int resourceId2131494760 = 2131494760;

	public static final int resourceId2131494761 = 2131494761;

	public static final int resourceId2131494762 = 2131494762;

	public static final int resourceId2131494763 = 2131494763;

	public static final int resourceId2131494764 = 2131494764;

	public static final int resourceId2131494765 = 2131494765;

	public static final int resourceId2131494766 = 2131494766;

	public static final int resourceId2131494767 = 2131494767;

	public static final int resourceId2131494768 = 2131494768;

	public static final int resourceId2131494769 = 2131494769;

	public static final int resourceId2131494770 = 2131494770;

	public static final int resourceId2131494771 = 2131494771;

	public static final int resourceId2131494772 = 2131494772;

	public static final int resourceId2131494773 = 2131494773;

	public static final int resourceId2131494774 = 2131494774;

	public static final int resourceId2131494775 = 2131494775;

	public static final int resourceId2131494776 = 2131494776;
}
