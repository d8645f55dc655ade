/*
 * Maps router requests to web view launches or the teen reminder dialog. Where a handler needs
 * them, it reads ignore_appeal and source from the route.
 */
package app.res.ids

import app.env.AppInfo
import app.navigation.DefaultNavigator
import app.prompt.PromptThrottle
import com.cydanix.member.setting.dialog.TeenRemindDialog
import router.RouteRequest
object WebViewRouteHandler {

	fun openWebViewRoute(route: RouteRequest) {
		val ignoreAppeal = route.getBoolean("ignore_appeal")
		// A missing source becomes an empty string.
		val source = route.getString("source") ?: ""
		WebViewLauncher.openWebView(AppInfo.requireContext(), ignoreAppeal, source)
	}

	fun openAppealRoute(route: RouteRequest) {
		WebViewLauncher.openAppealWebView()
	}

	/**
	 * Passes only source, so ignoreAppeal keeps its default of false.
	 */
	fun openSourceRoute(route: RouteRequest) {
		val source = route.getString("source") ?: ""
		WebViewLauncher.openWebView(AppInfo.requireContext(), source = source)
	}

	fun openTeenRemindDialog(route: RouteRequest) {
		DefaultNavigator.showDialog(
			dialog = TeenRemindDialog(),
			throttle = PromptThrottle().apply { maxCount = 0 }
		)
	}
}
