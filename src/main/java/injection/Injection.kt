package injection

import injector.Injector
import route.RouteType

/** Generated per route target: copies the route's parameters into the target's fields. */
abstract class Injection<T> {
    abstract fun getType(): RouteType?

    abstract fun inject(target: Any, injector: Injector)
}
