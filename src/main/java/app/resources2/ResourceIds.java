/*
 * Holds a flat table of int constants, each named by a fixed prefix followed by its own decimal
 * value, with no methods and no state beyond these fixed values. Every initializer is an int
 * literal, so every field is a compile-time constant that the Java compiler copies into any class
 * that reads it; a changed value reaches those classes only once they are recompiled. The fields
 * are listed in ascending value order and all lie between 2131296478 and 2131304005, below every
 * value in the other three tables of this package. Because each name spells out its value, an
 * edited value needs a matching rename, or the name and the value stop agreeing.
 */
package app.resources2;

/**
 * Declared final, so no subclass can add or shadow entries; it keeps the default public
 * constructor, but an instance holds nothing because every member is static.
 */
public final class ResourceIds {
	/**
	 * Smallest value in the table; keeping the ascending order makes it easy to see where a new
	 * constant belongs and whether a value already has a name.
	 */
	public static final int resourceId2131296478 = 2131296478;

	public static final int resourceId2131296482 = 2131296482;

	public static final int resourceId2131296492 = 2131296492;

	public static final int resourceId2131296518 = 2131296518;

	public static final int resourceId2131296534 = 2131296534;

	public static final int resourceId2131296535 = 2131296535;

	public static final int resourceId2131296549 = 2131296549;

	/**
	 * Starts a run of four consecutive values, 2131296552 through 2131296555. Because these are
	 * constant ints they can serve as switch case labels, and a switch that lists two fields with
	 * equal values will not compile, so values need to stay distinct wherever they share a switch.
	 */
	public static final int resourceId2131296552 = 2131296552;

	public static final int resourceId2131296553 = 2131296553;

	public static final int resourceId2131296554 = 2131296554;

	public static final int resourceId2131296555 = 2131296555;

	public static final int resourceId2131296572 = 2131296572;

	public static final int resourceId2131296583 = 2131296583;

	public static final int resourceId2131296584 = 2131296584;

	public static final int resourceId2131296591 = 2131296591;

	public static final int resourceId2131296649 = 2131296649;

	public static final int resourceId2131296654 = 2131296654;

	public static final int resourceId2131296659 = 2131296659;

	public static final int resourceId2131296673 = 2131296673;

	public static final int resourceId2131296678 = 2131296678;

	public static final int resourceId2131296746 = 2131296746;

	public static final int resourceId2131296747 = 2131296747;

	public static final int resourceId2131296760 = 2131296760;

	public static final int resourceId2131296781 = 2131296781;

	public static final int resourceId2131296849 = 2131296849;

	public static final int resourceId2131296851 = 2131296851;

	public static final int resourceId2131296897 = 2131296897;

	public static final int resourceId2131296899 = 2131296899;

	public static final int resourceId2131296915 = 2131296915;

	public static final int resourceId2131296916 = 2131296916;

	public static final int resourceId2131296927 = 2131296927;

	public static final int resourceId2131296953 = 2131296953;

	public static final int resourceId2131296954 = 2131296954;

	public static final int resourceId2131297117 = 2131297117;

	public static final int resourceId2131297136 = 2131297136;

	public static final int resourceId2131297159 = 2131297159;

	public static final int resourceId2131297279 = 2131297279;

	public static final int resourceId2131297303 = 2131297303;

	public static final int resourceId2131297676 = 2131297676;

	public static final int resourceId2131297727 = 2131297727;

	public static final int resourceId2131297734 = 2131297734;

	public static final int resourceId2131297739 = 2131297739;

	public static final int resourceId2131297746 = 2131297746;

	public static final int resourceId2131297752 = 2131297752;

	public static final int resourceId2131297756 = 2131297756;

	public static final int resourceId2131297758 = 2131297758;

	public static final int resourceId2131297761 = 2131297761;

	public static final int resourceId2131297763 = 2131297763;

	public static final int resourceId2131297764 = 2131297764;

	public static final int resourceId2131297767 = 2131297767;

	public static final int resourceId2131297786 = 2131297786;

	public static final int resourceId2131298124 = 2131298124;

	public static final int resourceId2131298227 = 2131298227;

	public static final int resourceId2131298281 = 2131298281;

	public static final int resourceId2131298309 = 2131298309;

	public static final int resourceId2131298371 = 2131298371;

	public static final int resourceId2131299034 = 2131299034;

	public static final int resourceId2131299078 = 2131299078;

	public static final int resourceId2131299081 = 2131299081;

	public static final int resourceId2131299093 = 2131299093;

	/**
	 * Begins a run of three consecutive values, 2131299253 through 2131299255, each with its own
	 * name.
	 */
	public static final int resourceId2131299253 = 2131299253;

	public static final int resourceId2131299254 = 2131299254;

	public static final int resourceId2131299255 = 2131299255;

	public static final int resourceId2131299295 = 2131299295;

	public static final int resourceId2131299400 = 2131299400;

	public static final int resourceId2131299407 = 2131299407;

	public static final int resourceId2131299486 = 2131299486;

	public static final int resourceId2131299549 = 2131299549;

	public static final int resourceId2131299592 = 2131299592;

	public static final int resourceId2131299656 = 2131299656;

	public static final int resourceId2131299657 = 2131299657;

	public static final int resourceId2131299665 = 2131299665;

	public static final int resourceId2131299707 = 2131299707;

	public static final int resourceId2131299725 = 2131299725;

	/**
	 * Begins a run of eight consecutive values: 2131299735 − 2131299728 + 1 = 8. The preceding
	 * 2131299725 is separated by the unnamed 2131299726 and 2131299727, so it is not part of this
	 * run.
	 */
	public static final int resourceId2131299728 = 2131299728;

	public static final int resourceId2131299729 = 2131299729;

	public static final int resourceId2131299730 = 2131299730;

	public static final int resourceId2131299731 = 2131299731;

	public static final int resourceId2131299732 = 2131299732;

	public static final int resourceId2131299733 = 2131299733;

	public static final int resourceId2131299734 = 2131299734;

	public static final int resourceId2131299735 = 2131299735;

	public static final int resourceId2131299752 = 2131299752;

	public static final int resourceId2131299755 = 2131299755;

	public static final int resourceId2131299874 = 2131299874;

	public static final int resourceId2131299887 = 2131299887;

	public static final int resourceId2131300157 = 2131300157;

	/**
	 * Three consecutive values follow, 2131300337 through 2131300339.
	 */
	public static final int resourceId2131300337 = 2131300337;

	public static final int resourceId2131300338 = 2131300338;

	public static final int resourceId2131300339 = 2131300339;

	public static final int resourceId2131300505 = 2131300505;

	public static final int resourceId2131300507 = 2131300507;

	public static final int resourceId2131300508 = 2131300508;

	/**
	 * The values from here to 2131300660 are 652, 654, 655, 658, 659 and 660 above 2131300000, so
	 * 2131300653, 2131300656 and 2131300657 have no name in this table.
	 */
	public static final int resourceId2131300652 = 2131300652;

	public static final int resourceId2131300654 = 2131300654;

	public static final int resourceId2131300655 = 2131300655;

	public static final int resourceId2131300658 = 2131300658;

	public static final int resourceId2131300659 = 2131300659;

	public static final int resourceId2131300660 = 2131300660;

	public static final int resourceId2131300670 = 2131300670;

	public static final int resourceId2131300763 = 2131300763;

	/**
	 * From 2131300804 to 2131300809 only 2131300806 lacks a field, leaving five names over six
	 * numbers.
	 */
	public static final int resourceId2131300804 = 2131300804;

	public static final int resourceId2131300805 = 2131300805;

	public static final int resourceId2131300807 = 2131300807;

	public static final int resourceId2131300808 = 2131300808;

	public static final int resourceId2131300809 = 2131300809;

	public static final int resourceId2131300891 = 2131300891;

	public static final int resourceId2131301198 = 2131301198;

	public static final int resourceId2131301204 = 2131301204;

	public static final int resourceId2131301234 = 2131301234;

	/**
	 * Another run of three consecutive values, 2131301254 through 2131301256, with no neighbour on
	 * either side closer than 2131301234 or 2131301266.
	 */
	public static final int resourceId2131301254 = 2131301254;

	public static final int resourceId2131301255 = 2131301255;

	public static final int resourceId2131301256 = 2131301256;

	public static final int resourceId2131301266 = 2131301266;

	public static final int resourceId2131301270 = 2131301270;

	public static final int resourceId2131301278 = 2131301278;

	public static final int resourceId2131301279 = 2131301279;

	public static final int resourceId2131301299 = 2131301299;

	public static final int resourceId2131301344 = 2131301344;

	public static final int resourceId2131301349 = 2131301349;

	public static final int resourceId2131301351 = 2131301351;

	public static final int resourceId2131301354 = 2131301354;

	public static final int resourceId2131301372 = 2131301372;

	public static final int resourceId2131301389 = 2131301389;

	public static final int resourceId2131301403 = 2131301403;

	public static final int resourceId2131301411 = 2131301411;

	public static final int resourceId2131301414 = 2131301414;

	public static final int resourceId2131301451 = 2131301451;

	/**
	 * 2131301453 through 2131301455 are consecutive, while 2131301451 above them is separated by
	 * the unnamed 2131301452.
	 */
	public static final int resourceId2131301453 = 2131301453;

	public static final int resourceId2131301454 = 2131301454;

	public static final int resourceId2131301455 = 2131301455;

	public static final int resourceId2131301985 = 2131301985;

	public static final int resourceId2131301987 = 2131301987;

	public static final int resourceId2131302008 = 2131302008;

	public static final int resourceId2131302009 = 2131302009;

	public static final int resourceId2131302011 = 2131302011;

	public static final int resourceId2131302020 = 2131302020;

	public static final int resourceId2131302067 = 2131302067;

	public static final int resourceId2131302087 = 2131302087;

	public static final int resourceId2131302095 = 2131302095;

	public static final int resourceId2131302101 = 2131302101;

	public static final int resourceId2131302107 = 2131302107;

	public static final int resourceId2131302940 = 2131302940;

	public static final int resourceId2131303211 = 2131303211;

	public static final int resourceId2131303212 = 2131303212;

	public static final int resourceId2131303258 = 2131303258;

	public static final int resourceId2131303267 = 2131303267;

	public static final int resourceId2131303269 = 2131303269;

	public static final int resourceId2131303553 = 2131303553;

	/**
	 * 2131303721 has a field, but 2131303722 and 2131303723 do not, so this value stays outside
	 * the run that follows.
	 */
	public static final int resourceId2131303721 = 2131303721;

	/**
	 * Starts the longest consecutive run in this table, 2131303724 through 2131303747, with
	 * 2131303747 − 2131303724 + 1 = 24 fields, one for each number. A test such as id >=
	 * 2131303724 && id <= 2131303747 matches exactly these 24 names, and it would also match any
	 * new constant placed inside that range.
	 */
	public static final int resourceId2131303724 = 2131303724;

	public static final int resourceId2131303725 = 2131303725;

	public static final int resourceId2131303726 = 2131303726;

	public static final int resourceId2131303727 = 2131303727;

	public static final int resourceId2131303728 = 2131303728;

	public static final int resourceId2131303729 = 2131303729;

	public static final int resourceId2131303730 = 2131303730;

	public static final int resourceId2131303731 = 2131303731;

	public static final int resourceId2131303732 = 2131303732;

	public static final int resourceId2131303733 = 2131303733;

	public static final int resourceId2131303734 = 2131303734;

	public static final int resourceId2131303735 = 2131303735;

	public static final int resourceId2131303736 = 2131303736;

	public static final int resourceId2131303737 = 2131303737;

	public static final int resourceId2131303738 = 2131303738;

	public static final int resourceId2131303739 = 2131303739;

	public static final int resourceId2131303740 = 2131303740;

	public static final int resourceId2131303741 = 2131303741;

	public static final int resourceId2131303742 = 2131303742;

	public static final int resourceId2131303743 = 2131303743;

	public static final int resourceId2131303744 = 2131303744;

	public static final int resourceId2131303745 = 2131303745;

	public static final int resourceId2131303746 = 2131303746;

	public static final int resourceId2131303747 = 2131303747;

	public static final int resourceId2131303788 = 2131303788;

	public static final int resourceId2131303794 = 2131303794;

	public static final int resourceId2131303819 = 2131303819;

	public static final int resourceId2131303827 = 2131303827;

	public static final int resourceId2131303830 = 2131303830;

	public static final int resourceId2131303849 = 2131303849;

	public static final int resourceId2131303917 = 2131303917;

	public static final int resourceId2131303944 = 2131303944;

	/**
	 * Largest value in the table. A new value larger than this one goes after it, and it stays
	 * below 2131493772, the smallest value in the next table, only if the files' value bands are
	 * to remain separate.
	 */
	public static final int resourceId2131304005 = 2131304005;
}
