/*
 * Holds integer identifiers as public static final fields so other code can name them instead of
 * repeating the numbers. The first 279 fields are set to a literal whose digits repeat in the
 * field's name; they are listed in ascending order and no value appears twice. The last eight
 * instead copy their values from the app's generated R.id class. Nothing is computed and there is
 * no shared mutable state or call order to respect: every field is fixed once the class is
 * compiled or initialized, and callers only read them.
 */
package peltetro;

/**
 * Declared final so no subclass can add or shadow constants. It declares no constructor, so Java
 * supplies a public no-argument one, but an instance carries nothing of its own because every
 * member is static.
 */
public final class ResourceIdsFour {

    /**
     * Each literal field is a compile-time constant, so javac writes its value directly into every
     * class that reads it. After changing a number here, recompile those callers as well, or they
     * keep running with the old value.
     */
    public static final int resourceId2131296361 = 2131296361;

    /**
     * Name and value stay identical digit for digit; for example, resourceId2131296362 holds
     * 2131296362. A new entry should keep this pattern so that the value can be read from the name
     * alone.
     */
    public static final int resourceId2131296362 = 2131296362;

    public static final int resourceId2131296367 = 2131296367;

    public static final int resourceId2131296368 = 2131296368;

    public static final int resourceId2131296369 = 2131296369;

    /**
     * Values rise in strict order, so a jump such as 2131296369 to 2131296530 only means that no
     * field in between is declared here. A search by value can stop as soon as it passes a larger
     * number.
     */
    public static final int resourceId2131296530 = 2131296530;

    public static final int resourceId2131296581 = 2131296581;

    public static final int resourceId2131296629 = 2131296629;

    public static final int resourceId2131296657 = 2131296657;

    public static final int resourceId2131296672 = 2131296672;

    public static final int resourceId2131296674 = 2131296674;

    public static final int resourceId2131296684 = 2131296684;

    public static final int resourceId2131296696 = 2131296696;

    public static final int resourceId2131296708 = 2131296708;

    public static final int resourceId2131296765 = 2131296765;

    public static final int resourceId2131296786 = 2131296786;

    public static final int resourceId2131296812 = 2131296812;

    public static final int resourceId2131296817 = 2131296817;

    public static final int resourceId2131296838 = 2131296838;

    /**
     * 2131296852 through 2131296855 are consecutive, but they are four independent fields. Nothing
     * in this class ties them together as a range, so code should not assume that a neighbouring
     * value has a field unless one is listed.
     */
    public static final int resourceId2131296852 = 2131296852;

    public static final int resourceId2131296853 = 2131296853;

    public static final int resourceId2131296854 = 2131296854;

    public static final int resourceId2131296855 = 2131296855;

    public static final int resourceId2131296890 = 2131296890;

    public static final int resourceId2131296891 = 2131296891;

    public static final int resourceId2131296892 = 2131296892;

    public static final int resourceId2131296893 = 2131296893;

    public static final int resourceId2131296894 = 2131296894;

    public static final int resourceId2131296895 = 2131296895;

    public static final int resourceId2131296896 = 2131296896;

    public static final int resourceId2131296901 = 2131296901;

    public static final int resourceId2131296902 = 2131296902;

    public static final int resourceId2131296903 = 2131296903;

    public static final int resourceId2131296904 = 2131296904;

    public static final int resourceId2131296905 = 2131296905;

    public static final int resourceId2131296917 = 2131296917;

    public static final int resourceId2131296919 = 2131296919;

    public static final int resourceId2131296969 = 2131296969;

    public static final int resourceId2131297005 = 2131297005;

    /**
     * Every field is a primitive int, so none can be null, and every value shown is positive. A
     * caller using 0 or a negative number as a marker for "no identifier" therefore cannot collide
     * with any of these.
     */
    public static final int resourceId2131297102 = 2131297102;

    public static final int resourceId2131297131 = 2131297131;

    public static final int resourceId2131297162 = 2131297162;

    public static final int resourceId2131297172 = 2131297172;

    public static final int resourceId2131297177 = 2131297177;

    public static final int resourceId2131297178 = 2131297178;

    public static final int resourceId2131297286 = 2131297286;

    public static final int resourceId2131297293 = 2131297293;

    public static final int resourceId2131297334 = 2131297334;

    public static final int resourceId2131297336 = 2131297336;

    public static final int resourceId2131297385 = 2131297385;

    public static final int resourceId2131297386 = 2131297386;

    public static final int resourceId2131297387 = 2131297387;

    public static final int resourceId2131297394 = 2131297394;

    public static final int resourceId2131297415 = 2131297415;

    public static final int resourceId2131297424 = 2131297424;

    public static final int resourceId2131297425 = 2131297425;

    public static final int resourceId2131297429 = 2131297429;

    public static final int resourceId2131297434 = 2131297434;

    public static final int resourceId2131297435 = 2131297435;

    public static final int resourceId2131297453 = 2131297453;

    public static final int resourceId2131297463 = 2131297463;

    public static final int resourceId2131297467 = 2131297467;

    /**
     * Because these are constant variables, they are allowed where Java requires a constant
     * expression, such as switch case labels and annotation element values. A field initialized
     * from a method call or a non-constant field would not be.
     */
    public static final int resourceId2131297765 = 2131297765;

    public static final int resourceId2131297770 = 2131297770;

    public static final int resourceId2131297784 = 2131297784;

    public static final int resourceId2131297786 = 2131297786;

    public static final int resourceId2131297807 = 2131297807;

    public static final int resourceId2131297813 = 2131297813;

    public static final int resourceId2131297967 = 2131297967;

    public static final int resourceId2131298002 = 2131298002;

    public static final int resourceId2131298067 = 2131298067;

    public static final int resourceId2131298075 = 2131298075;

    public static final int resourceId2131298085 = 2131298085;

    public static final int resourceId2131298092 = 2131298092;

    public static final int resourceId2131298100 = 2131298100;

    public static final int resourceId2131298101 = 2131298101;

    public static final int resourceId2131298213 = 2131298213;

    public static final int resourceId2131298227 = 2131298227;

    public static final int resourceId2131298242 = 2131298242;

    public static final int resourceId2131298295 = 2131298295;

    public static final int resourceId2131298302 = 2131298302;

    public static final int resourceId2131298305 = 2131298305;

    public static final int resourceId2131298309 = 2131298309;

    public static final int resourceId2131298317 = 2131298317;

    public static final int resourceId2131298324 = 2131298324;

    public static final int resourceId2131298379 = 2131298379;

    public static final int resourceId2131298380 = 2131298380;

    public static final int resourceId2131298385 = 2131298385;

    public static final int resourceId2131298401 = 2131298401;

    public static final int resourceId2131298476 = 2131298476;

    public static final int resourceId2131298481 = 2131298481;

    public static final int resourceId2131298485 = 2131298485;

    public static final int resourceId2131298489 = 2131298489;

    public static final int resourceId2131298530 = 2131298530;

    public static final int resourceId2131298567 = 2131298567;

    public static final int resourceId2131298610 = 2131298610;

    public static final int resourceId2131298621 = 2131298621;

    /**
     * Reading one of the literal fields does not trigger initialization of ResourceIdsFour. The
     * Java language only initializes a class on static field access when that field is not a
     * constant variable, and the value is already inlined at the call site.
     */
    public static final int resourceId2131298742 = 2131298742;

    public static final int resourceId2131298846 = 2131298846;

    public static final int resourceId2131298851 = 2131298851;

    public static final int resourceId2131298887 = 2131298887;

    public static final int resourceId2131298889 = 2131298889;

    public static final int resourceId2131298926 = 2131298926;

    public static final int resourceId2131298952 = 2131298952;

    public static final int resourceId2131298994 = 2131298994;

    public static final int resourceId2131299009 = 2131299009;

    public static final int resourceId2131299012 = 2131299012;

    public static final int resourceId2131299013 = 2131299013;

    public static final int resourceId2131299033 = 2131299033;

    public static final int resourceId2131299055 = 2131299055;

    public static final int resourceId2131299056 = 2131299056;

    public static final int resourceId2131299057 = 2131299057;

    public static final int resourceId2131299059 = 2131299059;

    public static final int resourceId2131299131 = 2131299131;

    public static final int resourceId2131299152 = 2131299152;

    public static final int resourceId2131299177 = 2131299177;

    public static final int resourceId2131299178 = 2131299178;

    /**
     * No two fields in this class share a value. A switch that lists several of these constants as
     * case labels will therefore not fail to compile with a duplicate label, as it would if two
     * names held the same number.
     */
    public static final int resourceId2131299311 = 2131299311;

    public static final int resourceId2131299333 = 2131299333;

    public static final int resourceId2131299432 = 2131299432;

    public static final int resourceId2131299433 = 2131299433;

    public static final int resourceId2131299511 = 2131299511;

    public static final int resourceId2131299544 = 2131299544;

    public static final int resourceId2131299589 = 2131299589;

    public static final int resourceId2131299668 = 2131299668;

    public static final int resourceId2131299708 = 2131299708;

    public static final int resourceId2131299777 = 2131299777;

    public static final int resourceId2131299792 = 2131299792;

    public static final int resourceId2131299849 = 2131299849;

    public static final int resourceId2131299872 = 2131299872;

    public static final int resourceId2131299883 = 2131299883;

    public static final int resourceId2131299884 = 2131299884;

    public static final int resourceId2131299909 = 2131299909;

    public static final int resourceId2131300054 = 2131300054;

    public static final int resourceId2131300094 = 2131300094;

    public static final int resourceId2131300157 = 2131300157;

    /**
     * From 2131300173 the values climb by one up to 2131300186, then skip 2131300187 and
     * 2131300189 before resuming at 2131300188, 2131300190 and onward. The skipped numbers simply
     * have no field here; they must not be assumed to exist.
     */
    public static final int resourceId2131300173 = 2131300173;

    public static final int resourceId2131300174 = 2131300174;

    public static final int resourceId2131300175 = 2131300175;

    public static final int resourceId2131300176 = 2131300176;

    public static final int resourceId2131300177 = 2131300177;

    public static final int resourceId2131300178 = 2131300178;

    public static final int resourceId2131300179 = 2131300179;

    public static final int resourceId2131300180 = 2131300180;

    public static final int resourceId2131300181 = 2131300181;

    public static final int resourceId2131300182 = 2131300182;

    public static final int resourceId2131300183 = 2131300183;

    public static final int resourceId2131300184 = 2131300184;

    public static final int resourceId2131300185 = 2131300185;

    public static final int resourceId2131300186 = 2131300186;

    public static final int resourceId2131300188 = 2131300188;

    public static final int resourceId2131300190 = 2131300190;

    public static final int resourceId2131300191 = 2131300191;

    public static final int resourceId2131300192 = 2131300192;

    public static final int resourceId2131300231 = 2131300231;

    public static final int resourceId2131300232 = 2131300232;

    public static final int resourceId2131300233 = 2131300233;

    public static final int resourceId2131300234 = 2131300234;

    public static final int resourceId2131300293 = 2131300293;

    public static final int resourceId2131300352 = 2131300352;

    public static final int resourceId2131300356 = 2131300356;

    public static final int resourceId2131300384 = 2131300384;

    public static final int resourceId2131300386 = 2131300386;

    public static final int resourceId2131300523 = 2131300523;

    public static final int resourceId2131300640 = 2131300640;

    public static final int resourceId2131300669 = 2131300669;

    public static final int resourceId2131300708 = 2131300708;

    public static final int resourceId2131300709 = 2131300709;

    public static final int resourceId2131300746 = 2131300746;

    public static final int resourceId2131300757 = 2131300757;

    public static final int resourceId2131300758 = 2131300758;

    public static final int resourceId2131300764 = 2131300764;

    public static final int resourceId2131300773 = 2131300773;

    public static final int resourceId2131300817 = 2131300817;

    public static final int resourceId2131300818 = 2131300818;

    public static final int resourceId2131300819 = 2131300819;

    public static final int resourceId2131300838 = 2131300838;

    public static final int resourceId2131300842 = 2131300842;

    public static final int resourceId2131300852 = 2131300852;

    public static final int resourceId2131300881 = 2131300881;

    public static final int resourceId2131300898 = 2131300898;

    public static final int resourceId2131300930 = 2131300930;

    public static final int resourceId2131300931 = 2131300931;

    public static final int resourceId2131300948 = 2131300948;

    public static final int resourceId2131300970 = 2131300970;

    public static final int resourceId2131300979 = 2131300979;

    public static final int resourceId2131300989 = 2131300989;

    public static final int resourceId2131300990 = 2131300990;

    public static final int resourceId2131301012 = 2131301012;

    public static final int resourceId2131301055 = 2131301055;

    public static final int resourceId2131301059 = 2131301059;

    public static final int resourceId2131301060 = 2131301060;

    public static final int resourceId2131301064 = 2131301064;

    public static final int resourceId2131301093 = 2131301093;

    public static final int resourceId2131301156 = 2131301156;

    public static final int resourceId2131301208 = 2131301208;

    public static final int resourceId2131301226 = 2131301226;

    public static final int resourceId2131301247 = 2131301247;

    public static final int resourceId2131301329 = 2131301329;

    public static final int resourceId2131301373 = 2131301373;

    public static final int resourceId2131301374 = 2131301374;

    public static final int resourceId2131301404 = 2131301404;

    public static final int resourceId2131301420 = 2131301420;

    public static final int resourceId2131301449 = 2131301449;

    public static final int resourceId2131301486 = 2131301486;

    public static final int resourceId2131301500 = 2131301500;

    public static final int resourceId2131301501 = 2131301501;

    /**
     * Public access lets code in any package read these fields as ResourceIdsFour.name. A static
     * import brings them in without the class prefix, and the values are still inlined either way.
     */
    public static final int resourceId2131301503 = 2131301503;

    public static final int resourceId2131301723 = 2131301723;

    public static final int resourceId2131301726 = 2131301726;

    public static final int resourceId2131301728 = 2131301728;

    public static final int resourceId2131301732 = 2131301732;

    public static final int resourceId2131301734 = 2131301734;

    public static final int resourceId2131301744 = 2131301744;

    public static final int resourceId2131301751 = 2131301751;

    public static final int resourceId2131301832 = 2131301832;

    public static final int resourceId2131301975 = 2131301975;

    public static final int resourceId2131301985 = 2131301985;

    public static final int resourceId2131302087 = 2131302087;

    public static final int resourceId2131302109 = 2131302109;

    public static final int resourceId2131302144 = 2131302144;

    public static final int resourceId2131302273 = 2131302273;

    public static final int resourceId2131302275 = 2131302275;

    public static final int resourceId2131302284 = 2131302284;

    public static final int resourceId2131302285 = 2131302285;

    public static final int resourceId2131302286 = 2131302286;

    public static final int resourceId2131302287 = 2131302287;

    public static final int resourceId2131302289 = 2131302289;

    public static final int resourceId2131302352 = 2131302352;

    public static final int resourceId2131302430 = 2131302430;

    public static final int resourceId2131302432 = 2131302432;

    public static final int resourceId2131302433 = 2131302433;

    public static final int resourceId2131302447 = 2131302447;

    public static final int resourceId2131302600 = 2131302600;

    public static final int resourceId2131302602 = 2131302602;

    public static final int resourceId2131302641 = 2131302641;

    public static final int resourceId2131302705 = 2131302705;

    public static final int resourceId2131302728 = 2131302728;

    public static final int resourceId2131302753 = 2131302753;

    public static final int resourceId2131302766 = 2131302766;

    public static final int resourceId2131302868 = 2131302868;

    public static final int resourceId2131302871 = 2131302871;

    public static final int resourceId2131302873 = 2131302873;

    public static final int resourceId2131303051 = 2131303051;

    public static final int resourceId2131303052 = 2131303052;

    public static final int resourceId2131303056 = 2131303056;

    public static final int resourceId2131303153 = 2131303153;

    public static final int resourceId2131303154 = 2131303154;

    public static final int resourceId2131303157 = 2131303157;

    public static final int resourceId2131303209 = 2131303209;

    public static final int resourceId2131303210 = 2131303210;

    public static final int resourceId2131303228 = 2131303228;

    public static final int resourceId2131303229 = 2131303229;

    public static final int resourceId2131303239 = 2131303239;

    public static final int resourceId2131303247 = 2131303247;

    public static final int resourceId2131303262 = 2131303262;

    public static final int resourceId2131303286 = 2131303286;

    public static final int resourceId2131303464 = 2131303464;

    public static final int resourceId2131303539 = 2131303539;

    public static final int resourceId2131303553 = 2131303553;

    public static final int resourceId2131303561 = 2131303561;

    public static final int resourceId2131303606 = 2131303606;

    public static final int resourceId2131303609 = 2131303609;

    public static final int resourceId2131303611 = 2131303611;

    public static final int resourceId2131303612 = 2131303612;

    public static final int resourceId2131303621 = 2131303621;

    public static final int resourceId2131303649 = 2131303649;

    public static final int resourceId2131303651 = 2131303651;

    public static final int resourceId2131303654 = 2131303654;

    public static final int resourceId2131303663 = 2131303663;

    public static final int resourceId2131303723 = 2131303723;

    public static final int resourceId2131303795 = 2131303795;

    public static final int resourceId2131303796 = 2131303796;

    public static final int resourceId2131303797 = 2131303797;

    public static final int resourceId2131303851 = 2131303851;

    public static final int resourceId2131303861 = 2131303861;

    public static final int resourceId2131303916 = 2131303916;

    public static final int resourceId2131303925 = 2131303925;

    /**
     * All literals fit in a signed int, whose maximum is 2147483647. The largest here, 2131303927,
     * leaves 16179720 of headroom, and any literal above that limit would fail to compile as an
     * int.
     */
    public static final int resourceId2131303927 = 2131303927;

    /**
     * From here on, each field copies the matching entry of the generated R.id class instead of
     * spelling out a number. These values follow whatever identifiers the resource build assigns,
     * while the literal fields above keep their written numbers regardless of that build. These
     * names also repeat the R name rather than the resourceId-plus-digits pattern.
     */
    public static final int emoji_image_view = com.mltech.cyrerex.R.id.emoji_image_view;
    public static final int mask_view = com.mltech.cyrerex.R.id.mask_view;
    public static final int image_view = com.mltech.cyrerex.R.id.image_view;
    public static final int member_avatar = com.mltech.cyrerex.R.id.member_avatar;
    public static final int member_nickname = com.mltech.cyrerex.R.id.member_nickname;
    public static final int friends_item_checkbox = com.mltech.cyrerex.R.id.friends_item_checkbox;
    public static final int friends_item_row = com.mltech.cyrerex.R.id.friends_item_row;
    /**
     * If an R.id entry used here is removed or renamed, this reference stops compiling. The
     * literal fields compile whatever resources exist, so only these eight depend on R at build
     * time.
     */
    public static final int sticker_image_view = com.mltech.cyrerex.R.id.sticker_image_view;
}
