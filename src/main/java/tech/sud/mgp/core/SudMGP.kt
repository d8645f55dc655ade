// Stand-in for the Sud game SDK (tech.sud.mgp): not the real SDK; its engine is native and can't load here, so no game loads.
package tech.sud.mgp.core

import android.app.Activity
import android.view.View

object SudMGP {
    /** Loads game [mgId] for [userId] in [roomId]; null when the game can't be loaded (always, in this stand-in). */
    fun loadMG(activity: Activity, userId: String, roomId: String, code: String, mgId: Long, language: String, fsmMG: ISudFSMMG): ISudFSTAPP? = null
}

/** A loaded game, as the app drives it. */
interface ISudFSTAPP {
    val gameView: View?
    fun startMG(): Boolean
    fun pauseMG(): Boolean
    fun playMG(): Boolean
    fun destroyMG(): Boolean
    fun notifyStateChange(state: String, dataJson: String): Boolean
}

/** What a loaded game tells the app. */
interface ISudFSMMG {
    fun onGameStarted()
    fun onGameStateChange(state: String, dataJson: String)
}
