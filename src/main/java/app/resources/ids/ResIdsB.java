/*
 * Holds sixty-six int constants in a final class that declares no methods, so its only role is to
 * give these numbers names that other code reads statically. Each field is a constant expression,
 * so the compiler inlines its value at every use site, and a caller that is not rebuilt after an
 * edit here keeps the old number.
 */
package app.resources.ids;

public final class ResIdsB {

	/**
	 * Values ascend strictly down the list with no repeats, so the order of the fields and the
	 * numeric order agree.
	 */
	public static final int resId01 = 2131232278;
	public static final int resId02 = 2131232282;
	public static final int resId03 = 2131232283;
	public static final int resId04 = 2131232284;
	public static final int resId05 = 2131232285;
	public static final int resId06 = 2131232286;
	public static final int resId07 = 2131232287;
	public static final int resId08 = 2131232288;
	public static final int resId09 = 2131232289;
	public static final int resId10 = 2131232290;
	/**
	 * From resId10 to resId11 the value jumps by 33, from 2131232290 to 2131232323, so the values
	 * do not form one dense range and no field can be found by adding an index to resId01.
	 */
	public static final int resId11 = 2131232323;
	public static final int resId12 = 2131232324;
	public static final int resId13 = 2131232325;
	public static final int resId14 = 2131232326;
	public static final int resId15 = 2131232327;
	public static final int resId16 = 2131232328;
	public static final int resId17 = 2131232331;
	public static final int resId18 = 2131232332;
	public static final int resId19 = 2131232333;
	public static final int resId20 = 2131232334;
	public static final int resId21 = 2131232339;
	public static final int resId22 = 2131232340;
	public static final int resId23 = 2131232341;
	public static final int resId24 = 2131232342;
	public static final int resId25 = 2131232343;
	public static final int resId26 = 2131232344;
	public static final int resId27 = 2131232345;
	public static final int resId28 = 2131232346;
	public static final int resId29 = 2131232347;
	public static final int resId30 = 2131232348;
	public static final int resId31 = 2131232349;
	public static final int resId32 = 2131232350;
	public static final int resId33 = 2131232351;
	public static final int resId34 = 2131232352;
	public static final int resId35 = 2131232353;
	public static final int resId36 = 2131232354;
	public static final int resId37 = 2131232355;
	public static final int resId38 = 2131232356;
	public static final int resId39 = 2131232357;
	public static final int resId40 = 2131232358;
	public static final int resId41 = 2131232359;
	public static final int resId42 = 2131232360;
	public static final int resId43 = 2131232361;
	public static final int resId44 = 2131232362;
	public static final int resId45 = 2131232363;
	public static final int resId46 = 2131232364;
	public static final int resId47 = 2131232365;
	public static final int resId48 = 2131232366;
	public static final int resId49 = 2131232367;
	public static final int resId50 = 2131232368;
	public static final int resId51 = 2131232369;
	public static final int resId52 = 2131232394;
	public static final int resId53 = 2131232395;
	public static final int resId54 = 2131232396;
	public static final int resId55 = 2131232397;
	public static final int resId56 = 2131232398;
	public static final int resId57 = 2131232399;
	public static final int resId58 = 2131232402;
	public static final int resId59 = 2131232403;
	public static final int resId60 = 2131232404;
	public static final int resId61 = 2131232405;
	public static final int resId62 = 2131232406;
	public static final int resId63 = 2131232407;
	public static final int resId64 = 2131232408;
	/**
	 * resId65 breaks away from the run that ends at resId64 by a gap of 3054, from 2131232408 to
	 * 2131235462, and resId66 follows it directly.
	 */
	public static final int resId65 = 2131235462;
	public static final int resId66 = 2131235463;
}
