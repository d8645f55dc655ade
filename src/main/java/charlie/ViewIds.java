package charlie;

// Resource ids of type 0x09; each name ends in the entry index.
public final class ViewIds {
	/**
	 * Base 0x7F090000 = 2131296256, and adding entry 0x01b8 = 440 gives 2131296696.
	 */
	public static final int id01b8 = 2131296696;
	public static final int id06b2 = 2131297970;
	public static final int id0dd3 = 2131299795;
	public static final int id0de9 = 2131299817;
	public static final int id111e = 2131300638;
	public static final int id1442 = 2131301442;
	public static final int id14bd = 2131301565;
	public static final int id1502 = 2131301634;
}
