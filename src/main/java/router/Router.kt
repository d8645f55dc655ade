/*
 * Resolves a path to a route action, a created page or an activity start, and carries the caller's
 * parameters to whatever opens. Every builder alias leads to dispatch, which first runs load to
 * fill the route, injection and action tables from the module providers, then merges the path's
 * query with the builder's parameters and tries an action before a page. A created page's
 * parameters are kept by instance, and a started activity's by an id put in its Intent. When
 * inject later runs on that page, it reads these original values before falling back to its
 * Bundle.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.DefaultNavigator
import app.navigation.NavOptionsBuilder
import com.daltavia.core.navigation.container.NavHostActivity
import inject.InjectMode
import injection.Injection
import injector.Injector
import routecall.Call
import routerapi.ModuleProvider
import routermeta.InjectionInfo
import routermeta.RouteEntry
import java.io.Serializable
import java.util.WeakHashMap

/**
 * The app's router. On first use it loads every module of com.daltavia.core.router.apt.modules
 * (those whose classes are in the app) and then, for a path: runs the route action registered for
 * it, opens a fragment route in the nav host (a DialogFragment as a dialog), or starts an activity
 * route by Intent. The route's parameters reach the target's fields through [inject].
 */
object Router {
    private const val TAG = "Router"
    private const val ROUTE_ID = "__route_id"
    /**
     * Fully qualified provider class names; load skips, without logging, any name whose class is
     * absent from the app.
     */
    private val MODULES = listOf(
        "Cydanix", "DranolorApi", "MemberAlteNia", "MemberInfo", "MemberSetting", "MemberShitu", "MemberVisitors",
        "Moment", "MsgApi", "PayApi", "Pay", "Publish", "Qrcode", "RankList", "Report", "SkillMain", "Uikit",
        "Update", "Webview", "Keepsake", "CyrerexEcho", "GameRedpackage"
    ).map { "com.daltavia.core.router.apt.modules.${it}Module" }

    private var loaded = false
    private val routes = HashMap<String, RouteEntry>()
    private val injections = HashMap<String, InjectionInfo>()
    private val consumers = HashMap<String, AppRouter<*>>()
    /**
     * Keys are the created page objects, held weakly so a remembered parameter map goes away with
     * its page.
     */
    private val targetParams = WeakHashMap<Any, Map<String, Any?>>()
    /**
     * Parameters of started activities, keyed by the id sent as the ROUTE_ID extra; nextId keeps
     * each id distinct for the run.
     */
    private val activityParams = HashMap<String, Map<String, Any?>>()
    private var nextId = 0

    @Synchronized
    private fun load() {
        if (loaded) return
        loaded = true
        val metas = MODULES.mapNotNull { name ->
            try {
                (Class.forName(name).getDeclaredConstructor().newInstance() as ModuleProvider).getMeta()
            } catch (e: ClassNotFoundException) {
                null
            } catch (e: Throwable) {
                Log.w(TAG, "module $name not loaded", e)
                null
            }
        }.sortedByDescending { it.priority }
        // Modules come highest priority first, and routes and injections use putIfAbsent, so the
        // first module to claim a path or class name keeps it; equal priorities keep MODULES order
        // because the sort is stable.
        for (meta in metas) {
            meta.routes.forEach { (path, entry) -> routes.putIfAbsent(path, entry) }
            meta.injections.forEach { (name, info) -> injections.putIfAbsent(name, info) }
            for (entry in meta.consumers) {
                try {
                    val consumer = entry.consumer.getDeclaredConstructor().newInstance()
                    val old = consumers[consumer.path]
                    // A later action replaces one for the same path only with a strictly higher
                    // getPriority; at equal priority the first one loaded stays.
                    if (old == null || consumer.getPriority() > old.getPriority()) consumers[consumer.path] = consumer
                } catch (e: Throwable) {
                    Log.w(TAG, "consumer ${entry.consumer.name} not loaded", e)
                }
            }
        }
        Log.i(TAG, "loaded ${metas.size} modules: ${routes.size} routes, ${consumers.size} actions")
    }

    /**
     * Each of these only creates a RouteBuilder for the path.
     */
    fun build(path: String) = RouteBuilder(path)
    fun route(path: String) = RouteBuilder(path)
    fun builder(path: String) = RouteBuilder(path)
    fun postcard(path: String) = RouteBuilder(path)
    fun buildRoute(path: String) = RouteBuilder(path)
    fun create(path: String) = RouteBuilder(path)
    fun request(path: String) = RouteBuilder(path)
    fun getRouter(path: String) = RouteBuilder(path)

    /** Opens [path] (it may carry a query) with [params]; returns what [RouteBuilder.navigate] returns. */
    fun navigate(path: String, vararg params: Pair<String, Any?>): Any? =
        RouteBuilder(path).apply { params.forEach { withParam(it.first, it.second) } }.navigate()

    /**
     * All of these forward to navigate unchanged.
     */
    fun open(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun navigation(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun navigateTo(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun openUrl(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun call(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun get(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun getValue(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun getRouteValue(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun fetch(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun query(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    fun getState(path: String, vararg params: Pair<String, Any?>) = navigate(path, *params)
    /**
     * The navigate result cast to T, or null when it is absent or of another type.
     */
    inline fun <reified T> getParam(path: String): T? = navigate(path) as? T

    /** Runs a built route: the action for its path, else its page (shown when [show]). */
    fun dispatch(builder: RouteBuilder, show: Boolean): Any? {
        load()
        val (path, query) = split(builder.path)
        // Query values go in first, so a builder parameter with the same key wins: for "?x=1" with
        // withParam("x", 2), x ends as 2.
        val params = LinkedHashMap<String, Any?>(query)
        builder.params.forEach { (k, v) ->
            params[k] = when {
                // In JSON mode a non-text value becomes JSON text, which
                // RouteRequest.getParcelable and getSerializable parse back with the same Gson.
                builder.modes[k] == InjectMode.JSON && v != null && v !is String -> Injector.gson.toJson(v)
                v is List<*> && v !is ArrayList<*> -> ArrayList(v) // a list arrives as the ArrayList a page reads, as through a Bundle
                else -> v
            }
        }
        val host = NavHostActivity.current()
        // An action takes precedence over a page registered at the same path; its request context
        // is the current host, which may be null.
        consumers[path]?.let { return it.consume(Call<Any?>(RouteRequest(path, params, host))) }
        val entry = routes[path]
        if (entry == null) {
            Log.w(TAG, "no route for $path")
            return null
        }
        val cls = entry.target
        // Activities are started, never created here, so the result is null; without show or a
        // host nothing starts.
        if (Activity::class.java.isAssignableFrom(cls)) {
            if (show && host != null) {
                val id = "${cls.name}#${nextId++}"
                activityParams[id] = params
                host.startActivity(Intent(host, cls).putExtras(toBundle(params, builder.modes)).putExtra(ROUTE_ID, id))
            }
            return null
        }
        // A page needs a no-argument constructor; if it cannot be built, the route yields null.
        val target = try {
            cls.getDeclaredConstructor().newInstance()
        } catch (e: Exception) {
            Log.e(TAG, "cannot create ${cls.name} for $path", e)
            return null
        }
        targetParams[target] = params
        if (target is Fragment) {
            target.arguments = toBundle(params, builder.modes)
            // A created (not shown) page is embedded by its caller in its own child manager, and a shown page goes to the
            // navigator's manager: a caller in another manager (a tab's child page) can't be its target, so it gets none.
            if (show) builder.callback?.takeIf { it.fragment.isAdded && it.fragment.parentFragmentManager === DefaultNavigator.getFragmentManager() }
                ?.let { @Suppress("DEPRECATION") target.setTargetFragment(it.fragment, it.requestCode) }
        }
        // Without show the created page is only returned for the caller to place; clear_stack
        // accepts true or the text "true", as a query delivers it.
        if (show) when (target) {
            is DialogFragment -> DefaultNavigator.showDialog(target)
            is Fragment -> DefaultNavigator.navigate(NavOptionsBuilder().setFragment(target).setClearStack(params["clear_stack"].let { it == true || it == "true" }))
        }
        return target
    }

    /** Fills [target]'s route fields through the Injection registered for its class. */
    fun inject(target: Any) {
        load()
        // Nothing happens for a class with no registered Injection, or when no parameters are
        // found.
        val info = injections[target.javaClass.name] ?: return
        // The map kept at dispatch comes first because it holds values a Bundle may not carry; an
        // activity next uses its ROUTE_ID entry and then its Intent extras, and a fragment uses
        // its arguments.
        val params = targetParams[target] ?: when (target) {
            is Activity -> target.intent?.let { activityParams[it.getStringExtra(ROUTE_ID)] ?: toMap(it.extras) }
            is Fragment -> toMap(target.arguments)
            else -> null
        } ?: return
        (info.injection.getDeclaredConstructor().newInstance() as Injection<*>).inject(target, Injector(params))
    }

    /** Broadcasts [event] inside the app with [key] = [value] as its extra. */
    fun sendEvent(event: String, key: String, value: Any?) {
        val host = NavHostActivity.current() ?: return
        // setPackage keeps the broadcast inside this app's package; with no current host nothing
        // is sent.
        host.sendBroadcast(Intent(event).setPackage(host.packageName).putExtras(toBundle(mapOf(key to value), emptyMap())))
    }

    fun injectRouter(target: Any) = inject(target)
    fun bind(target: Any) = inject(target)
    fun attach(target: Any) = inject(target)
    fun register(target: Any) = inject(target)

    /** "route://a/b?x=1" and "/a/b?x=1" both give "/a/b" and {x=1}. */
    private fun split(url: String): Pair<String, Map<String, String>> {
        var s = url.trim()
        val scheme = s.indexOf("://")
        if (scheme > 0 && !s.startsWith("http")) s = "/" + s.substring(scheme + 3)
        val q = s.indexOf('?')
        // A trailing slash is dropped, and an empty result becomes "/".
        if (q < 0) return s.trimEnd('/').ifEmpty { "/" } to emptyMap()
        // Only the query is parsed, behind a fixed prefix; a key without a value maps to "", and
        // for a repeated key getQueryParameter gives its first value.
        val uri = Uri.parse("route://x" + s.substring(q))
        val query = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
        return s.substring(0, q).trimEnd('/').ifEmpty { "/" } to query
    }

    private fun toBundle(params: Map<String, Any?>, modes: Map<String, InjectMode>) = Bundle().apply {
        // Branch order matters: String matches before CharSequence, and Parcelable before
        // Serializable, so a value that is both goes in as Parcelable unless its key is in
        // SERIALIZABLE mode; null and other types are left out.
        for ((k, v) in params) when (v) {
            is String -> putString(k, v)
            is Int -> putInt(k, v)
            is Long -> putLong(k, v)
            is Boolean -> putBoolean(k, v)
            is Double -> putDouble(k, v)
            is Float -> putFloat(k, v)
            is CharSequence -> putCharSequence(k, v)
            is Bundle -> putBundle(k, v)
            is Parcelable -> if (modes[k] == InjectMode.SERIALIZABLE && v is Serializable) putSerializable(k, v) else putParcelable(k, v)
            is Serializable -> putSerializable(k, v)
        }
    }

    /**
     * A null Bundle gives null, which lets inject stop early.
     */
    @Suppress("DEPRECATION")
    private fun toMap(bundle: Bundle?): Map<String, Any?>? = bundle?.keySet()?.associateWith { bundle.get(it) }
}
