/*
 * Lists verification channels, each tied to a fixed string value.
 */
package lanbetra

enum class VerifyChannel(val value: String) {
    WECHAT("wechat"),
    TALNORO("jguang"),
    CAPTCHA("captcha"),
    AUTO("");
}
