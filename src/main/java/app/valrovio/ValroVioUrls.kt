/*
 * Returns the H5 page addresses for the CP diary feature: shop, rules, the dialog variant of the
 * rules page, and the single page. Each getter calls AppInfo.isTestEnvironment() every time it
 * runs and picks the h5-test host or the production host.
 */
package app.valrovio

import app.env.AppInfo

/**
 * CP 日记 H5 地址，按测试/正式环境切换。
 */
object ValroVioUrls {

    /**
     * The check runs on each call rather than once at startup, so a change in environment shows up
     * on the next call.
     */
    fun shopUrl(): String =
        if (AppInfo.isTestEnvironment()) {
            "https://h5-test.vendor.example/webview/page/social/view/CP_diary/singlePage/shop/index.html"
        } else {
            "https://h5.vendor.example/webview/page/social/view/CP_diary/singlePage/shop/index.html"
        }

    /**
     * Same rules page as dialogRulesUrl; only the urlRule query value differs, here showLink.
     */
    fun rulesUrl(): String =
        if (AppInfo.isTestEnvironment()) {
            "https://h5-test.vendor.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showLink"
        } else {
            "https://h5.vendor.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showLink"
        }

    /**
     * Uses urlRule=showDialogRule on the same rules page path as rulesUrl.
     */
    fun dialogRulesUrl(): String =
        if (AppInfo.isTestEnvironment()) {
            "https://h5-test.vendor.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showDialogRule"
        } else {
            "https://h5.vendor.example/webview/page/social/view/CP_diary/singlePage/rules/index.html?urlRule=showDialogRule"
        }

    /**
     * Points at the singlePage index page for the current environment.
     */
    fun singlePageUrl(): String =
        if (AppInfo.isTestEnvironment()) {
            "https://h5-test.vendor.example/webview/page/social/view/CP_diary/singlePage/index.html"
        } else {
            "https://h5.vendor.example/webview/page/social/view/CP_diary/singlePage/index.html"
        }

    /**
     * Returns the same strings as singlePageUrl for both environments, and homeUrl delegates here.
     */
    fun indexUrl(): String =
        if (AppInfo.isTestEnvironment()) {
            "https://h5-test.vendor.example/webview/page/social/view/CP_diary/singlePage/index.html"
        } else {
            "https://h5.vendor.example/webview/page/social/view/CP_diary/singlePage/index.html"
        }

    /** 同 [indexUrl] */
    fun homeUrl(): String = indexUrl()
}
