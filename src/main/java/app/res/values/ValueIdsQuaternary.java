package app.res.values;

public final class ValueIdsQuaternary
{
	/**
	 * The values are sorted ascending and skip numbers, for example 2131100080 followed by
	 * 2131100084.
	 */
	public static final int resId2131100079 = 2131100079;
	public static final int resId2131100080 = 2131100080;
	public static final int resId2131100084 = 2131100084;
	public static final int resId2131100085 = 2131100085;
	public static final int resId2131100092 = 2131100092;
	
}
