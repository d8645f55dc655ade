/*
 * Holds one preload host for the restaurant game fragment, so the fragment can be prepared ahead
 * of use and handed out later. Each public method forwards to that host. The configuration given
 * at construction supplies the fragment factory, the container id, the enable check, a reattach
 * event and callbacks for parking or moving the fragment.
 */
package solmenia

import androidx.fragment.app.FragmentActivity

import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.jhgame.preload.GamePreloadConfig
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import com.cydanix.dranolor.dranolor_api.restaurant.CyrerexRestaurantGameFragment

import cyvanex.ConfigManager

import velvidor.RestaurantProvider
import velvidor.LiveRoomServiceImpl

import app.eventbus.FlowEventBus

object RestaurantPreloader {
    /**
     * The host is built once, when the object is first accessed. createFragment makes a fresh
     * fragment each time it is invoked. sendReattachRequest posts a new LiveRoomServiceImpl on the
     * event bus. Both move callbacks mark the fragment for re-entry with a label naming the step,
     * and do nothing when the fragment is null.
     */
    val preloadHost: JhWebGamePreloadHost<CyrerexRestaurantGameFragment> = JhWebGamePreloadHost(
        GamePreloadConfig<CyrerexRestaurantGameFragment>(
            fragmentTag = "preload_CyrerexRestaurantGameFragment",
            preloadContainerId = DranolorApiConstants.RESTAURANT_PRELOAD_ID,
            logTag = "JhRestaurantPreloadHost",
            retryHelper = RestaurantProvider.provider,
            isPreloadSwitchOn = { isPreloadEnabled() },
            createFragment = { CyrerexRestaurantGameFragment.newInstance("0", true) },
            sendReattachRequest = { FlowEventBus.tryPost(LiveRoomServiceImpl()) },
            requestPreloadOnResumeIfNoHost = false,
            onParkHost = { fragment -> fragment?.markReenterPending("parkHost") },
            onEnsureContainerMoved = { fragment -> fragment?.markReenterPending("ensurePreloadContainer") }
        )
    )

    /**
     * No enable check is made here. The switch reaches the host only through isPreloadSwitchOn.
     */
    fun startPreload() {
        preloadHost.startPreload()
    }

    fun cancelPreload() {
        preloadHost.cancelPreload()
    }

    fun getGameFragment(): CyrerexRestaurantGameFragment? {
        // The result is nullable, so callers must handle the case where no fragment is available.
        return preloadHost.getPreloadedFragment()
    }

    fun isPreloadReady(): Boolean {
        return preloadHost.isPreloadReady()
    }

    fun isPreloadEnabled(): Boolean {
        // Any null in the chain gives false. For example, a missing restaurant client config keeps
        // preloading off.
        return ConfigManager.getModuleConfigLive().get()?.jh_restaurant_client_config?.preload_switch ?: false
    }

    /**
     * Activity lifecycle events go straight to the host. This object keeps no activity state of
     * its own.
     */
    fun attachActivity(activity: FragmentActivity) {
        preloadHost.attachActivity(activity)
    }

    fun detachActivity(activity: FragmentActivity) {
        preloadHost.detachActivity(activity)
    }

    fun onActivityStarted(activity: FragmentActivity) {
        preloadHost.onActivityStarted(activity)
    }

    fun onActivityStopped(activity: FragmentActivity) {
        preloadHost.onActivityStopped(activity)
    }

    fun onActivityDestroyed(activity: FragmentActivity) {
        preloadHost.onActivityDestroyed(activity)
    }

    /**
     * The source string is passed to the host unchanged.
     */
    fun preloadFromSource(source: String) {
        preloadHost.preloadFromSource(source)
    }
}
