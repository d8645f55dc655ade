/*
 * Groups one live web game's identifiers and collaborators, and derives its event names from
 * eventPrefix. Each getter rebuilds its name on every read by appending a suffix, e.g. prefix "g"
 * gives "g_resume". Because this is a data class, equality and copy also cover the bundle state,
 * retry helper and reporter.
 */
package app.dranolor.bosom

import com.cydanix.dranolor.dranolor_api.jhgame.JhPlayLinkBundleInstallState

data class JhLiveWebGameSpec(
    val bundleId: String,
    val gameId: String,
    val eventPrefix: String,
    val authRefreshScene: String,
    val fragmentTag: String,
    val preloadFragmentTag: String,
    val bundleState: JhPlayLinkBundleInstallState,
    val retryHelper: RetryHelper,
    val apm: GameLoadReporter,
    val logTag: String,
) {
    /**
     * These names are computed rather than stored, so copy with a new eventPrefix renames them
     * all, but apm keeps the prefix it was built with.
     */
    val slsEvent: String
        get() = "${eventPrefix}_sls"

    val xlogEvent: String
        get() = "${eventPrefix}_xlog"

    val leaveRoomEvent: String
        get() = "${eventPrefix}_leave_room"

    val reenterRoomEvent: String
        get() = "${eventPrefix}_reenter_room"

    val roomTopSyncEvent: String
        get() = "${eventPrefix}_room_top_sync"

    val startBgmEvent: String
        get() = "${eventPrefix}_start_bgm"

    val startSfxEvent: String
        get() = "${eventPrefix}_start_sfx"

    val stopBgmEvent: String
        get() = "${eventPrefix}_stop_bgm"

    /** Sent when the game's page shows again. */
    val resumeEvent: String
        get() = "${eventPrefix}_resume"

    val stopSfxEvent: String
        get() = "${eventPrefix}_stop_sfx"
}
