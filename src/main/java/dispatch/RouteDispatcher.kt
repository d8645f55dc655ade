package dispatch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.jump.JumpHelper
import logging.Logger2

/**
 * Opens the screen a link names. `scheme://moment/publish?id=1` and `scheme:///moment/publish?id=1`
 * both open route "/moment/publish" with the query as its params; http(s) links open the web view.
 */
object RouteDispatcher {
    private const val TAG = "RouteDispatcher"
    private const val KEY_HANDLED = "route_dispatcher_handled"

    /** Handles an ACTION_VIEW [intent] once (later calls with the same intent do nothing); true if a screen was opened. */
    fun handleRoute(activity: Activity, intent: Intent?, from: String): Boolean {
        if (activity.isFinishing || intent?.action != Intent.ACTION_VIEW) return false
        val uri = intent.data ?: return false
        if (intent.getBooleanExtra(KEY_HANDLED, false)) return false
        intent.putExtra(KEY_HANDLED, true)
        Logger2.info(TAG, "handleRoute :: from=$from, uri=$uri")
        return when (uri.scheme?.lowercase()) {
            "http", "https" -> JumpHelper.jump(uri.toString())
            else -> JumpHelper.handleCydanixUri(uri, routePath(uri), uri.fragment)
        }
    }

    /** The route path of a link: its host (if any) and path, e.g. "/moment/publish". */
    fun routePath(uri: Uri): String = (uri.host?.takeIf { it.isNotEmpty() }?.let { "/$it" } ?: "") + (uri.path ?: "")
}
