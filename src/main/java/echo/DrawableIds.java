package echo;

// Resource ids of type 0x08; each name ends in the entry index.
public final class DrawableIds {
	/**
	 * Entry 0x0888 = 2184 added to 0x7F080000 = 2131230720 gives 2131232904.
	 */
	public static final int drawable0888 = 2131232904;
	public static final int drawable0889 = 2131232905;
	public static final int drawable089d = 2131232925;
	public static final int drawable089e = 2131232926;
}
