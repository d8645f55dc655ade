/*
 * Holds one int constant, which the compiler inlines into every class that reads it.
 */
package app.resources.ids;

public final class ResIdsE {

	public static final int resId01 = 2131821153;

}
