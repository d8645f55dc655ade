package app.layout;

/**
 * These share type byte 0x09 with MainIds and ThemeAttrIds. Values are 0x7f090000 (2131296256)
 * plus an entry index, and the name spells that sum in hex. Since javac copies these constants
 * into callers, any edit needs a full rebuild of users. Nothing here repeats a MainIds value, but
 * two entries deliberately match ThemeAttrIds.
 */
public final class LayoutWidgetIds {
    /**
     * The lowest entry index here is 0x8d, so 2131296256 + 141 = 2131296397.
     */
    public static final int res7f09008d = 2131296397;
    public static final int res7f090111 = 2131296529;
    public static final int res7f0901dd = 2131296733;
    public static final int res7f09020e = 2131296782;
    public static final int res7f09022f = 2131296815;
    public static final int res7f09025d = 2131296861;
    public static final int res7f090366 = 2131297126;
    public static final int res7f09036b = 2131297131;
    public static final int res7f0903ea = 2131297258;
    public static final int res7f0903fc = 2131297276;
    public static final int res7f09040b = 2131297291;
    public static final int res7f090420 = 2131297312;
    public static final int res7f090428 = 2131297320;
    public static final int res7f090435 = 2131297333;
    public static final int res7f09043a = 2131297338;
    public static final int res7f090454 = 2131297364;
    public static final int res7f090456 = 2131297366;
    public static final int res7f09046e = 2131297390;
    public static final int res7f090477 = 2131297399;
    public static final int res7f09047c = 2131297404;
    public static final int res7f090489 = 2131297417;
    public static final int res7f09049d = 2131297437;
    public static final int res7f0904a4 = 2131297444;
    public static final int res7f09057a = 2131297658;
    public static final int res7f090722 = 2131298082;
    public static final int res7f090724 = 2131298084;
    public static final int res7f090728 = 2131298088;
    public static final int res7f09072d = 2131298093;
    public static final int res7f09074c = 2131298124;
    public static final int res7f0907a6 = 2131298214;
    public static final int res7f0907b0 = 2131298224;
    public static final int res7f090805 = 2131298309;
    public static final int res7f09081c = 2131298332;
    public static final int res7f090821 = 2131298337;
    public static final int res7f090832 = 2131298354;
    public static final int res7f09083e = 2131298366;
    public static final int res7f090879 = 2131298425;
    public static final int res7f09087c = 2131298428;
    public static final int res7f090883 = 2131298435;
    public static final int res7f090906 = 2131298566;
    public static final int res7f090926 = 2131298598;
    public static final int res7f090927 = 2131298599;
    public static final int res7f090951 = 2131298641;
    public static final int res7f0909b6 = 2131298742;
    public static final int res7f0909bb = 2131298747;
    public static final int res7f0909bc = 2131298748;
    public static final int res7f0909bf = 2131298751;
    public static final int res7f0909c0 = 2131298752;
    public static final int res7f0909c2 = 2131298754;
    public static final int res7f0909e1 = 2131298785;
    public static final int res7f0909e2 = 2131298786;
    public static final int res7f0909ee = 2131298798;
    public static final int res7f0909f5 = 2131298805;
    public static final int res7f0909ff = 2131298815;
    public static final int res7f090a01 = 2131298817;
    public static final int res7f090a8d = 2131298957;
    public static final int res7f090ae6 = 2131299046;
    public static final int res7f090ae8 = 2131299048;
    public static final int res7f090b28 = 2131299112;
    public static final int res7f090b5d = 2131299165;
    public static final int res7f090c1f = 2131299359;
    public static final int res7f090c73 = 2131299443;
    public static final int res7f090cb5 = 2131299509;
    public static final int res7f090cf6 = 2131299574;
    public static final int res7f090d54 = 2131299668;
    public static final int res7f090d68 = 2131299688;
    public static final int res7f090e0d = 2131299853;
    public static final int res7f090e0e = 2131299854;
    public static final int res7f090e38 = 2131299896;
    public static final int res7f090e41 = 2131299905;
    public static final int res7f090e6f = 2131299951;
    public static final int res7f090e78 = 2131299960;
    public static final int res7f090e7a = 2131299962;
    public static final int res7f090eb5 = 2131300021;
    public static final int res7f090ebf = 2131300031;
    public static final int res7f090ec7 = 2131300039;
    public static final int res7f090eec = 2131300076;
    public static final int res7f090f0c = 2131300108;
    public static final int res7f090fb2 = 2131300274;
    public static final int res7f090fb4 = 2131300276;
    public static final int res7f090fb5 = 2131300277;
    public static final int res7f091004 = 2131300356;
    public static final int res7f091007 = 2131300359;
    public static final int res7f091031 = 2131300401;
    public static final int res7f0910b8 = 2131300536;
    public static final int res7f091272 = 2131300978;
    public static final int res7f091285 = 2131300997;
    public static final int res7f0912ba = 2131301050;
    public static final int res7f0912bc = 2131301052;
    public static final int res7f0912c0 = 2131301056;
    public static final int res7f0912c5 = 2131301061;
    /**
     * ThemeAttrIds holds the same constant, 2131301449, so changing one requires changing the
     * other.
     */
    public static final int res7f091449 = 2131301449;
    public static final int res7f09144a = 2131301450;
    public static final int res7f09145d = 2131301469;
    public static final int res7f091496 = 2131301526;
    public static final int res7f091543 = 2131301699;
    public static final int res7f091546 = 2131301702;
    public static final int res7f091551 = 2131301713;
    public static final int res7f091561 = 2131301729;
    public static final int res7f091565 = 2131301733;
    public static final int res7f091571 = 2131301745;
    public static final int res7f0915de = 2131301854;
    public static final int res7f09165f = 2131301983;
    public static final int res7f091678 = 2131302008;
    public static final int res7f091692 = 2131302034;
    public static final int res7f09169d = 2131302045;
    public static final int res7f0916d4 = 2131302100;
    public static final int res7f0916fa = 2131302138;
    /**
     * This run from 0x1723 to 0x1733 skips 0x1725, 0x1729, 0x172a, 0x172d and 0x172e, so do not
     * assume the values are contiguous.
     */
    public static final int res7f091723 = 2131302179;
    public static final int res7f091724 = 2131302180;
    public static final int res7f091726 = 2131302182;
    public static final int res7f091727 = 2131302183;
    public static final int res7f091728 = 2131302184;
    public static final int res7f09172b = 2131302187;
    public static final int res7f09172c = 2131302188;
    public static final int res7f09172f = 2131302191;
    public static final int res7f091730 = 2131302192;
    public static final int res7f091731 = 2131302193;
    public static final int res7f091732 = 2131302194;
    public static final int res7f091733 = 2131302195;
    public static final int res7f09177a = 2131302266;
    public static final int res7f0917a4 = 2131302308;
    public static final int res7f091804 = 2131302404;
    public static final int res7f09184a = 2131302474;
    public static final int res7f09185e = 2131302494;
    public static final int res7f091942 = 2131302722;
    public static final int res7f09195e = 2131302750;
    public static final int res7f09195f = 2131302751;
    public static final int res7f091973 = 2131302771;
    public static final int res7f0919f5 = 2131302901;
    public static final int res7f091a09 = 2131302921;
    public static final int res7f091a0a = 2131302922;
    public static final int res7f091a0b = 2131302923;
    public static final int res7f091ab6 = 2131303094;
    public static final int res7f091ad3 = 2131303123;
    public static final int res7f091ae6 = 2131303142;
    public static final int res7f091b35 = 2131303221;
    public static final int res7f091b74 = 2131303284;
    public static final int res7f091c5f = 2131303519;
    /**
     * This duplicates ThemeAttrIds.res7f091c81 by value, so keep the two equal.
     */
    public static final int res7f091c81 = 2131303553;
    public static final int res7f091c8b = 2131303563;
    public static final int res7f091c95 = 2131303573;
    public static final int res7f091c96 = 2131303574;
    public static final int res7f091cc9 = 2131303625;
    public static final int res7f091cfc = 2131303676;
    public static final int res7f091daa = 2131303850;
    public static final int res7f091db8 = 2131303864;
    public static final int res7f091dba = 2131303866;
    /**
     * This is the highest entry index, 0x1dd4 = 7636, giving 2131296256 + 7636 = 2131303892.
     */
    public static final int res7f091dd4 = 2131303892;
}
