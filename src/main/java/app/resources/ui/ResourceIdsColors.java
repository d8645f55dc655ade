/*
 * Holds a flat table of int constants: 114 positional literals, item0 to item113, in strictly
 * ascending order, then six named fields that copy view ids from the app's generated R class.
 * Nothing is computed at run time, and callers read the fields directly. Two literals are shared
 * with ResourceIdsPrimary (item26 and item102), so a search by value can land in either class.
 */
package app.resources.ui;

public final class ResourceIdsColors {
    /**
     * Each literal is a compile-time constant, so javac copies the number into every class that
     * reads it. Editing a value without rebuilding those classes leaves them holding the old
     * number.
     */
    public static final int item0 = 2131296530;
    public static final int item1 = 2131296586;
    public static final int item2 = 2131296591;
    public static final int item3 = 2131296670;
    public static final int item4 = 2131296744;
    public static final int item5 = 2131296908;
    public static final int item6 = 2131297005;
    public static final int item7 = 2131297071;
    public static final int item8 = 2131297239;
    public static final int item9 = 2131297298;
    public static final int item10 = 2131297305;
    public static final int item11 = 2131297415;
    public static final int item12 = 2131297419;
    public static final int item13 = 2131297420;
    public static final int item14 = 2131297427;
    public static final int item15 = 2131297432;
    public static final int item16 = 2131297459;
    public static final int item17 = 2131297747;
    public static final int item18 = 2131297748;
    public static final int item19 = 2131297768;
    public static final int item20 = 2131297772;
    /**
     * item21 to item23 are consecutive values, as are item63 to item65, item79 to item81 and
     * item93 to item95.
     */
    public static final int item21 = 2131297774;
    public static final int item22 = 2131297775;
    public static final int item23 = 2131297776;
    public static final int item24 = 2131298092;
    public static final int item25 = 2131298109;
    /**
     * Equals ResourceIdsPrimary.item0. The two names stand for one number, so a lookup or switch
     * on the value cannot tell them apart.
     */
    public static final int item26 = 2131298213;
    public static final int item27 = 2131298380;
    public static final int item28 = 2131298391;
    public static final int item29 = 2131298404;
    public static final int item30 = 2131298529;
    public static final int item31 = 2131298634;
    public static final int item32 = 2131298742;
    public static final int item33 = 2131298849;
    public static final int item34 = 2131298851;
    public static final int item35 = 2131298868;
    public static final int item36 = 2131299152;
    public static final int item37 = 2131299324;
    public static final int item38 = 2131299634;
    public static final int item39 = 2131299639;
    public static final int item40 = 2131299738;
    public static final int item41 = 2131299766;
    public static final int item42 = 2131299886;
    public static final int item43 = 2131299913;
    public static final int item44 = 2131300075;
    public static final int item45 = 2131300082;
    public static final int item46 = 2131300173;
    public static final int item47 = 2131300212;
    public static final int item48 = 2131300213;
    public static final int item49 = 2131300283;
    public static final int item50 = 2131300285;
    public static final int item51 = 2131300489;
    /**
     * item52 through item60 form a run of nine consecutive integers, 2131300619 to 2131300627,
     * which is the longest unbroken run in this table.
     */
    public static final int item52 = 2131300619;
    public static final int item53 = 2131300620;
    public static final int item54 = 2131300621;
    public static final int item55 = 2131300622;
    public static final int item56 = 2131300623;
    public static final int item57 = 2131300624;
    public static final int item58 = 2131300625;
    public static final int item59 = 2131300626;
    public static final int item60 = 2131300627;
    public static final int item61 = 2131300666;
    public static final int item62 = 2131300668;
    public static final int item63 = 2131300763;
    public static final int item64 = 2131300764;
    public static final int item65 = 2131300765;
    public static final int item66 = 2131300839;
    public static final int item67 = 2131300841;
    public static final int item68 = 2131300867;
    public static final int item69 = 2131300908;
    public static final int item70 = 2131300931;
    public static final int item71 = 2131301077;
    public static final int item72 = 2131301238;
    public static final int item73 = 2131301241;
    public static final int item74 = 2131301242;
    public static final int item75 = 2131301423;
    public static final int item76 = 2131301424;
    public static final int item77 = 2131301469;
    public static final int item78 = 2131301470;
    public static final int item79 = 2131301687;
    public static final int item80 = 2131301688;
    public static final int item81 = 2131301689;
    public static final int item82 = 2131301726;
    public static final int item83 = 2131301728;
    public static final int item84 = 2131301742;
    /**
     * Callers bind to a field by name, so a caller of item85 keeps its number when neighbouring
     * fields change; only renaming or deleting a field breaks callers.
     */
    public static final int item85 = 2131301975;
    public static final int item86 = 2131301985;
    public static final int item87 = 2131302087;
    public static final int item88 = 2131302109;
    public static final int item89 = 2131302125;
    public static final int item90 = 2131302264;
    public static final int item91 = 2131302495;
    public static final int item92 = 2131302646;
    public static final int item93 = 2131302740;
    public static final int item94 = 2131302741;
    public static final int item95 = 2131302742;
    public static final int item96 = 2131302766;
    public static final int item97 = 2131302819;
    public static final int item98 = 2131302872;
    public static final int item99 = 2131303124;
    public static final int item100 = 2131303126;
    public static final int item101 = 2131303160;
    /**
     * Equals ResourceIdsPrimary.item5, the second value this class shares with that one.
     */
    public static final int item102 = 2131303553;
    public static final int item103 = 2131303559;
    public static final int item104 = 2131303661;
    public static final int item105 = 2131303712;
    public static final int item106 = 2131303717;
    public static final int item107 = 2131303799;
    public static final int item108 = 2131303802;
    public static final int item109 = 2131303803;
    public static final int item110 = 2131303821;
    public static final int item111 = 2131303872;
    public static final int item112 = 2131303992;
    public static final int item113 = 2131303993;
    /**
     * Despite the class name, the six fields below read view ids from R.id instead of holding
     * literals, so their values follow that generated class. Whether they count as constant
     * expressions, usable as switch case labels, depends on how R declares them.
     */
    public static final int video_view = com.mltech.cyrerex.R.id.video_view;
    public static final int photo_view = com.mltech.cyrerex.R.id.photo_view;
    public static final int long_image_view = com.mltech.cyrerex.R.id.long_image_view;
    public static final int cover_view = com.mltech.cyrerex.R.id.cover_view;
    public static final int image_view = com.mltech.cyrerex.R.id.image_view;
    public static final int large_image_view = com.mltech.cyrerex.R.id.large_image_view;
}
