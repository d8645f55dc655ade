package alpha;

// Resource ids of type 0x08; each name ends in the entry index.
public final class DrawableIds {
	/**
	 * 0x7F080B37 splits into package 0x7f, type 0x08, entry 0x0b37 = 2871.
	 */
	public static final int drawable0b37 = 2131233591;
}
