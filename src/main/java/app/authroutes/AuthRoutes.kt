package app.authroutes

import app.routegroup.RouteGroup

/** The auth feature's flow routes: starting a face verification. */
object AuthRoutes {
    fun create() = RouteGroup(listOf("/auth/start"))
}
