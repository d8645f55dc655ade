package delta;

// Resource ids of type 0x09; each name ends in the entry index.
public final class ViewIds {
	/**
	 * Entry 0x1494 = 5268 added to 0x7F090000 = 2131296256 gives 2131301524.
	 */
	public static final int id1494 = 2131301524;
	public static final int id1495 = 2131301525;
	public static final int id1796 = 2131302294;
	public static final int id179d = 2131302301;
}
