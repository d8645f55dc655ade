package charlie;

// Resource ids of type 0x0c; each name ends in the entry index.
public final class LayoutIds {
	/**
	 * Entry 0x0154 = 340 added to 0x7F0C0000 = 2131492864 gives 2131493204.
	 */
	public static final int layout0154 = 2131493204;
}
