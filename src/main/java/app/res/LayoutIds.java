/*
 * Names nineteen int layout identifiers as compile-time constants, mostly rising by one from
 * mainLayout; classes that read them inline the values and must be recompiled when these change.
 */
package app.res;

public final class LayoutIds {
    public static final int mainLayout = 2131821124;
    public static final int headerLayout = 2131821125;
    public static final int itemLayout = 2131821126;
    public static final int rowLayout = 2131821127;
    public static final int cardLayout = 2131821128;
    public static final int dialogLayout = 2131821129;
    /**
     * The run skips 2131821130 here, and skips one value each before gridLayout, errorLayout and
     * progressLayout, so ids cannot be reached by an offset from mainLayout.
     */
    public static final int listLayout = 2131821131;
    public static final int footerLayout = 2131821132;
    public static final int toolbarLayout = 2131821133;
    public static final int menuLayout = 2131821134;
    public static final int tabLayout = 2131821135;
    public static final int gridLayout = 2131821137;
    public static final int popupLayout = 2131821138;
    public static final int emptyLayout = 2131821139;
    public static final int errorLayout = 2131821141;
    public static final int progressLayout = 2131821143;
    public static final int searchLayout = 2131821144;
    public static final int formLayout = 2131821145;
    public static final int detailLayout = 2131821146;
}
