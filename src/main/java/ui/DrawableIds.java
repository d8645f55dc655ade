/*
 * Holds seven fixed int literals: drawable1 and drawable2 are consecutive, and drawable3 to
 * drawable7 form a second consecutive run.
 */
package ui;

public final class DrawableIds {

	public static final int drawable1 = 2131233513;

	public static final int drawable2 = 2131233514;

	public static final int drawable3 = 2131235283;

	public static final int drawable4 = 2131235284;

	public static final int drawable5 = 2131235285;

	public static final int drawable6 = 2131235286;

	public static final int drawable7 = 2131235287;
}
