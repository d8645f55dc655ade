/*
 * Two literal int constants and two dimension ids copied from R.dimen under their R names.
 */
package app.res.values;

public final class ValueIdsQuinary
{
	public static final int resId2131165572 = 2131165572;
	public static final int resId2131165573 = 2131165573;
	
    public static final int msg_image_width = com.mltech.cyrerex.R.dimen.msg_image_width;
    public static final int msg_image_height = com.mltech.cyrerex.R.dimen.msg_image_height;
}
