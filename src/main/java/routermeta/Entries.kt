package routermeta

import injection.Injection
import route.RouteType
import router.AppRouter

/** A page route: [path] opens [target] (a Fragment, DialogFragment or Activity class). */
data class RouteEntry(val path: String, val type: RouteType, val target: Class<*>)

/** Pairs a route target with the Injection that fills its fields. */
data class InjectionInfo(val target: Class<*>, val injection: Class<out Injection<*>>)

/** A route action; its path and priority come from the consumer itself. */
data class ConsumerEntry(val consumer: Class<out AppRouter<*>>)
