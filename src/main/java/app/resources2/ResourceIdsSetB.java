/*
 * Holds eight literal int constants named after their values: 2131822339 through 2131822345 in
 * sequence, then 2131822348, with 2131822346 and 2131822347 left unnamed.
 */
package app.resources2;

public final class ResourceIdsSetB {
	public static final int resourceId2131822339 = 2131822339;

	public static final int resourceId2131822340 = 2131822340;

	public static final int resourceId2131822341 = 2131822341;

	public static final int resourceId2131822342 = 2131822342;

	public static final int resourceId2131822343 = 2131822343;

	public static final int resourceId2131822344 = 2131822344;

	public static final int resourceId2131822345 = 2131822345;

	public static final int resourceId2131822348 = 2131822348;
}
