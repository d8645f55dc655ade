package charlie;

// Resource ids of type 0x08; each name ends in the entry index.
public final class DrawableIds {
	/**
	 * 0x7F080000 = 2131230720, and adding entry 0x01c0 = 448 gives 2131231168.
	 */
	public static final int drawable01c0 = 2131231168;
	public static final int drawable0f20 = 2131234592;
	public static final int drawable0f23 = 2131234595;
}
