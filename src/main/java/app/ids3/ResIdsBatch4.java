package app.ids3;

/**
 * This is the largest set, running from 2131493006 to 2131494795 in ascending order. Two fields
 * holding the same value would compile but alias one id under two names, so check for an existing
 * value before adding a field.
 */
public final class ResIdsBatch4 {
    public static final int RES_2131493006 = 2131493006;
    public static final int RES_2131493017 = 2131493017;
    public static final int RES_2131493048 = 2131493048;
    public static final int RES_2131493049 = 2131493049;
    public static final int RES_2131493053 = 2131493053;
    public static final int RES_2131493054 = 2131493054;
    public static final int RES_2131493061 = 2131493061;
    public static final int RES_2131493062 = 2131493062;
    public static final int RES_2131493238 = 2131493238;
    public static final int RES_2131493283 = 2131493283;
    public static final int RES_2131493284 = 2131493284;
    public static final int RES_2131493285 = 2131493285;
    public static final int RES_2131493290 = 2131493290;
    public static final int RES_2131493293 = 2131493293;
    public static final int RES_2131493294 = 2131493294;
    public static final int RES_2131493321 = 2131493321;
    public static final int RES_2131493322 = 2131493322;
    public static final int RES_2131493323 = 2131493323;
    public static final int RES_2131493324 = 2131493324;
    public static final int RES_2131493325 = 2131493325;
    public static final int RES_2131493327 = 2131493327;
    public static final int RES_2131493328 = 2131493328;
    public static final int RES_2131493359 = 2131493359;
    public static final int RES_2131493360 = 2131493360;
    public static final int RES_2131493361 = 2131493361;
    public static final int RES_2131493367 = 2131493367;
    public static final int RES_2131493368 = 2131493368;
    public static final int RES_2131493392 = 2131493392;
    public static final int RES_2131493413 = 2131493413;
    public static final int RES_2131493445 = 2131493445;
    public static final int RES_2131493575 = 2131493575;
    public static final int RES_2131493582 = 2131493582;
    public static final int RES_2131493583 = 2131493583;
    public static final int RES_2131493588 = 2131493588;
    public static final int RES_2131493595 = 2131493595;
    public static final int RES_2131493596 = 2131493596;
    public static final int RES_2131493613 = 2131493613;
    public static final int RES_2131493615 = 2131493615;
    public static final int RES_2131493616 = 2131493616;
    public static final int RES_2131493617 = 2131493617;
    public static final int RES_2131493618 = 2131493618;
    public static final int RES_2131493619 = 2131493619;
    public static final int RES_2131493621 = 2131493621;
    public static final int RES_2131493631 = 2131493631;
    public static final int RES_2131493649 = 2131493649;
    public static final int RES_2131493650 = 2131493650;
    public static final int RES_2131493652 = 2131493652;
    public static final int RES_2131493659 = 2131493659;
    public static final int RES_2131493669 = 2131493669;
    public static final int RES_2131493670 = 2131493670;
    public static final int RES_2131493671 = 2131493671;
    public static final int RES_2131493676 = 2131493676;
    public static final int RES_2131493677 = 2131493677;
    public static final int RES_2131493678 = 2131493678;
    public static final int RES_2131493695 = 2131493695;
    public static final int RES_2131493696 = 2131493696;
    public static final int RES_2131493697 = 2131493697;
    public static final int RES_2131493698 = 2131493698;
    public static final int RES_2131493702 = 2131493702;
    public static final int RES_2131493739 = 2131493739;
    public static final int RES_2131494007 = 2131494007;
    public static final int RES_2131494008 = 2131494008;
    public static final int RES_2131494009 = 2131494009;
    public static final int RES_2131494019 = 2131494019;
    public static final int RES_2131494020 = 2131494020;
    public static final int RES_2131494049 = 2131494049;
    public static final int RES_2131494098 = 2131494098;
    public static final int RES_2131494100 = 2131494100;
    /**
     * 2131494102 through 2131494113 is an unbroken run of twelve values, followed by a gap at
     * 2131494114. Only values outside such runs can be added without a name clash.
     */
    public static final int RES_2131494102 = 2131494102;
    public static final int RES_2131494103 = 2131494103;
    public static final int RES_2131494104 = 2131494104;
    public static final int RES_2131494105 = 2131494105;
    public static final int RES_2131494106 = 2131494106;
    public static final int RES_2131494107 = 2131494107;
    public static final int RES_2131494108 = 2131494108;
    public static final int RES_2131494109 = 2131494109;
    public static final int RES_2131494110 = 2131494110;
    public static final int RES_2131494111 = 2131494111;
    public static final int RES_2131494112 = 2131494112;
    public static final int RES_2131494113 = 2131494113;
    public static final int RES_2131494115 = 2131494115;
    public static final int RES_2131494118 = 2131494118;
    public static final int RES_2131494119 = 2131494119;
    public static final int RES_2131494120 = 2131494120;
    public static final int RES_2131494121 = 2131494121;
    public static final int RES_2131494122 = 2131494122;
    public static final int RES_2131494123 = 2131494123;
    public static final int RES_2131494127 = 2131494127;
    public static final int RES_2131494132 = 2131494132;
    public static final int RES_2131494133 = 2131494133;
    public static final int RES_2131494134 = 2131494134;
    public static final int RES_2131494135 = 2131494135;
    public static final int RES_2131494141 = 2131494141;
    public static final int RES_2131494142 = 2131494142;
    public static final int RES_2131494143 = 2131494143;
    public static final int RES_2131494144 = 2131494144;
    public static final int RES_2131494148 = 2131494148;
    public static final int RES_2131494151 = 2131494151;
    public static final int RES_2131494153 = 2131494153;
    public static final int RES_2131494157 = 2131494157;
    public static final int RES_2131494158 = 2131494158;
    public static final int RES_2131494159 = 2131494159;
    public static final int RES_2131494168 = 2131494168;
    public static final int RES_2131494170 = 2131494170;
    public static final int RES_2131494172 = 2131494172;
    public static final int RES_2131494173 = 2131494173;
    public static final int RES_2131494174 = 2131494174;
    public static final int RES_2131494177 = 2131494177;
    public static final int RES_2131494178 = 2131494178;
    public static final int RES_2131494179 = 2131494179;
    public static final int RES_2131494181 = 2131494181;
    public static final int RES_2131494184 = 2131494184;
    public static final int RES_2131494185 = 2131494185;
    public static final int RES_2131494186 = 2131494186;
    public static final int RES_2131494191 = 2131494191;
    public static final int RES_2131494213 = 2131494213;
    public static final int RES_2131494216 = 2131494216;
    public static final int RES_2131494217 = 2131494217;
    public static final int RES_2131494219 = 2131494219;
    public static final int RES_2131494220 = 2131494220;
    public static final int RES_2131494221 = 2131494221;
    public static final int RES_2131494223 = 2131494223;
    public static final int RES_2131494224 = 2131494224;
    public static final int RES_2131494225 = 2131494225;
    public static final int RES_2131494227 = 2131494227;
    public static final int RES_2131494228 = 2131494228;
    public static final int RES_2131494229 = 2131494229;
    public static final int RES_2131494230 = 2131494230;
    public static final int RES_2131494231 = 2131494231;
    public static final int RES_2131494233 = 2131494233;
    public static final int RES_2131494234 = 2131494234;
    public static final int RES_2131494235 = 2131494235;
    public static final int RES_2131494237 = 2131494237;
    public static final int RES_2131494238 = 2131494238;
    /**
     * The last five values are sparse. The highest, 2131494795, stays below ResIdsBatch5's lowest,
     * 2131820881, so the files keep non-overlapping ranges.
     */
    public static final int RES_2131494417 = 2131494417;
    public static final int RES_2131494422 = 2131494422;
    public static final int RES_2131494423 = 2131494423;
    public static final int RES_2131494705 = 2131494705;
    public static final int RES_2131494795 = 2131494795;
}
