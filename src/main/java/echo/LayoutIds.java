/*
 * Holds compile-time int constants for layout resources of type 0x0c, in ascending entry order.
 * javac inlines constant values into any class that reads them, so a changed value reaches callers
 * only when they are recompiled.
 */
package echo;

// Resource ids of type 0x0c; each name ends in the entry index.
public final class LayoutIds {
	/**
	 * 2131493002 is 0x7F0C008A: the base 0x7F0C0000 plus entry 0x008A.
	 */
	public static final int layout008a = 2131493002;
	public static final int layout00c0 = 2131493056;
	public static final int layout00d0 = 2131493072;
	public static final int layout014f = 2131493199;
	public static final int layout0153 = 2131493203;
	public static final int layout020b = 2131493387;
	public static final int layout020c = 2131493388;
	public static final int layout0237 = 2131493431;
	public static final int layout023b = 2131493435;
	public static final int layout02f7 = 2131493623;
	public static final int layout0343 = 2131493699;
	public static final int layout0344 = 2131493700;
	public static final int layout0345 = 2131493701;
	public static final int layout0378 = 2131493752;
	public static final int layout0379 = 2131493753;
	public static final int layout078d = 2131494797;
}
