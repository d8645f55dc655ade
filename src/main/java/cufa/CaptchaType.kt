/*
 * Lists the captcha vendors, each carrying a lowercase string key.
 */
package cufa

enum class CaptchaType(val type: String) {
    ALI("ali"),
    YIDUN("yidun"),
    ALL("all")
}
