/*
 * Twelve literal int constants, which javac inlines into the classes that read them, plus one
 * field that copies its value from an R.layout entry.
 */
package app.layout;

public final class LayoutStringIds {
    public static final int res7f0c00ea = 2131493098;
    public static final int res7f0c00ec = 2131493100;
    public static final int res7f0c01d7 = 2131493335;
    public static final int res7f0c01d8 = 2131493336;
    public static final int res7f0c01f3 = 2131493363;
    public static final int res7f0c01f4 = 2131493364;
    public static final int res7f0c01f5 = 2131493365;
    public static final int res7f0c01f6 = 2131493366;
    public static final int res7f0c01f9 = 2131493369;
    public static final int res7f0c0201 = 2131493377;
    public static final int res7f0c031e = 2131493662;
    public static final int res7f0c038d = 2131493773;
    /**
     * Unlike the literals above, this value follows the R class, so regenerating R updates it
     * without any edit here.
     */
    public static final int fragmentMemberInfoJhNoclick = com.mltech.cyrerex.R.layout.fragment_member_info_jh_noclick;
}
