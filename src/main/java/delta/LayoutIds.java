package delta;

// Resource ids of type 0x0c; each name ends in the entry index.
public final class LayoutIds {
	/**
	 * Entry 0x0246 = 582 added to 0x7F0C0000 = 2131492864 gives 2131493446.
	 */
	public static final int layout0246 = 2131493446;
}
