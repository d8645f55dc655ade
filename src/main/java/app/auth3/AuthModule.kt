/*
 * Provides authentication entry points as a singleton. initialize weakly stores the application
 * context, applies a config, and starts warm-up and AuthKoin. navigateAuth either routes to a
 * two-factor page or shows a tip dialog. The tip dialog is posted through TaskRunner and guarded
 * by a shared showing flag, which a lifecycle observer clears when the dialog is destroyed, so
 * requests that arrive while it is open are skipped.
 */
package app.auth3

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.authroutes.AuthRoutes
import app.authuiroutes.AuthUiRoutes
import app.gift.panelkind.BioScene
import game.logging.Logger
import logging.Logger2
import app.navigation.DefaultNavigator
import app.routegroup.RouteGroup
import router.Router
import router.RouteRequest
import task.TaskRunner
import app.warmup.Warmup
import com.daltavia.feature.auth.ui.GotoAuthTipDialog
import com.daltavia.feature.auth.ui.IdentityAuthDialog
import java.lang.ref.WeakReference

/** 认证模块 */
object AuthModule {

    fun navigateAuth(kind: Int, error: String?, params: Map<String, Any?>) {
        // Only the exact scene string "two_factor" takes the routing branch; a missing scene or
        // any other value shows the tip dialog instead.
        val scene = params["scene"]?.toString() == "two_factor"
        if (scene) {
            val sceneValue = params["scene"]?.toString()
            // A source that is absent or not an integer, such as "abc", falls back to 0.
            val sourceValue = params["source"]?.toString()?.toIntOrNull() ?: 0
            // The error is URL-encoded so characters such as & or = cannot split the query string;
            // a null error becomes an empty value.
            Router.navigate("/game/auth/only?scene=$sceneValue&source=$sourceValue&error=${Uri.encode(error.orEmpty())}")
        } else {
            val sceneValue = params["scene"]?.toString()
            val sourceValue = params["source"]?.toString()?.toIntOrNull() ?: 0
            showUnAuthDialog(error.orEmpty(), sceneValue, sourceValue)
        }
    }

    // region Constants

    private val TAG = AuthModule::class.java.simpleName

    val logger: Logger = Logger2.getLogger("feature:auth")

    // endregion

    // region Private

    /** 认证弹框展示状态 */
    private var isDialogShowing = false

    /**
     * Held weakly and always pointed at an application-level context, so this long-lived object
     * does not keep a shorter-lived component such as an Activity alive.
     */
    private var appContext: WeakReference<Context>? = null

    /**
     * Replaced only by a non-null value in setConfig, so the defaults stay until a config is
     * passed.
     */
    private var config: Config = Config()

    val routes: List<RouteGroup> = listOf(
        AuthRoutes.create(),
        AuthUiRoutes.create(),
    )

    // endregion

    // region Public Lifecycle

    /** 初始化 */
    fun initialize(context: Context, config: Config?) {
        logger.i(TAG, "initialize ::")

        // 弱引用
        appContext = if (context is Application) WeakReference(context) else WeakReference(context.applicationContext)

        // 更新配置
        setConfig(config)

        Warmup.warmUp(context)
        // Warm-up and AuthKoin run after the config is set, and they receive the context as passed
        // in, not the stored one.
        AuthKoin.start(context)
    }

    /** 更新配置 */
    fun setConfig(config: Config?) {
        logger.i(TAG, "setConfig :: config = $config")
        if (config != null) this.config = config
    }

    // endregion

    // region Public Logic

    fun showIdentityAuth(requireRoute: RouteRequest) {
        val scene = requireRoute.getString("scene")
        val source = requireRoute.getInt("source")
        val error = requireRoute.getString("error")
        DefaultNavigator.showDialog(IdentityAuthDialog.newInstance(scene, source, error))
    }

    fun showUnAuthDialog(error: String, scene: String?, source: Int = 0) {
        TaskRunner.post {
            // The flag is checked and set within the same posted task; while a dialog is up,
            // further requests are only logged.
            if (isDialogShowing) return@post logger.i(TAG, "showUnAuthDialog :: isShowing, skipped")

            logger.i(TAG, "showUnAuthDialog :: error = $error, scene = $scene, source = $source")
            var content: String = error
            // A blank error such as "  " is replaced with default text chosen by scene.
            if (content.isBlank()) {
                content = when (scene) {
                    BioScene.FV_BIO_ONLY.value -> "为保证信息真实，请完成「实名认证」"

                    else -> "为保证信息真实，请完成「身份验证」"
                }
            }

            isDialogShowing = true
            DefaultNavigator.showDialog(GotoAuthTipDialog.newInstance(content) {
                // Confirming the dialog starts the auth route with the same scene and source it
                // was shown with.
                Router.navigate("/auth/start?scene=$scene&source=$source")
            }.apply {
                // The flag drops when the dialog is gone, so a later request shows it again.
                lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) isDialogShowing = false })
            })
        }
    }

    // endregion

    /**
     * Config - 配置参数
     *
     * @property debug 是否debug模式
     */
    data class Config(
        var debug: Boolean = false,
        var webankFdKey: String? = null,
        var webankFvKey: String? = null,
        var webankRpKey: String? = null,
    )
}
