/*
 * Five literal int constants, each named after its own value, and three color ids copied from
 * R.color.
 */
package app.res.values;

public final class ValueIdsQuaternary
{
	public static final int resId2131100079 = 2131100079;
	public static final int resId2131100080 = 2131100080;
	public static final int resId2131100084 = 2131100084;
	public static final int resId2131100085 = 2131100085;
	public static final int resId2131100092 = 2131100092;
	
    /**
     * Copies R.color.link_color under the same name, and is a compile-time constant only when that
     * R field is one.
     */
    public static final int link_color = com.mltech.cyrerex.R.color.link_color;
    public static final int color_f9f6fa = com.mltech.cyrerex.R.color.color_f9f6fa;
    public static final int progressColorRes = com.mltech.cyrerex.R.color.progressColorRes;
}
