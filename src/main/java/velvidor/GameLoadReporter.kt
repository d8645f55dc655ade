/*
 * Sends one analytics event for a failed room join. It is tagged as an error from the bridge in
 * the join_room scene, and the numeric code and the preload flag are sent as strings.
 */
package velvidor

import analytics.Analytics

/**
 * 游戏加载埋点，上报 /jh_restaurant/game/load。
 */
object GameLoadReporter {

    /**
     * 上报 join_room 失败；错误信息为空或空白时使用 join_room_fail。
     */
    fun reportJoinFailure(errorCode: Int, errorMsg: String?, isPreload: Boolean) {
        Analytics.getTracker().track(
            "/jh_restaurant/game/load",
            "status" to "error",
            "scene" to "join_room",
            "error_source" to "bridge",
            "error_code" to errorCode.toString(),
            "error" to (errorMsg?.takeIf { !it.isBlank() } ?: "join_room_fail"),
            "is_preload" to isPreload.toString()
        )
    }
}
