/*
 * Holds nine literal int constants named after their values, followed by five constants copied
 * from external fields and one more literal, all static and read without an instance.
 */
package app.resources2;

public final class ResourceIdsSetC {
	public static final int resourceId2131886673 = 2131886673;

	public static final int resourceId2131886679 = 2131886679;

	public static final int resourceId2131886685 = 2131886685;

	public static final int resourceId2131886949 = 2131886949;

	public static final int resourceId2131886950 = 2131886950;

	public static final int resourceId2131886951 = 2131886951;

	public static final int resourceId2131886952 = 2131886952;

	public static final int resourceId2131886953 = 2131886953;

	public static final int resourceId2131886954 = 2131886954;
    /**
     * Unlike the literals above, these take their values from the referenced external fields. They
     * are copied into callers only if those fields are themselves constants; otherwise they are
     * read when this class initializes.
     */
    public static final int appThemeDialogFullScreenDark = com.mltech.cyrerex.R.style.appThemeDialogFullScreenDark;
    public static final int dialogTheme = com.mltech.cyrerex.R.style.dialogTheme;
    public static final int dialogStyle = com.mltech.cyrerex.R.style.dialogStyle;
    public static final int SlideAnimBottom = com.mltech.cyrerex.R.style.SlideAnimBottom;
    public static final int bottomDialogTheme = com.mltech.cyrerex.R.style.bottomDialogTheme;
    /**
     * Holds the same value as resourceId2131886685, so code that compares by value cannot tell
     * these two names apart.
     */
    public static final int style2131886685 = 2131886685;
}
