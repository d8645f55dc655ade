package dispatch

import app.jump.JumpHelper
import router.RouteRequest

/** App-level route actions. */
object AppRoute {
    /** Opens the link in "url" (an app scheme link, a route path or a web page); false only for an empty url (JumpHelper hands any other on). */
    fun navigate(route: RouteRequest): Boolean = JumpHelper.jump(route.getString("url"), route.getBoolean("use_dialog_web"))
}
