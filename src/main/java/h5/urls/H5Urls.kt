/*
 * Builds the H5 page addresses that the app opens in web views, all rooted at a host chosen
 * between test and production. The object's init runs on first access, so the environment check
 * happens once and the stored URLs are fixed from then on. The agreement URLs are rebuilt on each
 * read but use the same fixed base.
 */
package h5.urls

import app.env.AppInfo

object H5Urls {
    private val baseUrl: String
    private val appId: String
    private val collectionDataUrl: String
    private val securityUrl: String
    private val suggestionUrl: String
    private val suggestionDetailUrl: String
    private val supportUrl: String
    private val teenagerSuggestionUrl: String
    private val userSdkUrl: String

    /**
     * Getter names do not match the field names: suggestionPage returns the detail page, and
     * suggestionPageUrl returns the plain suggestion page.
     */
    val collectionDataPageUrl: String
        get() = collectionDataUrl

    val suggestionPage: String
        get() = suggestionDetailUrl

    val securityPageUrl: String
        get() = securityUrl

    val userSdkPageUrl: String
        get() = userSdkUrl

    val suggestionPageUrl: String
        get() = suggestionUrl

    val teenagerModeSuggestionUrl: String
        get() = teenagerSuggestionUrl

    val supportPageUrl: String
        get() = supportUrl

    /** The user service agreement and the privacy policy; both end in "time=" for the caller's timestamp. */
    val userAgreementUrl: String
        get() = "$baseUrl/webview/page/social/view/user_agreement/index.html?time="

    val privacyPolicyUrl: String
        get() = "$baseUrl/webview/page/social/view/privacy_policy/index.html?time="

    /** The account authorization agreement (shown at phone login when the config asks for it). */
    val authAgreementUrl: String
        get() = "$baseUrl/webview/page/social/view/auth_agreement/index.html?time="

    /**
     * baseUrl and appId are assigned first because every URL below interpolates them.
     */
    init {
        baseUrl = if (AppInfo.isTestEnv()) "https://h5-test.app.example" else "https://h5.app.example"

        appId = if (AppInfo.isTestEnv()) "YOUR_TEST_PRODUCT_ID" else "YOUR_PRODUCT_ID"

        suggestionUrl = "$baseUrl/webview/page/social/view/suggestion/index.html?time="
        // The support URL does not use the H5 host and is keyed on appId; neither it nor the
        // teenager suggestion URL ends in time=.
        supportUrl = "https://support.qq.com/product/$appId"
        securityUrl = "$baseUrl/webview/page/social/view/static/security/index.html?time="
        collectionDataUrl = "$baseUrl/webview/page/cydanix/view/collection-data/index/index.html?time="
        userSdkUrl = "$baseUrl/webview/page/social/view/user_SDK/index.html?time="
        teenagerSuggestionUrl = "$baseUrl/webview/page/social/view/suggestion/teenager_suggestion/index.html"
        suggestionDetailUrl = "$baseUrl/webview/page/social/view/suggestion/suggestion/index.html?time="
    }
}
