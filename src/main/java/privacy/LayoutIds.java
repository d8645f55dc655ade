/*
 * Holds layout constants: layout1 to layout10 are fixed int literals in ascending order, and the
 * named fields copy entries of the Android R.layout class in com.mltech.cyrerex, with four of
 * those entries exposed twice under snake_case and camelCase names.
 */
package privacy;

public final class LayoutIds {

	public static final int layout1 = 2131493003;

	public static final int layout2 = 2131493034;

	/**
	 * layout3 to layout10 are consecutive, 2131494033 to 2131494040. These values fall in the gap
	 * left between CaptchaLayoutIds layout7 and layout8.
	 */
	public static final int layout3 = 2131494033;

	public static final int layout4 = 2131494034;

	public static final int layout5 = 2131494035;

	public static final int layout6 = 2131494036;

	public static final int layout7 = 2131494037;

	public static final int layout8 = 2131494038;

	public static final int layout9 = 2131494039;

	public static final int layout10 = 2131494040;
    public static final int login_fragment_guide = com.mltech.cyrerex.R.layout.login_fragment_guide;
    public static final int login_fragment_guide_cyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_cyrerex;
    public static final int login_fragment_guide_talnoro = com.mltech.cyrerex.R.layout.login_fragment_guide_talnoro;
    public static final int login_fragment_guide_talnoro_cyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_talnoro_cyrerex;
    public static final int login_fragment_guide_v2 = com.mltech.cyrerex.R.layout.login_fragment_guide_v2;
    public static final int login_fragment_guide_v2_cyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_v2_cyrerex;
    public static final int login_fragment_guide_v2_phone = com.mltech.cyrerex.R.layout.login_fragment_guide_v2_phone;
    public static final int login_fragment_guide_v2_phone_cyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_v2_phone_cyrerex;
    /**
     * loginFragmentGuideV2Cyrerex, loginFragmentGuideCyrerex, loginFragmentGuideV2Phone and
     * loginFragmentGuideV2 read the same R.layout fields as their snake_case twins above. Each
     * pair therefore always holds one value, and either name gives the same result.
     */
    public static final int loginFragmentGuideV2Cyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_v2_cyrerex;
    public static final int loginFragmentGuideCyrerex = com.mltech.cyrerex.R.layout.login_fragment_guide_cyrerex;
    public static final int dialog_fast_bind_wx = com.mltech.cyrerex.R.layout.dialog_fast_bind_wx;
    public static final int dialog_bottom_phone_login = com.mltech.cyrerex.R.layout.dialog_bottom_phone_login;
    public static final int loginFragmentGuideV2Phone = com.mltech.cyrerex.R.layout.login_fragment_guide_v2_phone;
    public static final int loginFragmentGuideV2 = com.mltech.cyrerex.R.layout.login_fragment_guide_v2;
}
