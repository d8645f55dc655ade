/*
 * Holds compile-time int constants for view resources; each packs 0x7F in the top byte, type 0x09
 * next and the entry index in the low 16 bits, so its value fixes its name.
 */
package alpha;

// Resource ids of type 0x09; each name ends in the entry index.
public final class ViewIds {
	/**
	 * Example: 2131296641 is 0x7F090181, which gives entry 0x0181.
	 */
	public static final int id0181 = 2131296641;
	public static final int id047d = 2131297405;
	public static final int id0575 = 2131297653;
	public static final int id0576 = 2131297654;
	public static final int id0805 = 2131298309;
	public static final int id09ef = 2131298799;
	public static final int id0a38 = 2131298872;
	public static final int id0a3d = 2131298877;
	public static final int id0c4a = 2131299402;
	public static final int id1690 = 2131302032;
	public static final int id16c7 = 2131302087;
	public static final int id17aa = 2131302314;
	public static final int id18f0 = 2131302640;
	public static final int id19f0 = 2131302896;
	public static final int id1dc4 = 2131303876;
}
