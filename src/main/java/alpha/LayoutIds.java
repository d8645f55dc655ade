package alpha;

// Resource ids of type 0x0c; each name ends in the entry index.
public final class LayoutIds {
	/**
	 * 0x7F0C0000 = 2131492864, and adding entry 0x00bc = 188 gives 2131493052.
	 */
	public static final int layout00bc = 2131493052;
	public static final int layout0786 = 2131494790;
}
