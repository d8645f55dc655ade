package privacy;

/**
 * All values are compile-time constants inlined into callers, and no two here are equal.
 */
public final class LayoutIds {

	public static final int layout1 = 2131493003;

	public static final int layout2 = 2131493034;

	public static final int layout3 = 2131494033;

	public static final int layout4 = 2131494034;

	public static final int layout5 = 2131494035;

	public static final int layout6 = 2131494036;

	public static final int layout7 = 2131494037;

	public static final int layout8 = 2131494038;

	public static final int layout9 = 2131494039;

	public static final int layout10 = 2131494040;
}
