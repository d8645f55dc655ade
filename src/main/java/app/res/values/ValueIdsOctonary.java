/*
 * Four literal int constants, each named after its own value and listed in ascending order.
 */
package app.res.values;

public final class ValueIdsOctonary
{
	public static final int resId2131821214 = 2131821214;
	public static final int resId2131821606 = 2131821606;
	public static final int resId2131821614 = 2131821614;
	public static final int resId2131822352 = 2131822352;
	
}
