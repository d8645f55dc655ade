/*
 * The class holds 33 ascending literal int constants, each named after its value, plus one field
 * copied from the string group of an R class. The literals are compile-time constants and are
 * inlined into the classes that use them. The second cluster is far denser than the first, with 29
 * values spanning 153 numbers against 4 spanning six.
 */
package app.ids3;

/**
 * The values form two clusters, 2131820881 to 2131820886 and 2131821635 to 2131821787. Both lie
 * above LayoutIds and below StyleIds.
 */
public final class StringIds {
    public static final int RES_2131820881 = 2131820881;
    public static final int RES_2131820882 = 2131820882;
    public static final int RES_2131820883 = 2131820883;
    public static final int RES_2131820886 = 2131820886;
    public static final int RES_2131821635 = 2131821635;
    public static final int RES_2131821636 = 2131821636;
    public static final int RES_2131821637 = 2131821637;
    public static final int RES_2131821638 = 2131821638;
    public static final int RES_2131821639 = 2131821639;
    public static final int RES_2131821641 = 2131821641;
    public static final int RES_2131821649 = 2131821649;
    public static final int RES_2131821650 = 2131821650;
    public static final int RES_2131821651 = 2131821651;
    public static final int RES_2131821653 = 2131821653;
    public static final int RES_2131821665 = 2131821665;
    public static final int RES_2131821666 = 2131821666;
    public static final int RES_2131821668 = 2131821668;
    public static final int RES_2131821670 = 2131821670;
    /**
     * 2131821770 follows a gap of 100 from 2131821670. From there to 2131821787 the values run
     * almost unbroken, skipping only 2131821771, 2131821772 and 2131821784.
     */
    public static final int RES_2131821770 = 2131821770;
    public static final int RES_2131821773 = 2131821773;
    public static final int RES_2131821774 = 2131821774;
    public static final int RES_2131821775 = 2131821775;
    public static final int RES_2131821776 = 2131821776;
    public static final int RES_2131821777 = 2131821777;
    public static final int RES_2131821778 = 2131821778;
    public static final int RES_2131821779 = 2131821779;
    public static final int RES_2131821780 = 2131821780;
    public static final int RES_2131821781 = 2131821781;
    public static final int RES_2131821782 = 2131821782;
    public static final int RES_2131821783 = 2131821783;
    public static final int RES_2131821785 = 2131821785;
    public static final int RES_2131821786 = 2131821786;
    public static final int RES_2131821787 = 2131821787;
    /**
     * Unlike the literals, this field's value comes from the R entry it names, so this class does
     * not fix where it lies relative to the two clusters.
     */
    public static final int mb_moment_comments_with_count = com.mltech.cyrerex.R.string.mb_moment_comments_with_count;
}
