/*
 * Opens the in-app web view through Router. A remote A/B switch from ConfigManager decides whether
 * openWebView shows the support page with member and device post data or the suggestion page.
 * openAppealWebView always opens the suggestion page.
 */
package app.res.ids

import android.content.Context
import android.os.Build
import app.env.AppInfo
import app.session2.MemberSession
import com.cydanix.feature.config.bean.AppConfiguration
import com.daltavia.base.common.utils.NetworkUtils
import cyvanex.ConfigManager
import h5.urls.H5Urls
import router.Router
import java.net.URLEncoder

object WebViewLauncher {

	fun openWebView(context: Context, ignoreAppeal: Boolean = false, source: String = "") {
		val appConfig =
			ConfigManager.getModuleConfigLive().get() as AppConfiguration?
		val isFeedbackOn = appConfig?.tt_ab_switch?.ab_feed_back_switch?.is_switch_on_android ?: false
		if (isFeedbackOn) {
			// Feedback page receives member and device info as post data
			val openid = MemberSession.getStorage().getMember().id
			val nickname = MemberSession.getStorage().getMember().nickname
			val avatar = MemberSession.getStorage().getMember().avatar
			val clientInfo = Build.BRAND + " / " + Build.MODEL
			val clientVersion = AppInfo.versionName ?: ""
			val os = "Android"
			val osVersion = "Android " + Build.VERSION.RELEASE
			val netType = NetworkUtils.getNetworkType(context)
			// Builds a key=value string joined by &, with nickname and avatar URL-encoded as
			// UTF-8.
			val postData =
				"nickname=" + URLEncoder.encode(nickname.toString(), "UTF-8") + "&avatar=" + URLEncoder.encode(avatar.toString(), "UTF-8") + "&openid=" + openid + "&clientInfo=" + clientInfo + "&clientVersion=" + clientVersion + "&os=" + os + "&osVersion=" + osVersion + "&netType=" + netType

			Router.open(
				"/webview",
				"url" to H5Urls.supportPageUrl,
				"post_data" to postData,
				"show_title" to false,
				"ignore_appeal" to ignoreAppeal,
				"source" to source
			)
		} else {
			// The millisecond time goes straight after the base URL, followed by source. For time
			// 42 and source home, the URL ends in 42&source=home.
			val time = System.currentTimeMillis()
			Router.open(
				"/webview",
				"url" to "${H5Urls.suggestionPageUrl}$time&source=$source",
				"ignore_appeal" to ignoreAppeal,
				"source" to source
			)
		}
	}

	/**
	 * Uses suggestionPage, not suggestionPageUrl, sends no source and always sets ignore_appeal to
	 * false.
	 */
	fun openAppealWebView() {
		Router.open(
			"/webview",
			"url" to H5Urls.suggestionPage + System.currentTimeMillis(),
			"ignore_appeal" to false
		)
	}
}
