/*
 * Hosts a web game inside a child container of a host Fragment and ties its cleanup to that
 * Fragment's lifecycle. Construction sets up the shared SDK components and checks the config. For
 * a valid config it also sets up event tracking and publishes the config's listeners into
 * GameCallbackRegistry under the gameId. loadGame checks the config again, then swaps a
 * GameFragment into the container; back navigation, reload and script calls go through that
 * fragment's WebView while it is held. When the host reaches onDestroy, release withdraws this
 * engine's registry entries and drops its references, and companion functions install bundles or
 * prefetch game info without an engine.
 */
package com.telnolio.playlink.core

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.annotation.IdRes
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telnolio.playlink.error.GlobalErrorStatus
import com.telnolio.playlink.exceptions.PlayLinkException
import com.telnolio.playlink.models.GamePackage
import com.telnolio.playlink.ui.fragment.GameFragment
import com.telnolio.playlink.ui.fragment.queryGames
import util.AppInfo
import kotlinx.coroutines.launch
import loader.ImageLoader
import org.json.JSONObject
import storage.PlayLinkComponents
import sdk.ConfigParams
import storage.GameCallbackRegistry
import game.event.BaseEvent
import game.event.EventTracker
import utils.toGameId
import java.lang.ref.WeakReference

/**
 * PlayLink SDK 游戏引擎
 *
 * 游戏运行的引擎，负责管理游戏的生命周期和交互
 * 使用弱引用管理 Fragment，避免内存泄漏
 * 使用方法：
 * 1. 创建 Fragment
 * 2. 调用 GameEngine.create() 创建引擎
 * 3. 调用 loadGame() 加载游戏
 */
@Keep
class GameEngine private constructor(
    context: Context,
    private val fragmentRef: WeakReference<Fragment>,
    @IdRes private val containerId: Int,
    private val config: PlayLinkConfig
) : DefaultLifecycleObserver{
    /**
     * Set by loadGame or loadGameWithAnimation and cleared by closeGame and release. Every WebView
     * delegate below does nothing while it is null.
     */
    private var gameFragment: GameFragment? = null

    init {
        // Runs before any check, so the shared components are set up even when the fragment is
        // gone or the config is rejected.
        PlayLinkComponents.initializer.init(context, config.isTestEnv)
        val fragment = fragmentRef.get()
        // In the test environment a missing fragment throws out of the constructor. Otherwise the
        // error is only reported and construction goes on without a lifecycle observer, so
        // onDestroy never triggers release.
        if (fragment == null) {
            if (config.isTestEnv) {
                throw IllegalArgumentException("App Fragment is null")
            }
            onAppError(
                GlobalErrorStatus.ERROR_ANDROID_CONTEXT, IllegalArgumentException("App Fragment is null"))
        }
        fragment?.lifecycle?.addObserver(this)
        // An invalid config outside the test environment still produces an engine, but with no
        // tracker settings, AppInfo or registered listeners; loadGame later refuses it because it
        // checks again.
        if (checkPlayLinkConfigValid(config)) {
            context.applicationContext.run {
                ImageLoader.setRegion(config.region)
                EventTracker.getInstance(this, config.appId, config.gameId)
                    .apply {
                        setParams(ConfigParams.create(config))
                        setLocale(config.region, config.language)
                    }

                AppInfo.init(this)
            }
            //注册监听器
            registerListeners()
        }
    }



    /**
     * Each takeIf { it } turns a false step into null, which skips the rest of the chain and falls
     * through to ?: false. The gameId must be exactly 12 digits, so "000000000123" passes and
     * "12345" fails on length. apiKey and appId must be non-empty, then the user info and the game
     * round info are checked.
     */
    private fun checkPlayLinkConfigValid(config: PlayLinkConfig): Boolean {
        var ret = false
        ret = config.gameId.run {
            isNotEmpty() && length == 12 && all {
                it.isDigit()
            }
        }.takeIf { it } ?.run {
            config.apiKey.isNotEmpty().takeIf { it }?.run {
                config.appId.isNotEmpty()
            }?.takeIf { it }?.run {
                // The user info map must hold all five keys, each with a non-null value that is
                // not blank; a nickname of "  " fails after trim.
                val userInfo = config.gameProviderListener.getUserInfo()
                val requiredKeys = listOf("member_id", "uid", "nickname", "avatar", "api_key")

                // 检查 userInfo 是否包含所有必需的 key，且每个 key 的 value 都不为空
                userInfo != null && userInfo.isNotEmpty() && userInfo.keys.containsAll(requiredKeys) &&
                        !userInfo.any { (key, value) ->
                            key in requiredKeys && (value == null || (value is String && value.trim().isEmpty()))
                        }
            }?.takeIf {
                it
            }?.run{
                config.gameProviderListener.getGameRoundInfo()?.run {
                    val ainfo = get("gameround_id")
                    // gameround_id must be present and non-null. Only String values are tested for
                    // blankness, so a non-String value such as the number 0 passes.
                    isNotEmpty() && containsKey("gameround_id") && ainfo != null && !(ainfo is String && ainfo.trim().isEmpty())
                }
            }?.takeIf {
                it
            }?.run{
                true
            }
        } ?: false
        // On failure the test environment throws. Otherwise the error is reported as
        // ERROR_SDK_INIT_PARAM and false is returned, and this repeats on every call from init and
        // from loadGame.
        ret.takeIf { it } ?: let {
            config.isTestEnv.takeIf { it }?.also {
                throw IllegalArgumentException("PlayLinkConfig is invalid")
            }
            onAppError(
                GlobalErrorStatus.ERROR_SDK_INIT_PARAM, IllegalArgumentException("PlayLinkConfig is invalid"))
        }
        return ret
    }

    private fun getWebView(): WebView? {
        return gameFragment?.webView
    }

    /**
     * 带动画加载游戏
     *
     * @param enterAnim 进入动画
     * @param exitAnim 退出动画
     * @param popEnterAnim 返回时进入的动画
     * @param popExitAnim 返回时退出的动画
     * @param addToBackStack 是否添加到返回栈
     * @return true 成功，false 失败
     */
    private fun loadGameWithAnimation(
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
        addToBackStack: Boolean = false
    ): Boolean {
        // Unlike loadGame, this path does not validate the config and builds the fragment without
        // passing the full config. Failures go straight to the error listener with code -1 instead
        // of through onAppError.
        val fragment = fragmentRef.get() ?: return false

        return try {
            // 创建 GameFragment
            gameFragment = GameFragment.newInstanceWithDefaults(
                gameId = config.gameId,
                apiKey = config.apiKey,
                appId = config.appId,
                language = config.language,
                gameListUrl = config.gameListUrl,
                navPlayerEnabled = config.useNavPlayer
            )

            // 加载 Fragment（带动画）
            val transaction = fragment.childFragmentManager.beginTransaction()
                .setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerId, gameFragment!!, "game_${config.gameId}")

            // With a back-stack entry, closeGame pops the transaction instead of removing the
            // fragment directly.
            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commit()

            // 自动跟踪引擎启动事件
            EventTracker.getCurrent()?.track(
                BaseEvent.EnginStartEvent(
                    config.gameId
                )
            )

            true
        } catch (e: Exception) {
            PlayLinkComponents.presenter.get().logger.error(TAG, "加载游戏失败", e)
            config.gameErrorEventListener?.onGameError(
                -1,
                "加载游戏失败: ${e.message}", PlayLinkException("加载游戏失败", e)
            )
            false
        }
    }

    /**
     * The listener gets the status message with the config's string form appended. The original
     * throwable is wrapped as the cause, using its message when it has one and the status message
     * when it does not. Tracking happens only while the host fragment still has a context, and the
     * tracker gets the literal text "null" as its final argument.
     */
    private fun onAppError(status: GlobalErrorStatus, throwable: Throwable) {
        config.gameErrorEventListener?.onGameError(status.code,status.message + " - config = $config", PlayLinkException(throwable.message?:status.message,throwable))
        fragmentRef.get()?.run {
            context?.applicationContext?.run{
                val  eventTracker = EventTracker.getInstance(this, config.appId, config.gameId)
                eventTracker.track(BaseEvent.GameErrorEvent(status.code
                    , status.message
                    , throwable
                    ,config.gameId
                    ,"null"))
            }
        }
    }

    /**
     * 注册监听器到全局存储
     */
    private fun registerListeners() {
        // Registry entries are keyed by gameId alone. A second engine with the same gameId
        // overwrites these entries; releasing an engine removes only the entries still its own.
        val gameId = config.gameId

        // 注册各个监听器
        config.gameProviderListener?.let {
            GameCallbackRegistry.providers[gameId] = it
        }

        config.gameEventListener?.let {
            GameCallbackRegistry.eventListeners[gameId] = it
        }

        config.gameDownloadListener?.let {
            GameCallbackRegistry.downloadListeners[gameId] = it
        }

        config.gameLifeCycleListener?.let {
            GameCallbackRegistry.lifeCycleListeners[gameId] = it
        }

        config.gameErrorEventListener?.let {
            GameCallbackRegistry.errorListeners[gameId] = it
        }
    }

    /**
     * 释放资源，清理监听器
     */
    private fun release() {
        // 清理全局监听器存储
        unregisterListeners()
        // Clearing the weak reference makes any later loadGame or closeGame return false at once.
        gameFragment = null
        fragmentRef.clear()
    }

    /**
     * 注销监听器
     */
    private fun unregisterListeners() {
        val gameId = config.gameId

        // The two-argument remove deletes an entry only while the key still maps to this exact
        // listener instance, which is how a newer engine's entries survive.
        config.gameProviderListener?.let {
            GameCallbackRegistry.providers.remove(gameId, it)
        }
        config.gameEventListener?.let {
            GameCallbackRegistry.eventListeners.remove(gameId, it)
        }
        config.gameDownloadListener?.let {
            GameCallbackRegistry.downloadListeners.remove(gameId, it)
        }
        config.gameLifeCycleListener?.let {
            GameCallbackRegistry.lifeCycleListeners.remove(gameId, it)
        }
        config.gameErrorEventListener?.let {
            GameCallbackRegistry.errorListeners.remove(gameId, it)
        }
    }

    /**
     * True only when a game fragment is held and its WebView exists and has history.
     */
    fun canGoBack(): Boolean = gameFragment?.webView?.canGoBack() == true

    /**
     * 关闭游戏
     */
    fun closeGame(): Boolean {
        val fragment = fragmentRef.get() ?: return false

        return try {
            // 如果 Fragment 在返回栈中，则弹出
            val fragmentManager = fragment.childFragmentManager
            // Any back-stack entry is popped first, whether or not it belongs to the game, and the
            // pop is asynchronous. Without a back stack, the held fragment is removed. The method
            // returns false only when neither applies.
            val closed = if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                true
            } else if (gameFragment != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(gameFragment!!)
                transaction.commit()
                true
            } else {
                false
            }
            gameFragment = null
            closed
        } catch (e: Exception) {
            (PlayLinkComponents.instance ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first."))
                .logger.error(TAG, "关闭游戏失败", e)
            false
        }
    }

    /**
     * 获取 GameFragment
     *
     * @return GameFragment 实例，如果未加载则返回 null
     */
    fun getGameFragment(): GameFragment? {
        return gameFragment
    }

    /**
     * 获取游戏包信息
     *
     * @return GamePackage 对象，如果未加载则返回 null
     */
    fun getGamePackage(): GamePackage? {
        return gameFragment?.gamePackage
    }

    fun goBack(): Boolean {
        // The returned value is canGoBack measured before navigating, and the WebView check is
        // repeated before goBack is called.
        return canGoBack().also {
            gameFragment?.takeIf { it.webView?.canGoBack() == true }?.webView?.goBack()
        }
    }

    /**
     * 处理类似原生返回键的核心能力.
     * */
    fun handleBackPressed() : Boolean {
        // In-page history is used first, then the game is closed. After one in-page navigation,
        // the first press goes back and returns true, and the second press calls closeGame and
        // returns its result.
        return canGoBack().run {
            if (this && canGoBack()) {
                goBack()
                true
            } else {
                closeGame()
            }
        }
    }


    /*
    * 加载游戏
     * @param addToBackStack 是否添加到返回栈
     * @return true 成功，false 失败*/
    fun loadGame(addToBackStack: Boolean = false): Boolean {
        // A rejected config is reported, or throws in the test environment, before anything is
        // created.
        if(!checkPlayLinkConfigValid(config)){
            return false
        }
        val fragment = fragmentRef.get() ?: return false

        return try {
            // 创建 GameFragment，传递完整的 PlayLinkConfig
            gameFragment = GameFragment.newInstance(
                gameId = config.gameId,
                apiKey = config.apiKey,
                appId = config.appId,
                language = config.language,
                gameListUrl = config.gameListUrl,
                navPlayerEnabled = config.useNavPlayer,
                config = config // 传递完整配置
            )

            // replace() drops whatever fragment currently sits in containerId. commit() only
            // schedules the transaction, so the new fragment is not yet attached when this method
            // returns.
            val transaction = fragment.childFragmentManager.beginTransaction()
                .replace(containerId, gameFragment!!, "game_${config.gameId}")

            if (addToBackStack) {
                transaction.addToBackStack(null)
            }

            transaction.commit()

            // 自动跟踪引擎启动事件
            EventTracker.getCurrent()?.track(
                BaseEvent.EnginStartEvent(
                    config.gameId
                )
            )

            true
        } catch (e: Exception) {
            PlayLinkComponents.presenter.get().logger.error(TAG, "打开Fragment失败", e)
            onAppError(
                GlobalErrorStatus.ERROR_OPEN_FRAGMENT,e
            )
            false
        }
    }

    /**
     * These overrides only defer to the defaults; onDestroy is the only callback with its own
     * behaviour.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Release runs before the observer is removed, so the registry is cleaned even though this is
     * the last callback the engine receives.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
        owner.lifecycle.removeObserver(this)
    }



    /**
     * Reloads the current page of the held WebView; it does nothing before loadGame or after
     * closeGame.
     */
    fun refresh() {
       gameFragment?.webView?.reload()
    }

    /**
     * The arguments are passed to the fragment in a different order, with errorCode first.
     */
    fun sendCustomEvent(type: String, jsonObject: String? = null, errorCode: Int = 0) {
        gameFragment?.sendMessageToJs(errorCode, type, jsonObject)
    }

    /**
     * The script runs in the game page, and resultCallback receives its result as a string.
     * Android requires WebView calls to be made on the UI thread.
     */
    fun sendMessage(script: String, resultCallback: ValueCallback<String>? = null) {
        gameFragment?.webView?.evaluateJavascript(script, resultCallback)
    }

    @Keep
    companion object {
        private const val TAG = "GameEngine"

        fun getVersionName(): String{
            return  "1.3.5.9"
        }

        fun create(
            context: Context,
            fragment: Fragment,
            @IdRes containerId: Int,
            config: PlayLinkConfig
        ): GameEngine {
            // Only a weak reference to the host is kept, so the engine never keeps the host
            // fragment alive.
            val fragmentRef = WeakReference(fragment)
            return GameEngine(context, fragmentRef, containerId, config)
        }

        /**
         * 安装游戏包
         *
         * @param context     上下文
         * @param gameBundles 需要安装的游戏包列表
         * @param appId
         * @param testEnv
         * @param callback
         */
        fun installGameBundle(
            context: Context,
            gameBundles: List<GameBundleInfo>,
            appId: String,
            testEnv: Boolean = false,
            callback: ((String,GameBundleStatus) -> Unit)? = null,
        ) {
            // The tracker is keyed by the first bundle's gameId, or by an empty id when the list
            // is empty. The install runs in the presenter's coroutine scope, so this returns
            // before any callback fires.
            PlayLinkComponents.initializer.init(context, isTest = testEnv)
            EventTracker.getInstance(context,appId,gameBundles.takeIf{it.isNotEmpty()}?.run { first().gameId } ?: "").report("0")
            PlayLinkComponents.presenter.get()
                .scope.launch {
                    (PlayLinkComponents.instance ?: throw IllegalStateException("PlayLinkSDK not initialized. Call init() first."))
                        .storage.value.installGameBundle(gameBundles, callback)
            }

        }

        /**
         * @param context
         * @param gameIds
         * @param appId
         * @param apiKey
         */
        fun preDownloadGame(
            context: Context,
            gameIds: List<String>,
            appId: String,
            apiKey: String,
            testEnv: Boolean = false,
            params: JSONObject? = null,
            region: String? = null,
            forceRefresh: Boolean = false
        ) {
            // Setup and the report call happen even when gameIds is empty; only the query is
            // skipped.
            PlayLinkComponents.initializer.init(context, isTest = testEnv)
            EventTracker.getInstance(context,appId, gameIds.firstOrNull()?:"").run {
                report("0")
            }

            val logger = PlayLinkComponents.presenter.get().logger
            logger.info(TAG, "preDownloadGame")
            if(gameIds.isNotEmpty()) {
                PlayLinkComponents.presenter.get()
                    .scope.launch {
                        try {
                            // A null region becomes an empty string. Ids that toGameId maps to
                            // null are dropped, so the query can hold fewer ids than were passed.
                            queryGames(region.orEmpty(), gameIds.mapNotNull {
                                it.toGameId()
                            },params, forceRefresh).apply {
                                if(isSuccess){
                                    // Only a successful result is cached. A failed result is
                                    // logged as a warning, and thrown exceptions are logged as
                                    // errors, so nothing reaches the caller.
                                    PlayLinkComponents.presenter.get().gameCache().cacheGameList(getOrThrow())
                                }
                            }.exceptionOrNull()?.run {
                                logger.warn(TAG,"Failed to get game info: ${message}")
                            }

                        }catch (e: Exception){
                            logger.error(TAG,"preDownloadGame fail", e)
                        }
                }
            }else{
                logger.warn(TAG,"empty gameIds set")
            }
        }
    }
}
