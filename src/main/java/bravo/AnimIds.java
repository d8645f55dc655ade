package bravo;

// Resource ids of type 0x01; each name ends in the entry index.
public final class AnimIds {
	/**
	 * 0x7F010000 = 2130771968, and adding entry 0x00b6 = 182 gives 2130772150.
	 */
	public static final int anim00b6 = 2130772150;
	public static final int anim00b7 = 2130772151;
    public static final int flipIn = com.mltech.cyrerex.R.anim.flip_in;
    public static final int flipOut = com.mltech.cyrerex.R.anim.flip_out;
}
