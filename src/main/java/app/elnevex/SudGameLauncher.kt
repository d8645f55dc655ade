/*
 * Reports entry into a Sud game as an enter_sud_game event through the IdentityManager service.
 */
package app.elnevex

import analytics.IdentityManager
import app.analytics3.AnalysisSdk
import app.util.isNullString
import event.AnalyticsEvent

object SudGameLauncher {
    fun enterSudGame(roomId: String?, gameId: Long) {
        // Sends nothing when roomId.isNullString() holds or gameId is 0L.
        if (roomId.isNullString() || gameId == 0L) {
            return
        }
        AnalysisSdk.getService(IdentityManager::class.java)?.track(
            AnalyticsEvent(
                "enter_sud_game",
            ).also {
                it["room_id"] = roomId //房间ID
                it["game_id"] = gameId // 游戏ID
            }
        )

    }
}
