/*
 * Holds int identifiers of type 0x09. Each value packs 0x7f in its top byte, 0x09 in the next byte
 * and a 16-bit entry number in its low half, and the field name repeats that entry in hex; for
 * example, resourceId014a is 0x7f09014a. These are static final ints set from literals, so Java
 * copies them into every class that reads them. A changed value reaches those classes only when
 * they are recompiled.
 */
package fennoria;

/**
 * Resource identifiers of type 0x09.
 */
public final class ResourceType09 {

    /**
     * Fields run in ascending entry order, from 0x014a up to 0x1ceb. Every value's low 16 bits
     * equal its name's suffix, so a new entry keeps the 0x7f09 prefix and goes at its sorted
     * place.
     */
    public static final int resourceId014a = 0x7f09014a;
    public static final int resourceId014c = 0x7f09014c;
    public static final int resourceId0150 = 0x7f090150;
    public static final int resourceId0172 = 0x7f090172;
    public static final int resourceId0392 = 0x7f090392;
    public static final int resourceId039d = 0x7f09039d;
    public static final int resourceId039e = 0x7f09039e;
    public static final int resourceId063e = 0x7f09063e;
    public static final int resourceId0640 = 0x7f090640;
    public static final int resourceId0647 = 0x7f090647;
    public static final int resourceId0670 = 0x7f090670;
    public static final int resourceId067a = 0x7f09067a;
    /**
     * This has the same value as norlator.ResourceType09.resourceId07a5; keep them equal.
     */
    public static final int resourceId07a5 = 0x7f0907a5;
    public static final int resourceId07ff = 0x7f0907ff;
    public static final int resourceId0da4 = 0x7f090da4;
    public static final int resourceId0da5 = 0x7f090da5;
    public static final int resourceId0f67 = 0x7f090f67;
    public static final int resourceId0f73 = 0x7f090f73;
    public static final int resourceId11e4 = 0x7f0911e4;
    public static final int resourceId120f = 0x7f09120f;
    public static final int resourceId15a7 = 0x7f0915a7;
    public static final int resourceId15ce = 0x7f0915ce;
    public static final int resourceId165c = 0x7f09165c;
    /**
     * This is also declared with this value in norlator.ResourceType09.
     */
    public static final int resourceId16c7 = 0x7f0916c7;
    public static final int resourceId17ab = 0x7f0917ab;
    public static final int resourceId19d6 = 0x7f0919d6;
    public static final int resourceId1c81 = 0x7f091c81;
    public static final int resourceId1ceb = 0x7f091ceb;
}
