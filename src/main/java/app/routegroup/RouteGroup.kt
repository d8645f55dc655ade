package app.routegroup

/** The route paths one feature answers. */
class RouteGroup(val paths: List<String>)
