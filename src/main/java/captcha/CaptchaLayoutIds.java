/*
 * Holds int constants in two groups: layout1 to layout11 are fixed literals, and the named fields
 * below copy entries of the Android R.layout class in com.mltech.cyrerex.
 */
package captcha;

public final class CaptchaLayoutIds {

	/**
	 * The literals rise in value with gaps: 2131494026 is skipped, and 2131494033 to 2131494041
	 * are skipped between layout7 and layout8. privacy.LayoutIds holds 2131494033 to 2131494040 as
	 * its layout3 to layout10.
	 */
	public static final int layout1 = 2131494025;

	public static final int layout2 = 2131494027;

	public static final int layout3 = 2131494028;

	public static final int layout4 = 2131494029;

	public static final int layout5 = 2131494030;

	public static final int layout6 = 2131494031;

	public static final int layout7 = 2131494032;

	public static final int layout8 = 2131494042;

	public static final int layout9 = 2131494043;

	public static final int layout10 = 2131494044;

	public static final int layout11 = 2131494045;
    /**
     * This captchaLayout reads R.layout.captcha_layout. CaptchaViewIds.captchaLayout reads
     * R.id.captchaLayout instead, so the shared name needs its class to tell the two apart.
     */
    public static final int captchaLayout = com.mltech.cyrerex.R.layout.captcha_layout;
    public static final int captchaBindDetailLayout = com.mltech.cyrerex.R.layout.captcha_bind_detail_layout;
    public static final int oneKeyBindLayout = com.mltech.cyrerex.R.layout.one_key_bind_layout;
    public static final int phoneBindingLayout = com.mltech.cyrerex.R.layout.phone_binding_layout;
    public static final int touristLayout = com.mltech.cyrerex.R.layout.tourist_layout;
    public static final int captchaCyrerexLayout = com.mltech.cyrerex.R.layout.captcha_cyrerex_layout;
}
