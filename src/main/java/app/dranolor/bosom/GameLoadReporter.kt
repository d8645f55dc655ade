/*
 * Builds analytics events for a game's loading lifecycle and sends each one through
 * Analytics.tracker().track. Two paths are derived once from the prefix and never change. The load
 * reports (error, engine complete, room show) all go to one path and are told apart by their
 * "status" and "scene" values, while trackEvent forwards arbitrary engine events under a separate
 * path. Optional fields are added only when present, non-blank or non-negative, so receivers see a
 * missing key rather than a placeholder.
 */
package app.dranolor.bosom

import analytics.Analytics
import org.json.JSONObject

class GameLoadReporter(
    eventPrefix: String,
) {
    /**
     * All three report methods share this path; for example, prefix "x" gives "/x/game/load".
     */
    private val gameLoadPath = "/$eventPrefix/game/load"
    /**
     * Ends in a slash so trackEvent can append the event name directly, e.g. "/x/cocos/" + "start"
     * gives "/x/cocos/start".
     */
    private val cocosPath = "/$eventPrefix/cocos/"

    fun trackEvent(event: String?, params: JSONObject?) {
        // Null or blank event names are dropped without sending anything.
        if (event.isNullOrBlank()) return
        val path = cocosPath + event
        Analytics.tracker().track(path) {
            // This only leaves the builder lambda, so a null params still sends the event, just
            // with no properties.
            if (params == null) return@track
            // Copies every entry with a non-blank key and a non-null value
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next() ?: continue
                if (key.isBlank()) continue
                val value = params.opt(key)
                if (value == null || value == JSONObject.NULL) continue
                // Every value is sent as text, so numbers, booleans and nested JSON objects or
                // arrays arrive as their string form.
                this[key] = value.toString()
            }
        }
    }

    fun reportLoadError(
        gameId: String?,
        error: String?,
        errorCode: Int? = null,
        source: String,
        isPreload: Boolean,
        codeTag: String? = null,
        gameVersion: String? = null,
        network: String? = null,
        downloadHost: String? = null,
        retryIndex: Int? = null,
        packageSizeBytes: Long? = null,
    ) {
        // Null and blank errors both become "unknown", so the error key always carries a value.
        val errorMessage = error?.takeIf { it.isNotBlank() } ?: "unknown"
        // These five keys are always sent; a null gameId is sent as an empty string rather than
        // omitted.
        val args = mutableListOf<Pair<String, String>>(
            "status" to "error",
            "gameId" to (gameId ?: ""),
            "error" to errorMessage,
            "error_source" to source,
            "is_preload" to isPreload.toString(),
        )
        if (errorCode != null) {
            args += "error_code" to errorCode.toString()
        }
        if (!codeTag.isNullOrBlank()) {
            args += "code_tag" to codeTag
        }
        if (!gameVersion.isNullOrBlank()) {
            args += "game_version" to gameVersion
        }
        if (!network.isNullOrBlank()) {
            args += "network" to network
        }
        if (!downloadHost.isNullOrBlank()) {
            args += "download_host" to downloadHost
        }
        if (retryIndex != null) {
            args += "retry_index" to retryIndex.toString()
        }
        // Null and negative sizes are left out, while zero is still reported.
        if (packageSizeBytes != null && packageSizeBytes >= 0L) {
            args += "package_size" to packageSizeBytes.toString()
        }
        // The pairs are spread into the vararg in insertion order, required keys first.
        Analytics.tracker().track(gameLoadPath, *args.toTypedArray())
    }

    fun reportLoadComplete(
        gameId: String?,
        isDownloaded: Boolean,
        hasDownload: Boolean,
        isPreload: Boolean,
        createToDownload0: Long,
        download0ToDownload1: Long,
        download1ToStartLaunch: Long,
        createToStartLaunch: Long,
        startToLoading: Long,
        loadingToLoaded: Long,
        loadedToLaunch: Long,
        startLaunchToLaunched: Long,
        duration: Long,
        awaitReadyMs: Long,
        bundleInstallResult: String?,
        createToAwaitReady: Long,
    ) {
        // The timing values here are always sent as given, including zero or negative numbers.
        val args = mutableListOf<Pair<String, String>>(
            "status" to "complete",
            "scene" to "engine_load",
            "gameId" to (gameId ?: ""),
            "is_downloaded" to isDownloaded.toString(),
            "has_download" to hasDownload.toString(),
            "is_preload" to isPreload.toString(),
            "create_to_start_launch" to createToStartLaunch.toString(),
            "start_to_loading" to startToLoading.toString(),
            "loading_to_loaded" to loadingToLoaded.toString(),
            "loaded_to_launch" to loadedToLaunch.toString(),
            "start_launch_to_launched" to startLaunchToLaunched.toString(),
            "duration" to duration.toString(),
        )
        // A negative value is left out, so the key appears only for zero or more.
        if (awaitReadyMs >= 0L) {
            args += "await_ready_ms" to awaitReadyMs.toString()
        }
        if (createToAwaitReady >= 0L) {
            args += "create_to_await_ready" to createToAwaitReady.toString()
        }
        if (!bundleInstallResult.isNullOrBlank()) {
            args += "bundle_install_result" to bundleInstallResult
        }
        // The three download intervals are sent only when hasDownload is true; otherwise the
        // values passed in are ignored.
        if (hasDownload) {
            args += "create_to_download0" to createToDownload0.toString()
            args += "download0_to_download1" to download0ToDownload1.toString()
            args += "download1_to_start_launch" to download1ToStartLaunch.toString()
        }
        Analytics.tracker().track(gameLoadPath, *args.toTypedArray())
    }

    fun reportRoomShow(gameId: String?, duration: Long, isPreload: Boolean, recoveryMiss: String?) {
        val args = mutableListOf<Pair<String, String>>(
            "status" to "complete",
            "scene" to "room_show",
            "gameId" to (gameId ?: ""),
            "duration" to duration.toString(),
            "preload_hit" to isPreload.toString(),
        )
        // A miss type is reported only when the preload was not hit; on a hit, recoveryMiss is
        // ignored.
        if (!isPreload && !recoveryMiss.isNullOrBlank()) {
            args += "miss_type" to recoveryMiss
        }
        Analytics.tracker().track(gameLoadPath, *args.toTypedArray())
    }

    companion object
}
