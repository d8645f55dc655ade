/*
 * Holds thirty-five fixed int literals, item1 to item35, in ascending value order, several of
 * which repeat values held under other names in CaptchaViewIds and privacy.ViewIds.
 */
package ui;

public final class ItemIds {

	/**
	 * item1 to item4 are consecutive, as are item18 and item19, item22 to item25, and item31 to
	 * item34.
	 */
	public static final int item1 = 2131296542;

	public static final int item2 = 2131296543;

	public static final int item3 = 2131296544;

	public static final int item4 = 2131296545;

	public static final int item5 = 2131296552;

	public static final int item6 = 2131296554;

	public static final int item7 = 2131296555;

	public static final int item8 = 2131296851;

	/**
	 * item9, item12, item29 and item30 equal privacy.ViewIds view1, view6, view33 and view35.
	 * item16 and item27 equal CaptchaViewIds view42 and view49, and item16 also equals
	 * privacy.ViewIds view26.
	 */
	public static final int item9 = 2131297039;

	public static final int item10 = 2131297156;

	public static final int item11 = 2131297645;

	public static final int item12 = 2131298309;

	public static final int item13 = 2131298715;

	public static final int item14 = 2131299097;

	public static final int item15 = 2131299893;

	public static final int item16 = 2131300678;

	public static final int item17 = 2131301091;

	public static final int item18 = 2131301169;

	public static final int item19 = 2131301170;

	public static final int item20 = 2131301717;

	public static final int item21 = 2131301859;

	public static final int item22 = 2131301951;

	public static final int item23 = 2131301952;

	public static final int item24 = 2131301953;

	public static final int item25 = 2131301954;

	public static final int item26 = 2131301985;

	public static final int item27 = 2131302102;

	public static final int item28 = 2131303405;

	public static final int item29 = 2131303553;

	public static final int item30 = 2131303702;

	public static final int item31 = 2131303761;

	public static final int item32 = 2131303762;

	public static final int item33 = 2131303763;

	public static final int item34 = 2131303764;

	public static final int item35 = 2131303865;
}
