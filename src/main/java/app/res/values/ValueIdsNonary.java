/*
 * Two literal int constants plus a style id copied from R.style.
 */
package app.res.values;

public final class ValueIdsNonary
{
	public static final int resId2131886347 = 2131886347;
	public static final int resId2131886949 = 2131886949;
	
    public static final int loadingDialogStyle = com.mltech.cyrerex.R.style.loadingDialogStyle;
}
