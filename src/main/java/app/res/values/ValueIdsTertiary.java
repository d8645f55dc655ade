/*
 * A single literal int constant, named after its own value.
 */
package app.res.values;

public final class ValueIdsTertiary
{
	public static final int resId2130969155 = 2130969155;
	
}
