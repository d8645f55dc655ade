/*
 * Two literal int constants whose values fall inside ValueIdsSeptenary's range.
 */
package zentalix;

public final class ResourceIdsTertiary
{
	public static final int resId2131493372 = 2131493372;
	public static final int resId2131493718 = 2131493718;
	
}
