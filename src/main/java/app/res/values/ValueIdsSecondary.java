/*
 * Ten literal int constants and two animation ids read from R.anim. The literals are the lowest
 * values among the ValueIds classes.
 */
package app.res.values;

public final class ValueIdsSecondary
{
	public static final int resId2130771979 = 2130771979;
	public static final int resId2130772049 = 2130772049;
	public static final int resId2130772050 = 2130772050;
	public static final int resId2130772100 = 2130772100;
	public static final int resId2130772101 = 2130772101;
	public static final int resId2130772102 = 2130772102;
	public static final int resId2130772103 = 2130772103;
	public static final int resId2130772104 = 2130772104;
	public static final int resId2130772105 = 2130772105;
	public static final int resId2130772106 = 2130772106;
	
    /**
     * Uses a camel-case name where R.anim spells it enter_anim, so searching for the resource name
     * finds only the right-hand side.
     */
    public static final int enterAnim = com.mltech.cyrerex.R.anim.enter_anim;
    public static final int exitAnim = com.mltech.cyrerex.R.anim.exit_anim;
}
