package router

import routecall.Call

/** A route action registered for [path]; of several for one path, the highest priority runs. */
abstract class AppRouter<T>(val group: String, val path: String) {
    abstract fun consume(call: Call<*>): T

    open fun getPriority(): Int = 0
}
