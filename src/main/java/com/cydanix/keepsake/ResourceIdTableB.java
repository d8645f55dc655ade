/*
 * Maps thirty txtB view ids from the generated R class onto public static final int constants,
 * with no logic beyond those assignments.
 */
package com.cydanix.keepsake;

/**
 * Same scheme as ResourceIdTable for the ids txtB01 through txtB30. The thirty fields use
 * two-digit numbers, and each txtB id must exist in the resources of package com.cydanix.keepsake
 * or its line fails to compile.
 */
public final class ResourceIdTableB {

	/**
	 * The two digits after txtB carry over unchanged, so txtB07 is held by resourceIdB07. This run
	 * is separate from ResourceIdTable, whose names use the letter A and three digits.
	 */
	public final static int resourceIdB01 = R.id.txtB01;
	public final static int resourceIdB02 = R.id.txtB02;
	public final static int resourceIdB03 = R.id.txtB03;
	public final static int resourceIdB04 = R.id.txtB04;
	public final static int resourceIdB05 = R.id.txtB05;
	public final static int resourceIdB06 = R.id.txtB06;
	public final static int resourceIdB07 = R.id.txtB07;
	public final static int resourceIdB08 = R.id.txtB08;
	public final static int resourceIdB09 = R.id.txtB09;
	public final static int resourceIdB10 = R.id.txtB10;
	public final static int resourceIdB11 = R.id.txtB11;
	public final static int resourceIdB12 = R.id.txtB12;
	public final static int resourceIdB13 = R.id.txtB13;
	public final static int resourceIdB14 = R.id.txtB14;
	public final static int resourceIdB15 = R.id.txtB15;
	public final static int resourceIdB16 = R.id.txtB16;
	public final static int resourceIdB17 = R.id.txtB17;
	public final static int resourceIdB18 = R.id.txtB18;
	public final static int resourceIdB19 = R.id.txtB19;
	public final static int resourceIdB20 = R.id.txtB20;
	public final static int resourceIdB21 = R.id.txtB21;
	public final static int resourceIdB22 = R.id.txtB22;
	public final static int resourceIdB23 = R.id.txtB23;
	public final static int resourceIdB24 = R.id.txtB24;
	public final static int resourceIdB25 = R.id.txtB25;
	public final static int resourceIdB26 = R.id.txtB26;
	public final static int resourceIdB27 = R.id.txtB27;
	public final static int resourceIdB28 = R.id.txtB28;
	public final static int resourceIdB29 = R.id.txtB29;
	/**
	 * This is the last of thirty entries, numbered 01 to 30 with none skipped. Adding txtB31 needs
	 * the id in the resources and then a new resourceIdB31 line here.
	 */
	public final static int resourceIdB30 = R.id.txtB30;

}
