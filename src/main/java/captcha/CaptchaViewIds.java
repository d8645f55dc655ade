package captcha;

/**
 * These are compile-time constants copied into each reading class, so changing one means
 * recompiling every user. Several values equal ones in privacy.ViewIds and ui.ItemIds, so one
 * number can be reached by different names.
 */
public final class CaptchaViewIds {

	public static final int view1 = 2131296351;

	public static final int view2 = 2131296352;

	public static final int view3 = 2131296478;

	public static final int view4 = 2131296504;

	public static final int view5 = 2131296551;

	public static final int view6 = 2131296686;

	public static final int view7 = 2131296687;

	public static final int view8 = 2131296690;

	public static final int view9 = 2131296691;

	public static final int view10 = 2131296692;

	public static final int view11 = 2131297136;

	public static final int view12 = 2131297381;

	public static final int view13 = 2131297461;

	public static final int view14 = 2131298213;

	/**
	 * view15 and view16 equal privacy.ViewIds.view4 and view5.
	 */
	public static final int view15 = 2131298227;

	public static final int view16 = 2131298229;

	public static final int view17 = 2131298847;

	public static final int view18 = 2131299186;

	public static final int view19 = 2131299740;

	public static final int view20 = 2131299881;

	public static final int view21 = 2131299988;

	public static final int view22 = 2131300029;

	public static final int view23 = 2131300088;

	public static final int view24 = 2131300173;

	public static final int view25 = 2131300196;

	public static final int view26 = 2131300198;

	public static final int view27 = 2131300200;

	public static final int view28 = 2131300202;

	public static final int view29 = 2131300203;

	public static final int view30 = 2131300204;

	public static final int view31 = 2131300206;

	public static final int view32 = 2131300207;

	public static final int view33 = 2131300208;

	public static final int view34 = 2131300209;

	public static final int view35 = 2131300210;

	public static final int view36 = 2131300559;

	/**
	 * view37, view38, view41 and view42 equal privacy.ViewIds.view23 to view26, and view42 also
	 * equals ui.ItemIds.item16.
	 */
	public static final int view37 = 2131300672;

	public static final int view38 = 2131300673;

	public static final int view39 = 2131300674;

	public static final int view40 = 2131300676;

	public static final int view41 = 2131300677;

	public static final int view42 = 2131300678;

	public static final int view43 = 2131300752;

	public static final int view44 = 2131300814;

	public static final int view45 = 2131301120;

	public static final int view46 = 2131301234;

	public static final int view47 = 2131301487;

	public static final int view48 = 2131301837;

	/**
	 * view49 equals ui.ItemIds.item27.
	 */
	public static final int view49 = 2131302102;

	public static final int view50 = 2131302645;

	public static final int view51 = 2131302812;

	public static final int view52 = 2131302840;

	public static final int view53 = 2131302841;

	public static final int view54 = 2131302916;

	public static final int view55 = 2131303006;

	public static final int view56 = 2131303034;

	public static final int view57 = 2131303149;

	public static final int view58 = 2131303189;

	public static final int view59 = 2131303196;

	public static final int view60 = 2131303197;

	public static final int view61 = 2131303237;

	public static final int view62 = 2131303866;

	public static final int view63 = 2131304006;

	public static final int view64 = 2131304007;

	public static final int view65 = 2131304008;

	public static final int view66 = 2131304009;
}
