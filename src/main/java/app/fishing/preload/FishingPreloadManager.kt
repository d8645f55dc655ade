/*
 * Groups a garden gate and a web-game preload host for the fishing game into one singleton, and
 * passes activity lifecycle calls and status queries through to the host. The gate is built first;
 * its release callback reaches the host through a local reference that is filled in once the host
 * exists. The host, in turn, asks the gate whether a start may go ahead, lets it pass or defer
 * fast starts, and resets it on logout. Both read the timeout and the switch through lambdas, so
 * the live module config is read again on each call.
 */
package app.fishing.preload

import androidx.fragment.app.FragmentActivity
import cyvanex.ConfigManager
import app.eventbus.FlowEventBus
import app.fishing.room.FishingBridge
import app.fishing.room.FishingSessionHolder
import app.mining.preload.CyrerexMiningPreloader
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.fishing.CyrerexFishingGameFragment
import com.cydanix.dranolor.dranolor_api.jhgame.preload.GamePreloadConfig
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import com.cydanix.dranolor.dranolor_api.jhgame.preload.PreloadGardenGate

/**
 * 钓鱼游戏预加载门面：持有 [PreloadGardenGate] 与 [JhWebGamePreloadHost]，
 * 并把 Activity 生命周期转发给预加载宿主。
 */
object FishingPreloadManager {

    /** 配置的 garden 超时（毫秒）；未配置或不大于 0 时取 9000 */
    fun getGardenTimeoutMillis(): Long {
        // With no module config loaded yet, the cast yields null and the 9000 default applies.
        val cfg = ConfigManager.getModuleConfigLive().get() as AppConfiguration?
        val configured = cfg?.jh_fishing_client_config?.preload_after_garden_timeout ?: 9000L
        // A configured value of 0 or -500 also falls back to 9000, so the gate never gets a
        // non-positive timeout.
        return if (configured > 0) configured else 9000L
    }

    /**
     * A missing config or a missing flag both read as off.
     */
    val isPreloadSwitchOn: Boolean
        get() = (ConfigManager.getModuleConfigLive().get() as AppConfiguration?)?.jh_fishing_client_config?.preload_switch
            ?: false

    /**
     * 钓鱼预加载门控，只提供超时、开关与强制释放回调。
     */
    @JvmStatic
    val preloadHostConfig: PreloadGardenGate

    val fishingPreloadHost: JhWebGamePreloadHost<CyrerexFishingGameFragment>

    /**
     * The gate's onReleased lambda reads hostRef when it runs, not when it is built, so the gate
     * can be created before the host.
     */
    init {
        // 门控先于宿主创建，强制释放回调通过局部引用取宿主
        var hostRef: JhWebGamePreloadHost<CyrerexFishingGameFragment>? = null
        preloadHostConfig = PreloadGardenGate(
            logTag = "JhFishingPreloadHost",
            timeoutMs = { getGardenTimeoutMillis() },
            preloadSwitchOn = { isPreloadSwitchOn },
            onReleased = { hostRef?.releaseBySource("garden_released") },
        )
        // The fragment tag identifies the preloaded fragment, and the container id says where it
        // is placed; the remaining lambdas tie the host's start, logout and launch events back to
        // the gate, the session state and the mining preloader.
        val host = JhWebGamePreloadHost(
            GamePreloadConfig(
                fragmentTag = "preload_CyrerexFishingGameFragment",
                preloadContainerId = DranolorApiConstants.PRELOAD_CONTAINER_ID,
                logTag = "JhFishingPreloadHost",
                retryHelper = FishingSessionHolder.sessionState,
                isPreloadSwitchOn = { isPreloadSwitchOn },
                createFragment = { CyrerexFishingGameFragment.createFragment("0", true) },
                sendReattachRequest = { FlowEventBus.tryPost(FishingBridge()) },
                requestPreloadOnResumeIfNoHost = true,
                extraCanStartPreload = { preloadHostConfig.deferUntilReleased() },
                passOrDeferStart = { preloadHostConfig.requestFastPreload(it) },
                onLogoutExtra = { preloadHostConfig.reset() },
                onGameLaunched = { CyrerexMiningPreloader.onPreloadEvent("fishing_launched") },
            )
        )
        // Until this assignment, a release raised through the gate does nothing, because of the
        // safe call on hostRef.
        hostRef = host
        fishingPreloadHost = host
    }

    fun getGameFragment(): CyrerexFishingGameFragment? = fishingPreloadHost.getFragment()

    fun isReady(): Boolean = fishingPreloadHost.isPreloaded

    fun isLoading(): Boolean = fishingPreloadHost.isLoading

    fun stopPreload() {
        fishingPreloadHost.stopPreload()
    }

    /**
     * The gate is subscribed and armed before the host starts, so that the host's start checks can
     * consult it.
     */
    fun initialize() {
        preloadHostConfig.ensureSubscribed()
        preloadHostConfig.armGardenGate("ensureInitialized")
        fishingPreloadHost.startPreload()
    }

    fun bindActivity(activity: FragmentActivity) = fishingPreloadHost.attachActivity(activity)

    fun unbindActivity(activity: FragmentActivity) = fishingPreloadHost.detachActivity(activity)

    fun onActivityPaused(activity: FragmentActivity) = fishingPreloadHost.pauseOn(activity)

    fun onActivityDestroyed(activity: FragmentActivity) = fishingPreloadHost.destroyOn(activity)

    fun showIn(activity: FragmentActivity) = fishingPreloadHost.showIn(activity)

    /**
     * Goes through the gate, whose release callback forwards to the host with the source
     * "garden_released".
     */
    fun releaseWithReason(reason: String) {
        preloadHostConfig.forceRelease(reason)
    }

    /**
     * Calls the host directly and skips the gate.
     */
    fun releaseBySource(source: String) = fishingPreloadHost.releaseBySource(source)
}
