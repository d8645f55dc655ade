/*
 * Holds two fixed int literals, string1 and string2, as public constants with no other logic.
 */
package captcha;

public final class CaptchaStringIds {

	public static final int string1 = 2131820668;

	public static final int string2 = 2131821544;
}
