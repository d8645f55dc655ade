/*
 * Two literal int constants. The first also appears in ValueIdsSenary.
 */
package zentalix;

public final class ResourceIdsPrimary
{
	public static final int resId2131231130 = 2131231130;
	public static final int resId2131232867 = 2131232867;
	
}
