/*
 * Holds sixty-four int constants in a final class that other code reads by name. Each is a
 * compile-time constant, so its value is inlined into callers when they are compiled, and an edit
 * here reaches them only after they are rebuilt.
 */
package app.resources.ids;

public final class ResIdsC {

	/**
	 * Values ascend strictly with no repeats, but the gaps vary widely: resId01 to resId02 steps
	 * by 2 (2131296525 to 2131296527), while resId02 to resId03 steps by 166.
	 */
	public static final int resId01 = 2131296525;
	public static final int resId02 = 2131296527;
	public static final int resId03 = 2131296693;
	public static final int resId04 = 2131296910;
	public static final int resId05 = 2131297221;
	public static final int resId06 = 2131297457;
	public static final int resId07 = 2131297498;
	public static final int resId08 = 2131297499;
	public static final int resId09 = 2131297500;
	public static final int resId10 = 2131297501;
	public static final int resId11 = 2131297506;
	public static final int resId12 = 2131297507;
	public static final int resId13 = 2131297526;
	public static final int resId14 = 2131297527;
	public static final int resId15 = 2131297528;
	public static final int resId16 = 2131297531;
	public static final int resId17 = 2131297532;
	public static final int resId18 = 2131297533;
	public static final int resId19 = 2131297534;
	public static final int resId20 = 2131297535;
	public static final int resId21 = 2131297536;
	public static final int resId22 = 2131297553;
	public static final int resId23 = 2131297554;
	public static final int resId24 = 2131297556;
	public static final int resId25 = 2131297557;
	public static final int resId26 = 2131297558;
	public static final int resId27 = 2131297559;
	public static final int resId28 = 2131297560;
	public static final int resId29 = 2131297568;
	public static final int resId30 = 2131297584;
	public static final int resId31 = 2131297585;
	public static final int resId32 = 2131297586;
	public static final int resId33 = 2131297587;
	public static final int resId34 = 2131297588;
	public static final int resId35 = 2131297610;
	public static final int resId36 = 2131297613;
	public static final int resId37 = 2131297616;
	public static final int resId38 = 2131297632;
	public static final int resId39 = 2131297634;
	public static final int resId40 = 2131297635;
	public static final int resId41 = 2131297636;
	public static final int resId42 = 2131297637;
	public static final int resId43 = 2131297638;
	public static final int resId44 = 2131297639;
	public static final int resId45 = 2131297717;
	public static final int resId46 = 2131297777;
	/**
	 * resId47 and resId48 are adjacent values, 2131298550 and 2131298551, and they come after a
	 * gap of 773 from resId46 at 2131297777.
	 */
	public static final int resId47 = 2131298550;
	public static final int resId48 = 2131298551;
	public static final int resId49 = 2131299304;
	public static final int resId50 = 2131299489;
	public static final int resId51 = 2131299658;
	public static final int resId52 = 2131299942;
	public static final int resId53 = 2131300630;
	public static final int resId54 = 2131300907;
	public static final int resId55 = 2131301228;
	public static final int resId56 = 2131301229;
	public static final int resId57 = 2131301230;
	public static final int resId58 = 2131301231;
	public static final int resId59 = 2131301232;
	public static final int resId60 = 2131301233;
	public static final int resId61 = 2131301270;
	/**
	 * The last three fields form a contiguous run from 2131303704 to 2131303706, after a gap of
	 * 2434 from resId61 at 2131301270.
	 */
	public static final int resId62 = 2131303704;
	public static final int resId63 = 2131303705;
	public static final int resId64 = 2131303706;

}
