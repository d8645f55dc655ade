/*
 * Holds this package's type 0x09 identifiers. Each value has 0x7f09 in the upper 16 bits and the
 * entry given by the field's hex suffix in the lower 16, so resourceId00bc is 0x7f0900bc. Several
 * fields repeat a same-named value from fennoria or obbevo. Because these are compile-time
 * constants copied into their users, two packages agree only while both declarations, and every
 * class compiled against them, match.
 */
package norlator;

/**
 * Resource identifiers of type 0x09.
 */
public final class ResourceType09 {

    /**
     * Fields appear in ascending entry order from 0x00bc to 0x1e44, and no two fields in this
     * class share a value. A new entry goes at its sorted place.
     */
    public static final int resourceId00bc = 0x7f0900bc;
    public static final int resourceId00f6 = 0x7f0900f6;
    public static final int resourceId00f7 = 0x7f0900f7;
    public static final int resourceId0100 = 0x7f090100;
    public static final int resourceId01bd = 0x7f0901bd;
    public static final int resourceId01c0 = 0x7f0901c0;
    public static final int resourceId020c = 0x7f09020c;
    public static final int resourceId02dd = 0x7f0902dd;
    /**
     * fennoria.ResourceType09 declares 0x7f090392, two above this 0x7f090390, and obbevo holds
     * 0x7f090370. These are near values, not shared ones, so only same-named fields are kept
     * equal.
     */
    public static final int resourceId0390 = 0x7f090390;
    public static final int resourceId03d6 = 0x7f0903d6;
    public static final int resourceId043b = 0x7f09043b;
    public static final int resourceId043f = 0x7f09043f;
    public static final int resourceId0440 = 0x7f090440;
    public static final int resourceId074c = 0x7f09074c;
    /**
     * This has the same value as resourceId07a5 in fennoria.ResourceType09; change both
     * together.
     */
    public static final int resourceId07a5 = 0x7f0907a5;
    public static final int resourceId07a8 = 0x7f0907a8;
    public static final int resourceId07b3 = 0x7f0907b3;
    public static final int resourceId07bb = 0x7f0907bb;
    /**
     * This has the same value as resourceId07d4 in obbevo.ResourceType09; changing only
     * one makes the packages disagree.
     */
    public static final int resourceId07d4 = 0x7f0907d4;
    /**
     * Apart from the few shared entries, these values are unique to this package; 0x0805, for
     * instance, appears in neither fennoria.ResourceType09 nor obbevo.ResourceType09.
     */
    public static final int resourceId0805 = 0x7f090805;
    public static final int resourceId0890 = 0x7f090890;
    public static final int resourceId0925 = 0x7f090925;
    public static final int resourceId0932 = 0x7f090932;
    public static final int resourceId09b1 = 0x7f0909b1;
    public static final int resourceId09b9 = 0x7f0909b9;
    public static final int resourceId0a52 = 0x7f090a52;
    public static final int resourceId0ad2 = 0x7f090ad2;
    public static final int resourceId0d5a = 0x7f090d5a;
    /**
     * fennoria.ResourceType09 holds 0x7f090da4 and 0x7f090da5, just above this 0x7f090da2. They
     * are separate identifiers that merely sit close together.
     */
    public static final int resourceId0da2 = 0x7f090da2;
    /**
     * This is also declared with this value in obbevo.ResourceType09.
     */
    public static final int resourceId0f4d = 0x7f090f4d;
    public static final int resourceId102d = 0x7f09102d;
    public static final int resourceId10a8 = 0x7f0910a8;
    public static final int resourceId10e4 = 0x7f0910e4;
    public static final int resourceId10e5 = 0x7f0910e5;
    public static final int resourceId11ab = 0x7f0911ab;
    public static final int resourceId12f5 = 0x7f0912f5;
    /**
     * This is shared with obbevo.ResourceType09.
     */
    public static final int resourceId138c = 0x7f09138c;
    public static final int resourceId13af = 0x7f0913af;
    public static final int resourceId13cf = 0x7f0913cf;
    /**
     * This is shared with obbevo.ResourceType09.
     */
    public static final int resourceId1456 = 0x7f091456;
    /**
     * fennoria.ResourceType09.resourceId15ce is 0x7f0915ce, one below this 0x7f0915cf. The entries
     * 15cf to 15d1 form a consecutive run here.
     */
    public static final int resourceId15cf = 0x7f0915cf;
    public static final int resourceId15d0 = 0x7f0915d0;
    public static final int resourceId15d1 = 0x7f0915d1;
    public static final int resourceId15ef = 0x7f0915ef;
    public static final int resourceId15f0 = 0x7f0915f0;
    public static final int resourceId1678 = 0x7f091678;
    /**
     * This has the same value as resourceId16c7 in fennoria.ResourceType09; keep them equal.
     */
    public static final int resourceId16c7 = 0x7f0916c7;
    public static final int resourceId16fc = 0x7f0916fc;
    public static final int resourceId173a = 0x7f09173a;
    public static final int resourceId1743 = 0x7f091743;
    public static final int resourceId17df = 0x7f0917df;
    public static final int resourceId17e0 = 0x7f0917e0;
    public static final int resourceId17e2 = 0x7f0917e2;
    public static final int resourceId17e3 = 0x7f0917e3;
    public static final int resourceId17e7 = 0x7f0917e7;
    /**
     * 0x1800 and 0x1801 are adjacent entries, as are 0x1aee and 0x1aef and 0x1d6e and 0x1d6f
     * further down. They differ only in the lowest bit of the entry.
     */
    public static final int resourceId1800 = 0x7f091800;
    public static final int resourceId1801 = 0x7f091801;
    public static final int resourceId181c = 0x7f09181c;
    public static final int resourceId18ff = 0x7f0918ff;
    public static final int resourceId1907 = 0x7f091907;
    public static final int resourceId1961 = 0x7f091961;
    public static final int resourceId1973 = 0x7f091973;
    public static final int resourceId1aee = 0x7f091aee;
    public static final int resourceId1aef = 0x7f091aef;
    public static final int resourceId1c73 = 0x7f091c73;
    public static final int resourceId1ca6 = 0x7f091ca6;
    public static final int resourceId1d05 = 0x7f091d05;
    public static final int resourceId1d59 = 0x7f091d59;
    public static final int resourceId1d6e = 0x7f091d6e;
    public static final int resourceId1d6f = 0x7f091d6f;
    /**
     * At 0x7f091e44, this is the largest type 0x09 value in fennoria, norlator and obbevo. The
     * highest values elsewhere are fennoria's 0x7f091ceb and obbevo's 0x7f091456.
     */
    public static final int resourceId1e44 = 0x7f091e44;
}
