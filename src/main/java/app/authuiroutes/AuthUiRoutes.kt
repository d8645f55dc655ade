package app.authuiroutes

import app.routegroup.RouteGroup

/** The auth feature's dialog routes: the ID-number check. */
object AuthUiRoutes {
    fun create() = RouteGroup(listOf("/game/auth/only"))
}
