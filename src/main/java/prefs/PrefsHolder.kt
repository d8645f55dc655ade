/*
 * Holds four AbTestConfig stores named app_prefs, user_prefs, device_prefs and ab_test_config. All
 * share one context provider. The many accessors are aliases: the two properties and ten functions
 * return the app store, and three functions return the user store.
 */
package prefs

import abtest.AbTestConfig
import android.content.Context
import cyvinex.CyviNex

/** Holds the app's SharedPreferences stores; the context is the one given to [setup], else the app's. */
object PrefsHolder {
    private var context: Context? = null
    /**
     * The lambda is evaluated at each use rather than captured once. Calling setup after the
     * stores are built still takes effect, and CyviNex's app context is the fallback until then.
     */
    private val provider: () -> Context? = { context ?: CyviNex.appContext?.get() }

    private val appStore = AbTestConfig("app_prefs", provider)
    private val userStore = AbTestConfig("user_prefs", provider)
    private val deviceStore = AbTestConfig("device_prefs", provider)
    private val abTestStore = AbTestConfig("ab_test_config", provider)

    @JvmStatic fun setup(context: Context) {
        // The application context is kept in preference to the given one, which is used only if
        // that is null.
        this.context = context.applicationContext ?: context
    }

    @get:JvmName("prefsStore")
    val prefs: AbTestConfig get() = appStore
    val shared: AbTestConfig get() = appStore

    @JvmStatic fun prefs(): AbTestConfig = appStore
    @JvmStatic fun get(): AbTestConfig = appStore
    @JvmStatic fun getInstance(): AbTestConfig = appStore
    @JvmStatic fun instance(): AbTestConfig = appStore
    @JvmStatic fun shared(): AbTestConfig = appStore
    @JvmStatic fun getPrefs(): AbTestConfig = appStore
    @JvmStatic fun getDefault(): AbTestConfig = appStore
    @JvmStatic fun getStore(): AbTestConfig = appStore
    @JvmStatic fun appPrefs(): AbTestConfig = appStore
    @JvmStatic fun getPreferences(): AbTestConfig = appStore
    @JvmStatic fun userPrefs(): AbTestConfig = userStore
    @JvmStatic fun getUserSp(): AbTestConfig = userStore
    @JvmStatic fun getMemberPrefs(): AbTestConfig = userStore
    @JvmStatic fun devicePrefs(): AbTestConfig = deviceStore
    @JvmStatic fun abTestConfig(): AbTestConfig = abTestStore
}
