/*
 * Holds one flat table of int identifiers that other classes read by name. There are two kinds of
 * fields. The first 378 are fixed literals, each named "resId" followed by exactly the digits it
 * holds, declared in strictly ascending numeric order with no value repeated. The last 22 have
 * descriptive names and copy their values from fields of the app's generated R.id class. No field
 * is computed from another field in this class, and there is no state or method, so the order in
 * which fields are read does not matter.
 */
package app.ids;

/**
 * Android resource identifiers.
 */
public final class ResourceIds {

    /**
     * Each literal field follows one rule: the name is "resId" plus the decimal value it holds.
     * This one holds 2131296389, the smallest value in the table. Because the type is a primitive
     * int set by a literal, the field is a compile-time constant. javac copies the number into
     * every class that reads it, so changing a value here only reaches callers once they are
     * recompiled. If a new field is added, keep the name and the value identical and place it in
     * ascending order, so the table stays easy to search by eye.
     */
    public static final int resId2131296389 = 2131296389;

    public static final int resId2131296435 = 2131296435;

    /**
     * Values 2131296435 and 2131296436 are adjacent, while the gap from the previous field is 46.
     * Gaps like this only mean that the values in between are not declared here. Nothing in this
     * class depends on the spacing.
     */
    public static final int resId2131296436 = 2131296436;

    public static final int resId2131296438 = 2131296438;

    public static final int resId2131296472 = 2131296472;

    public static final int resId2131296554 = 2131296554;

    public static final int resId2131296602 = 2131296602;

    public static final int resId2131296620 = 2131296620;

    public static final int resId2131296694 = 2131296694;

    public static final int resId2131296695 = 2131296695;

    public static final int resId2131296773 = 2131296773;

    public static final int resId2131296861 = 2131296861;

    /**
     * The nine fields from 2131296980 through 2131296988 form an unbroken run of consecutive
     * values. Any code that loops over a range of these numbers has to stay inside 2131296980 to
     * 2131296988, because the next declared value, 2131297086, is 98 higher.
     */
    public static final int resId2131296980 = 2131296980;

    public static final int resId2131296981 = 2131296981;

    public static final int resId2131296982 = 2131296982;

    public static final int resId2131296983 = 2131296983;

    public static final int resId2131296984 = 2131296984;

    public static final int resId2131296985 = 2131296985;

    public static final int resId2131296986 = 2131296986;

    public static final int resId2131296987 = 2131296987;

    public static final int resId2131296988 = 2131296988;

    public static final int resId2131297086 = 2131297086;

    public static final int resId2131297126 = 2131297126;

    public static final int resId2131297176 = 2131297176;

    public static final int resId2131297217 = 2131297217;

    public static final int resId2131297276 = 2131297276;

    public static final int resId2131297283 = 2131297283;

    public static final int resId2131297289 = 2131297289;

    public static final int resId2131297301 = 2131297301;

    public static final int resId2131297305 = 2131297305;

    public static final int resId2131297307 = 2131297307;

    public static final int resId2131297315 = 2131297315;

    public static final int resId2131297320 = 2131297320;

    public static final int resId2131297324 = 2131297324;

    public static final int resId2131297327 = 2131297327;

    public static final int resId2131297328 = 2131297328;

    public static final int resId2131297330 = 2131297330;

    public static final int resId2131297345 = 2131297345;

    public static final int resId2131297411 = 2131297411;

    public static final int resId2131297448 = 2131297448;

    public static final int resId2131297759 = 2131297759;

    public static final int resId2131297760 = 2131297760;

    public static final int resId2131297785 = 2131297785;

    public static final int resId2131297865 = 2131297865;

    /**
     * The four consecutive values 2131297888 to 2131297891 make another run. Neighbouring names
     * differ only in their last digit, so check the full digit string when picking one, because a
     * one-digit slip still compiles and silently gives the wrong identifier.
     */
    public static final int resId2131297888 = 2131297888;

    public static final int resId2131297889 = 2131297889;

    public static final int resId2131297890 = 2131297890;

    public static final int resId2131297891 = 2131297891;

    public static final int resId2131297970 = 2131297970;

    public static final int resId2131297977 = 2131297977;

    public static final int resId2131297978 = 2131297978;

    public static final int resId2131297979 = 2131297979;

    public static final int resId2131297982 = 2131297982;

    public static final int resId2131297987 = 2131297987;

    public static final int resId2131298008 = 2131298008;

    public static final int resId2131298014 = 2131298014;

    public static final int resId2131298035 = 2131298035;

    public static final int resId2131298042 = 2131298042;

    public static final int resId2131298069 = 2131298069;

    public static final int resId2131298124 = 2131298124;

    /**
     * The seven fields 2131298139 to 2131298145 are consecutive. The next one, 2131298149, skips
     * three values, so a range over this block ends at 2131298145.
     */
    public static final int resId2131298139 = 2131298139;

    public static final int resId2131298140 = 2131298140;

    public static final int resId2131298141 = 2131298141;

    public static final int resId2131298142 = 2131298142;

    public static final int resId2131298143 = 2131298143;

    public static final int resId2131298144 = 2131298144;

    public static final int resId2131298145 = 2131298145;

    public static final int resId2131298149 = 2131298149;

    public static final int resId2131298184 = 2131298184;

    /**
     * The fields 2131298200 through 2131298204 are five consecutive values. Since every literal
     * field is a constant variable, any of them can serve as a case label in a switch on an int.
     * By contrast, a field in the aliased block at the end can only be a case label if the R.id
     * field it copies is itself a constant.
     */
    public static final int resId2131298200 = 2131298200;

    public static final int resId2131298201 = 2131298201;

    public static final int resId2131298202 = 2131298202;

    public static final int resId2131298203 = 2131298203;

    public static final int resId2131298204 = 2131298204;

    public static final int resId2131298213 = 2131298213;

    public static final int resId2131298227 = 2131298227;

    public static final int resId2131298236 = 2131298236;

    public static final int resId2131298251 = 2131298251;

    public static final int resId2131298252 = 2131298252;

    public static final int resId2131298257 = 2131298257;

    public static final int resId2131298264 = 2131298264;

    public static final int resId2131298265 = 2131298265;

    public static final int resId2131298267 = 2131298267;

    public static final int resId2131298268 = 2131298268;

    public static final int resId2131298281 = 2131298281;

    public static final int resId2131298294 = 2131298294;

    public static final int resId2131298300 = 2131298300;

    public static final int resId2131298301 = 2131298301;

    public static final int resId2131298309 = 2131298309;

    public static final int resId2131298340 = 2131298340;

    /**
     * The run 2131298372 to 2131298376 holds five consecutive values. Like every literal field,
     * each one is public, static and final, so callers read it without creating an instance, and
     * no code can assign it again.
     */
    public static final int resId2131298372 = 2131298372;

    public static final int resId2131298373 = 2131298373;

    public static final int resId2131298374 = 2131298374;

    public static final int resId2131298375 = 2131298375;

    public static final int resId2131298376 = 2131298376;

    public static final int resId2131298404 = 2131298404;

    public static final int resId2131298432 = 2131298432;

    public static final int resId2131298435 = 2131298435;

    public static final int resId2131298438 = 2131298438;

    public static final int resId2131298447 = 2131298447;

    public static final int resId2131298451 = 2131298451;

    public static final int resId2131298457 = 2131298457;

    public static final int resId2131298470 = 2131298470;

    public static final int resId2131298472 = 2131298472;

    /**
     * The fields 2131298493 through 2131298499 are seven consecutive values. The next one,
     * 2131298503, leaves a gap of four.
     */
    public static final int resId2131298493 = 2131298493;

    public static final int resId2131298494 = 2131298494;

    public static final int resId2131298495 = 2131298495;

    public static final int resId2131298496 = 2131298496;

    public static final int resId2131298497 = 2131298497;

    public static final int resId2131298498 = 2131298498;

    public static final int resId2131298499 = 2131298499;

    public static final int resId2131298503 = 2131298503;

    public static final int resId2131298522 = 2131298522;

    public static final int resId2131298524 = 2131298524;

    public static final int resId2131298528 = 2131298528;

    public static final int resId2131298559 = 2131298559;

    public static final int resId2131298600 = 2131298600;

    public static final int resId2131298610 = 2131298610;

    public static final int resId2131298698 = 2131298698;

    public static final int resId2131298719 = 2131298719;

    public static final int resId2131298720 = 2131298720;

    public static final int resId2131298721 = 2131298721;

    public static final int resId2131298730 = 2131298730;

    public static final int resId2131298743 = 2131298743;

    public static final int resId2131298744 = 2131298744;

    /**
     * The six values 2131298758 through 2131298763 are consecutive, followed by a jump of 30 to
     * 2131298793.
     */
    public static final int resId2131298758 = 2131298758;

    public static final int resId2131298759 = 2131298759;

    public static final int resId2131298760 = 2131298760;

    public static final int resId2131298761 = 2131298761;

    public static final int resId2131298762 = 2131298762;

    public static final int resId2131298763 = 2131298763;

    public static final int resId2131298793 = 2131298793;

    public static final int resId2131298794 = 2131298794;

    public static final int resId2131298824 = 2131298824;

    public static final int resId2131298832 = 2131298832;

    public static final int resId2131298835 = 2131298835;

    public static final int resId2131298844 = 2131298844;

    public static final int resId2131298861 = 2131298861;

    public static final int resId2131298892 = 2131298892;

    public static final int resId2131298900 = 2131298900;

    public static final int resId2131298951 = 2131298951;

    public static final int resId2131298963 = 2131298963;

    public static final int resId2131298970 = 2131298970;

    public static final int resId2131298983 = 2131298983;

    public static final int resId2131298985 = 2131298985;

    public static final int resId2131299007 = 2131299007;

    public static final int resId2131299015 = 2131299015;

    public static final int resId2131299061 = 2131299061;

    public static final int resId2131299063 = 2131299063;

    public static final int resId2131299079 = 2131299079;

    public static final int resId2131299082 = 2131299082;

    public static final int resId2131299085 = 2131299085;

    public static final int resId2131299107 = 2131299107;

    /**
     * From 2131299126 to 2131299135, only some values are declared: 126, 128, 129, 130, 132, 134
     * and 135 in the last digits. A loop over this stretch would meet undeclared numbers in
     * between.
     */
    public static final int resId2131299126 = 2131299126;

    public static final int resId2131299128 = 2131299128;

    public static final int resId2131299129 = 2131299129;

    public static final int resId2131299130 = 2131299130;

    public static final int resId2131299132 = 2131299132;

    public static final int resId2131299134 = 2131299134;

    public static final int resId2131299135 = 2131299135;

    public static final int resId2131299170 = 2131299170;

    public static final int resId2131299251 = 2131299251;

    public static final int resId2131299258 = 2131299258;

    public static final int resId2131299259 = 2131299259;

    public static final int resId2131299260 = 2131299260;

    public static final int resId2131299295 = 2131299295;

    public static final int resId2131299344 = 2131299344;

    public static final int resId2131299361 = 2131299361;

    public static final int resId2131299391 = 2131299391;

    public static final int resId2131299417 = 2131299417;

    public static final int resId2131299468 = 2131299468;

    public static final int resId2131299491 = 2131299491;

    public static final int resId2131299495 = 2131299495;

    public static final int resId2131299498 = 2131299498;

    public static final int resId2131299499 = 2131299499;

    public static final int resId2131299500 = 2131299500;

    public static final int resId2131299502 = 2131299502;

    public static final int resId2131299572 = 2131299572;

    public static final int resId2131299595 = 2131299595;

    public static final int resId2131299613 = 2131299613;

    public static final int resId2131299633 = 2131299633;

    public static final int resId2131299649 = 2131299649;

    public static final int resId2131299650 = 2131299650;

    public static final int resId2131299651 = 2131299651;

    public static final int resId2131299680 = 2131299680;

    public static final int resId2131299684 = 2131299684;

    public static final int resId2131299685 = 2131299685;

    public static final int resId2131299686 = 2131299686;

    public static final int resId2131299687 = 2131299687;

    public static final int resId2131299778 = 2131299778;

    public static final int resId2131299833 = 2131299833;

    public static final int resId2131299889 = 2131299889;

    public static final int resId2131299902 = 2131299902;

    public static final int resId2131299923 = 2131299923;

    public static final int resId2131299937 = 2131299937;

    public static final int resId2131299974 = 2131299974;

    public static final int resId2131299984 = 2131299984;

    public static final int resId2131299986 = 2131299986;

    public static final int resId2131299990 = 2131299990;

    /**
     * At this point the values cross from 2131299990 to 2131300014. The names still sort
     * numerically, because every name carries ten digits. A plain text sort of the names therefore
     * gives the same order as the numbers.
     */
    public static final int resId2131300014 = 2131300014;

    public static final int resId2131300015 = 2131300015;

    public static final int resId2131300047 = 2131300047;

    public static final int resId2131300071 = 2131300071;

    public static final int resId2131300093 = 2131300093;

    public static final int resId2131300114 = 2131300114;

    public static final int resId2131300117 = 2131300117;

    public static final int resId2131300119 = 2131300119;

    public static final int resId2131300120 = 2131300120;

    public static final int resId2131300121 = 2131300121;

    public static final int resId2131300123 = 2131300123;

    public static final int resId2131300124 = 2131300124;

    public static final int resId2131300137 = 2131300137;

    public static final int resId2131300140 = 2131300140;

    public static final int resId2131300153 = 2131300153;

    public static final int resId2131300154 = 2131300154;

    public static final int resId2131300157 = 2131300157;

    public static final int resId2131300238 = 2131300238;

    /**
     * The values 2131300269 to 2131300273 are five consecutive entries. After them comes the
     * widest step in this part of the table, 259 up to 2131300532.
     */
    public static final int resId2131300269 = 2131300269;

    public static final int resId2131300270 = 2131300270;

    public static final int resId2131300271 = 2131300271;

    public static final int resId2131300272 = 2131300272;

    public static final int resId2131300273 = 2131300273;

    public static final int resId2131300532 = 2131300532;

    public static final int resId2131300650 = 2131300650;

    public static final int resId2131300763 = 2131300763;

    public static final int resId2131300774 = 2131300774;

    public static final int resId2131300776 = 2131300776;

    public static final int resId2131300777 = 2131300777;

    public static final int resId2131300778 = 2131300778;

    public static final int resId2131300876 = 2131300876;

    public static final int resId2131300890 = 2131300890;

    public static final int resId2131300922 = 2131300922;

    public static final int resId2131300992 = 2131300992;

    public static final int resId2131301017 = 2131301017;

    public static final int resId2131301028 = 2131301028;

    public static final int resId2131301029 = 2131301029;

    public static final int resId2131301033 = 2131301033;

    public static final int resId2131301047 = 2131301047;

    public static final int resId2131301049 = 2131301049;

    public static final int resId2131301050 = 2131301050;

    public static final int resId2131301057 = 2131301057;

    public static final int resId2131301062 = 2131301062;

    public static final int resId2131301271 = 2131301271;

    public static final int resId2131301272 = 2131301272;

    public static final int resId2131301277 = 2131301277;

    public static final int resId2131301297 = 2131301297;

    public static final int resId2131301304 = 2131301304;

    public static final int resId2131301307 = 2131301307;

    public static final int resId2131301308 = 2131301308;

    public static final int resId2131301315 = 2131301315;

    public static final int resId2131301324 = 2131301324;

    public static final int resId2131301344 = 2131301344;

    public static final int resId2131301409 = 2131301409;

    public static final int resId2131301410 = 2131301410;

    public static final int resId2131301449 = 2131301449;

    public static final int resId2131301458 = 2131301458;

    public static final int resId2131301469 = 2131301469;

    public static final int resId2131301479 = 2131301479;

    public static final int resId2131301481 = 2131301481;

    public static final int resId2131301482 = 2131301482;

    public static final int resId2131301534 = 2131301534;

    public static final int resId2131301551 = 2131301551;

    public static final int resId2131301552 = 2131301552;

    public static final int resId2131301559 = 2131301559;

    public static final int resId2131301563 = 2131301563;

    public static final int resId2131301581 = 2131301581;

    public static final int resId2131301584 = 2131301584;

    public static final int resId2131301635 = 2131301635;

    public static final int resId2131301668 = 2131301668;

    public static final int resId2131301669 = 2131301669;

    public static final int resId2131301670 = 2131301670;

    /**
     * The fields 2131301712 through 2131301716 are another run of five consecutive values.
     */
    public static final int resId2131301712 = 2131301712;

    public static final int resId2131301713 = 2131301713;

    public static final int resId2131301714 = 2131301714;

    public static final int resId2131301715 = 2131301715;

    public static final int resId2131301716 = 2131301716;

    public static final int resId2131301771 = 2131301771;

    public static final int resId2131301852 = 2131301852;

    public static final int resId2131301858 = 2131301858;

    public static final int resId2131301868 = 2131301868;

    public static final int resId2131301877 = 2131301877;

    public static final int resId2131301879 = 2131301879;

    public static final int resId2131301880 = 2131301880;

    public static final int resId2131301883 = 2131301883;

    public static final int resId2131301893 = 2131301893;

    public static final int resId2131301894 = 2131301894;

    public static final int resId2131301925 = 2131301925;

    public static final int resId2131301937 = 2131301937;

    public static final int resId2131301938 = 2131301938;

    public static final int resId2131301939 = 2131301939;

    public static final int resId2131301943 = 2131301943;

    public static final int resId2131301949 = 2131301949;

    public static final int resId2131301985 = 2131301985;

    public static final int resId2131301993 = 2131301993;

    public static final int resId2131301994 = 2131301994;

    public static final int resId2131302008 = 2131302008;

    public static final int resId2131302009 = 2131302009;

    public static final int resId2131302042 = 2131302042;

    /**
     * The ten fields from 2131302071 through 2131302080 form the longest unbroken run in the
     * table, with every value in that span declared.
     */
    public static final int resId2131302071 = 2131302071;

    public static final int resId2131302072 = 2131302072;

    public static final int resId2131302073 = 2131302073;

    public static final int resId2131302074 = 2131302074;

    public static final int resId2131302075 = 2131302075;

    public static final int resId2131302076 = 2131302076;

    public static final int resId2131302077 = 2131302077;

    public static final int resId2131302078 = 2131302078;

    public static final int resId2131302079 = 2131302079;

    public static final int resId2131302080 = 2131302080;

    public static final int resId2131302087 = 2131302087;

    public static final int resId2131302107 = 2131302107;

    public static final int resId2131302132 = 2131302132;

    public static final int resId2131302183 = 2131302183;

    public static final int resId2131302189 = 2131302189;

    public static final int resId2131302203 = 2131302203;

    public static final int resId2131302253 = 2131302253;

    public static final int resId2131302302 = 2131302302;

    public static final int resId2131302306 = 2131302306;

    public static final int resId2131302405 = 2131302405;

    public static final int resId2131302407 = 2131302407;

    public static final int resId2131302408 = 2131302408;

    public static final int resId2131302411 = 2131302411;

    public static final int resId2131302574 = 2131302574;

    public static final int resId2131302577 = 2131302577;

    public static final int resId2131302579 = 2131302579;

    public static final int resId2131302634 = 2131302634;

    public static final int resId2131302639 = 2131302639;

    public static final int resId2131302641 = 2131302641;

    public static final int resId2131302656 = 2131302656;

    public static final int resId2131302680 = 2131302680;

    public static final int resId2131302685 = 2131302685;

    public static final int resId2131302743 = 2131302743;

    public static final int resId2131302749 = 2131302749;

    public static final int resId2131302771 = 2131302771;

    public static final int resId2131302820 = 2131302820;

    public static final int resId2131302822 = 2131302822;

    public static final int resId2131302845 = 2131302845;

    public static final int resId2131302848 = 2131302848;

    public static final int resId2131302851 = 2131302851;

    public static final int resId2131302861 = 2131302861;

    public static final int resId2131302901 = 2131302901;

    public static final int resId2131302907 = 2131302907;

    public static final int resId2131302942 = 2131302942;

    public static final int resId2131302997 = 2131302997;

    public static final int resId2131303019 = 2131303019;

    public static final int resId2131303053 = 2131303053;

    public static final int resId2131303072 = 2131303072;

    public static final int resId2131303076 = 2131303076;

    public static final int resId2131303079 = 2131303079;

    public static final int resId2131303082 = 2131303082;

    public static final int resId2131303090 = 2131303090;

    public static final int resId2131303235 = 2131303235;

    public static final int resId2131303244 = 2131303244;

    public static final int resId2131303253 = 2131303253;

    public static final int resId2131303258 = 2131303258;

    public static final int resId2131303267 = 2131303267;

    public static final int resId2131303278 = 2131303278;

    public static final int resId2131303282 = 2131303282;

    public static final int resId2131303283 = 2131303283;

    public static final int resId2131303513 = 2131303513;

    public static final int resId2131303520 = 2131303520;

    public static final int resId2131303539 = 2131303539;

    public static final int resId2131303544 = 2131303544;

    public static final int resId2131303553 = 2131303553;

    public static final int resId2131303581 = 2131303581;

    public static final int resId2131303624 = 2131303624;

    public static final int resId2131303633 = 2131303633;

    public static final int resId2131303768 = 2131303768;

    public static final int resId2131303779 = 2131303779;

    public static final int resId2131303780 = 2131303780;

    public static final int resId2131303827 = 2131303827;

    public static final int resId2131303840 = 2131303840;

    public static final int resId2131303849 = 2131303849;

    public static final int resId2131303854 = 2131303854;

    public static final int resId2131303855 = 2131303855;

    public static final int resId2131303865 = 2131303865;

    public static final int resId2131303872 = 2131303872;

    public static final int resId2131303873 = 2131303873;

    /**
     * This holds 2131303877, the largest literal. Every literal lies between 2131296389 and
     * 2131303877, a span of 7488. Any literal added later must stay at or below the int maximum of
     * 2147483647, or the file will not compile. That leaves 16179770 above the current largest
     * value.
     */
    public static final int resId2131303877 = 2131303877;
    /**
     * From here on, each field copies its value from the field of the same name in the generated
     * R.id class, except resIdLabel, which reads a field of that name. These fields are not tied
     * to the literals above, so if the R.id values ever differ from those numbers, only this block
     * follows them. If the R.id field is a constant, javac folds its value in at compile time. If
     * it is not, the value is read when this class is initialised. Either way the field cannot be
     * reassigned afterward.
     */
    public static final int tabName = com.mltech.cyrerex.R.id.tabName;
    public static final int tabContainer = com.mltech.cyrerex.R.id.tabContainer;
    public static final int tabIcon = com.mltech.cyrerex.R.id.tabIcon;
    public static final int footerContainer = com.mltech.cyrerex.R.id.footerContainer;
    public static final int topEnterIcon = com.mltech.cyrerex.R.id.topEnterIcon;
    public static final int subTabName = com.mltech.cyrerex.R.id.subTabName;
    public static final int tabText = com.mltech.cyrerex.R.id.tabText;
    public static final int tabDot = com.mltech.cyrerex.R.id.tabDot;
    /**
     * This field and footerContainer both read from R.id under their own names, so renaming an
     * entry in R.id means changing the matching right-hand side here as well. Otherwise this class
     * stops compiling.
     */
    public static final int tabIndicator = com.mltech.cyrerex.R.id.tabIndicator;
    public static final int footerLoginLayout = com.mltech.cyrerex.R.id.footerLoginLayout;
    public static final int typeIcon = com.mltech.cyrerex.R.id.typeIcon;
    public static final int contentText = com.mltech.cyrerex.R.id.contentText;
    public static final int avatar = com.mltech.cyrerex.R.id.avatar;
    /**
     * This name uses underscores, unlike the camelCase names around it, because it mirrors the
     * R.id entry exactly. Keep it unchanged so the reference on the right still resolves.
     */
    public static final int fragment_garden_game = com.mltech.cyrerex.R.id.fragment_garden_game;
    public static final int icon = com.mltech.cyrerex.R.id.icon;
    public static final int container = com.mltech.cyrerex.R.id.container;
    public static final int title = com.mltech.cyrerex.R.id.title;
    public static final int indicator = com.mltech.cyrerex.R.id.indicator;
    /**
     * resIdLabel is the only aliased field whose name starts with resId. It is not part of the
     * numeric naming scheme, since its value comes from R.id and not from the digits in its name.
     */
    public static final int resIdLabel = com.mltech.cyrerex.R.id.resIdLabel;
    /**
     * tv_bubble and iv_arrow keep the snake_case spelling of their R.id entries. Each name on the
     * left matches the one on the right, which keeps lookups in both classes consistent.
     */
    public static final int tv_bubble = com.mltech.cyrerex.R.id.tv_bubble;
    public static final int iv_arrow = com.mltech.cyrerex.R.id.iv_arrow;
    /**
     * gameContainer is the last of the 22 aliased fields. The class is final, so it cannot be
     * subclassed, and it declares no constructor and no members other than these fields.
     */
    public static final int gameContainer = com.mltech.cyrerex.R.id.gameContainer;
}
