package router

import inject.InjectMode
import navigation.ResultCallback

/**
 * A route being built: its path (query parameters included) and the parameters to hand on.
 * [navigate] opens it and returns what opened (the fragment or dialog, or the action's result);
 * [create] only builds the target. The other names are the callers' names for the same two steps.
 */
class RouteBuilder(val path: String) {
    val params = LinkedHashMap<String, Any?>()
    val modes = HashMap<String, InjectMode>()
    var callback: ResultCallback? = null
        private set

    fun withParam(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO): RouteBuilder {
        params[key] = value
        modes[key] = mode
        return this
    }

    fun withValue(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun withString(key: String, value: Any?) = withParam(key, value)
    fun withBoolean(key: String, value: Any?) = withParam(key, value)
    fun withObject(key: String, value: Any?) = withParam(key, value)
    fun withData(key: String, value: Any?) = withParam(key, value)
    fun withParams(key: String, value: Any?) = withParam(key, value)
    fun withQuery(key: String, value: Any?) = withParam(key, value)
    fun withSerializable(key: String, value: Any?) = withParam(key, value, InjectMode.SERIALIZABLE)
    fun withParcelable(key: String, value: Any?) = withParam(key, value)
    fun withExtra(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun withInjectedExtra(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun withInjectedParam(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun withParamAs(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun with(key: String, value: Any?) = withParam(key, value)
    fun put(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)
    fun putExtra(key: String, value: Any?) = withParam(key, value)
    fun putParam(key: String, value: Any?) = withParam(key, value)
    fun putString(key: String, value: Any?) = withParam(key, value)
    fun putParcelable(key: String, value: Any?) = withParam(key, value)
    fun addParam(key: String, value: Any?) = withParam(key, value)
    fun param(key: String, value: Any?) = withParam(key, value)
    fun doubleExtra(key: String, value: Any?) = withParam(key, value)
    fun track(key: String, value: Any?) = withParam(key, value)
    fun accept(key: String, value: Any?, mode: InjectMode = InjectMode.AUTO) = withParam(key, value, mode)

    /** The opened fragment gets the caller's fragment as its result target (onActivityResult). */
    fun withCallback(callback: ResultCallback): RouteBuilder {
        this.callback = callback
        return this
    }

    fun navigate(): Any? = Router.dispatch(this, true)
    fun start() = navigate()
    fun go() = navigate()
    fun open() = navigate()
    fun call() = navigate()
    fun execute() = navigate()
    fun navigation() = navigate()
    fun resolve() = navigate()
    fun result() = navigate()

    fun create(): Any? = Router.dispatch(this, false)
    fun build() = create()
    fun get() = create()
    val target: Any? get() = create()
    val fragment: Any? get() = create()

    companion object {
        fun withParam(builder: RouteBuilder, key: String, value: Any?) = builder.withParam(key, value)
        fun withString(builder: RouteBuilder, key: String, value: Any?) = builder.withParam(key, value)
        fun withObject(builder: RouteBuilder, key: String, value: Any?) = builder.withParam(key, value)
        fun navigate(builder: RouteBuilder, key: String, value: Any?) = builder.withParam(key, value)
    }
}

/** Same as [RouteBuilder.withParam]; some callers import it as a function. */
fun RouteBuilder.withParam(key: String, value: Any?): RouteBuilder = withParam(key, value, InjectMode.AUTO)

/** Same as [Router.build]. */
fun getRouter(path: String) = RouteBuilder(path)

/** Same as [Router.inject]. */
fun inject(target: Any) = Router.inject(target)

/** Same as [Router.inject]. */
fun injectRouteArgs(target: Any) = Router.inject(target)

/** Same as [Router.build]. */
fun getRouteBuilder(path: String) = RouteBuilder(path)
