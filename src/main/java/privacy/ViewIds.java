package privacy;

/**
 * Each value is a static final int literal, so the Java compiler copies it into every class that
 * reads it. After changing one, recompile all users.
 */
public final class ViewIds {

	/**
	 * view1 has the same number as ui.ItemIds.item9.
	 */
	public static final int view1 = 2131297039;

	public static final int view2 = 2131297791;

	public static final int view3 = 2131297795;

	/**
	 * view4 and view5 equal CaptchaViewIds.view15 and view16.
	 */
	public static final int view4 = 2131298227;

	public static final int view5 = 2131298229;

	public static final int view6 = 2131298309;

	public static final int view7 = 2131298718;

	public static final int view8 = 2131298848;

	public static final int view9 = 2131299093;

	public static final int view10 = 2131299187;

	public static final int view11 = 2131299267;

	public static final int view12 = 2131299268;

	public static final int view13 = 2131299269;

	public static final int view14 = 2131299270;

	public static final int view15 = 2131299740;

	public static final int view16 = 2131299988;

	public static final int view17 = 2131300029;

	public static final int view18 = 2131300156;

	public static final int view19 = 2131300173;

	public static final int view20 = 2131300560;

	public static final int view21 = 2131300617;

	public static final int view22 = 2131300618;

	public static final int view23 = 2131300672;

	public static final int view24 = 2131300673;

	public static final int view25 = 2131300677;

	public static final int view26 = 2131300678;

	public static final int view27 = 2131300814;

	public static final int view28 = 2131301240;

	public static final int view29 = 2131301487;

	public static final int view30 = 2131301837;

	public static final int view31 = 2131302087;

	public static final int view32 = 2131302644;

	public static final int view33 = 2131303553;

	public static final int view34 = 2131303618;

	public static final int view35 = 2131303702;

	public static final int view36 = 2131303995;

	public static final int view37 = 2131303996;
}
