/*
 * Keeps one shared preload host for the mining game fragment and decides when it may preload. The
 * host is built once with a fragment tag, a container id and callbacks, and the public methods
 * forward straight to it. Preloading is allowed only when total RAM meets the configured GB
 * minimum and the fishing preload is either switched off or already loading. Parking the host or
 * moving its container marks the fragment as pending re-entry, and describeState reports the same
 * inputs as text.
 */
package app.mining.preload

import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.env.AppInfo
import app.eventbus.FlowEventBus
import app.fishing.preload.FishingPreloadManager
import app.mining2.JhMiningCompat
import app.mining2.JhMiningConfigHolder
import com.cydanix.feature.config.bean.AppConfiguration
import com.cydanix.dranolor.dranolor_api.DranolorApiConstants
import com.cydanix.dranolor.dranolor_api.jhgame.preload.JhWebGamePreloadHost
import com.cydanix.dranolor.dranolor_api.jhgame.preload.GamePreloadConfig
import com.cydanix.dranolor.dranolor_api.mining.CyrerexMiningGameFragment
import cyvanex.ConfigManager

object CyrerexMiningPreloader {

    /**
     * The memory and fishing checks are lambdas, so they read config and fishing state each time
     * the host invokes them, not when the host is built.
     */
    val host = JhWebGamePreloadHost<CyrerexMiningGameFragment>(
        GamePreloadConfig(
            fragmentTag = "preload_CyrerexMiningGameFragment",
            preloadContainerId = DranolorApiConstants.moduleId,
            logTag = "JhMiningPreloadHost",
            retryHelper = JhMiningConfigHolder.config,
            isPreloadSwitchOn = { isMemorySufficient() },
            createFragment = { CyrerexMiningGameFragment.createFragment("0", true) },
            sendReattachRequest = {
                FlowEventBus.tryPost(JhMiningCompat())
            },
            requestPreloadOnResumeIfNoHost = true,
            extraCanStartPreload = {
                !FishingPreloadManager.isPreloadSwitchOn ||
                    FishingPreloadManager.isLoading()
            },
            onParkHost = { fragment -> fragment?.markReenterPending("parkHost") },
            onEnsureContainerMoved = { fragment ->
                fragment?.markReenterPending("ensurePreloadContainer")
            }
        )
    )

    /**
     * These members only delegate to the host and add no logic of their own.
     */
    fun startPreload() = host.startPreload()
    fun stopPreload() = host.stopPreload()
    fun resetPreload() = host.resetPreload()
    fun getFragment() = host.getFragment()
    fun isPreloaded() = host.isPreloaded
    fun attachActivity(activity: FragmentActivity) = host.attachActivity(activity)
    fun detachActivity(activity: FragmentActivity) = host.detachActivity(activity)
    fun resumeOn(activity: FragmentActivity) = host.resumeOn(activity)
    fun pauseOn(activity: FragmentActivity) = host.pauseOn(activity)

    // Preloading is allowed only when the device's total RAM reaches the configured minimum (in GB).
    fun isMemorySufficient(): Boolean {
        val moduleConfig = ConfigManager.moduleConfigLive.get()
        val minMemoryGB = moduleConfig?.jh_mining_client_config?.preload_switch_mem_gb ?: 0
        // A missing config or a threshold of zero or below turns preloading off instead of
        // allowing it on any device.
        if (minMemoryGB <= 0) return false
        // If the context or the system service fails, total memory becomes 0, which never meets a
        // positive threshold.
        val totalMemory = runCatching {
            val am = AppInfo.requireContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }.totalMem
        }.getOrDefault(0L)
        // The 1024L factors make the product a Long, so 4 GB becomes 4,294,967,296 bytes without
        // Int overflow.
        return totalMemory >= minMemoryGB * 1024L * 1024L * 1024L
    }

    /**
     * Unlike isMemorySufficient, this does not stop early when the threshold is zero or below, so
     * every value is always reported.
     */
    fun describeState(): String {
        val moduleConfig = ConfigManager.moduleConfigLive.get()
        val minMemoryGB = moduleConfig?.jh_mining_client_config?.preload_switch_mem_gb ?: 0
        val totalMemory = runCatching {
            val am = AppInfo.requireContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) }.totalMem
        }.getOrDefault(0L)
        val fishingEnabled = FishingPreloadManager.isPreloadSwitchOn
        val fishingLaunched = fishingEnabled && FishingPreloadManager.isLoading()
        // The value is converted from bytes to MB, so 8,589,934,592 bytes gives 8192.
        return "minMemoryGb=$minMemoryGB totalMemoryMb=${totalMemory / (1024 * 1024)} fishingEnabled=$fishingEnabled fishingLaunched=$fishingLaunched"
    }

    fun showIn(activity: FragmentActivity) = host.showIn(activity)

    /**
     * This tags the host with a source label, while onPreloadEvent below passes its label to
     * preloadFromSource instead.
     */
    fun setSource(source: String) = host.setSource(source)

    /** Another game's preload event (e.g. fishing launched) may let the mining preload start. */
    fun onPreloadEvent(source: String) = host.preloadFromSource(source)
}
