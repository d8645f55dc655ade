/*
 * Holds compile-time int constants for view resources of type 0x09, in ascending entry order, so
 * subtracting 0x7F090000 from a value gives the index in its name. As constant expressions, the
 * values are inlined where they are read and can serve as switch case labels. Because they
 * strictly ascend, the values are all distinct, so no two such labels clash.
 */
package echo;

// Resource ids of type 0x09; each name ends in the entry index.
public final class ViewIds {
	/**
	 * Lowest entry here: 2131296503 minus 2131296256 (0x7F090000) leaves 247, which is 0x00F7.
	 */
	public static final int id00f7 = 2131296503;
	public static final int id014a = 2131296586;
	public static final int id0188 = 2131296648;
	public static final int id0192 = 2131296658;
	public static final int id0206 = 2131296774;
	/**
	 * 0x030F is 783, and 2131296256 plus 783 gives 2131297039, the same sum every field here
	 * follows.
	 */
	public static final int id030f = 2131297039;
	public static final int id048f = 2131297423;
	public static final int id056c = 2131297644;
	public static final int id0587 = 2131297671;
	public static final int id05c2 = 2131297730;
	public static final int id0711 = 2131298065;
	public static final int id074c = 2131298124;
	public static final int id07a5 = 2131298213;
	/**
	 * Same value as alpha.ViewIds.id0805, so any code that compares ids treats these two constants
	 * as one view resource.
	 */
	public static final int id0805 = 2131298309;
	public static final int id0810 = 2131298320;
	public static final int id0873 = 2131298419;
	public static final int id0876 = 2131298422;
	public static final int id0a68 = 2131298920;
	public static final int id0a6b = 2131298923;
	public static final int id0ad7 = 2131299031;
	public static final int id0b54 = 2131299156;
	public static final int id0b64 = 2131299172;
	public static final int id0b73 = 2131299187;
	public static final int id0c15 = 2131299349;
	public static final int id0c2a = 2131299370;
	public static final int id0c42 = 2131299394;
	/**
	 * Equal in value to alpha.ViewIds.id0c4a, like id0805 above.
	 */
	public static final int id0c4a = 2131299402;
	public static final int id0c6d = 2131299437;
	/**
	 * 0x0CBD, 0x0CBE and 0x0CBF are adjacent entries, so the values step by one: 2131299517,
	 * 2131299518, 2131299519.
	 */
	public static final int id0cbd = 2131299517;
	public static final int id0cbe = 2131299518;
	public static final int id0cbf = 2131299519;
	public static final int id0cf3 = 2131299571;
	public static final int id0cfb = 2131299579;
	public static final int id0d7f = 2131299711;
	public static final int id0d84 = 2131299716;
	public static final int id0d85 = 2131299717;
	public static final int id0da1 = 2131299745;
	public static final int id0da3 = 2131299747;
	public static final int id0e26 = 2131299878;
	public static final int id0f40 = 2131300160;
	public static final int id0f86 = 2131300230;
	public static final int id1007 = 2131300359;
	public static final int id111f = 2131300639;
	public static final int id11a5 = 2131300773;
	public static final int id11fa = 2131300858;
	public static final int id1210 = 2131300880;
	public static final int id126e = 2131300974;
	public static final int id129a = 2131301018;
	public static final int id12ba = 2131301050;
	public static final int id12ca = 2131301066;
	public static final int id12cb = 2131301067;
	public static final int id131f = 2131301151;
	public static final int id13b4 = 2131301300;
	public static final int id1447 = 2131301447;
	public static final int id1449 = 2131301449;
	/**
	 * 0x1497 and 0x1498 are adjacent, so their values differ by one; delta.ViewIds.id1494 and
	 * id1495 are nearby entries but have different values.
	 */
	public static final int id1497 = 2131301527;
	public static final int id1498 = 2131301528;
	public static final int id1584 = 2131301764;
	public static final int id15b2 = 2131301810;
	public static final int id15b3 = 2131301811;
	public static final int id15cd = 2131301837;
	public static final int id163e = 2131301950;
	public static final int id16b4 = 2131302068;
	/**
	 * Equal to alpha.ViewIds.id16c7, a third value shared with that class.
	 */
	public static final int id16c7 = 2131302087;
	public static final int id16d4 = 2131302100;
	public static final int id16ed = 2131302125;
	public static final int id16ff = 2131302143;
	public static final int id1702 = 2131302146;
	public static final int id1704 = 2131302148;
	public static final int id1706 = 2131302150;
	public static final int id17a8 = 2131302312;
	public static final int id17ce = 2131302350;
	public static final int id1831 = 2131302449;
	/**
	 * Four adjacent entries, 0x184F to 0x1852, so the values run from 2131302479 to 2131302482
	 * with no gaps.
	 */
	public static final int id184f = 2131302479;
	public static final int id1850 = 2131302480;
	public static final int id1851 = 2131302481;
	public static final int id1852 = 2131302482;
	public static final int id1858 = 2131302488;
	public static final int id1859 = 2131302489;
	public static final int id1973 = 2131302771;
	public static final int id19a3 = 2131302819;
	public static final int id19fb = 2131302907;
	public static final int id1a4b = 2131302987;
	public static final int id1b35 = 2131303221;
	public static final int id1b70 = 2131303280;
	public static final int id1b71 = 2131303281;
	public static final int id1c81 = 2131303553;
	public static final int id1ce9 = 2131303657;
	public static final int id1cf8 = 2131303672;
	/**
	 * 0x1D0F to 0x1D11 step by one, and the next field, 0x1D13, is two above 0x1D11.
	 */
	public static final int id1d0f = 2131303695;
	public static final int id1d10 = 2131303696;
	public static final int id1d11 = 2131303697;
	public static final int id1d13 = 2131303699;
	public static final int id1da9 = 2131303849;
	/**
	 * Highest entry here: 0x1DFC is 7676, so the value is 2131296256 plus 7676, which is
	 * 2131303932.
	 */
	public static final int id1dfc = 2131303932;
}
