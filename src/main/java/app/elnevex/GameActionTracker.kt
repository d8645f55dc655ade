/*
 * Records game actions through Analytics: track and apmCommonGameAction both delegate to
 * trackGameAction, which tracks the path /common/game_action/<category>/<action> with a gameId
 * entry and then lets the caller add string entries.
 */
package app.elnevex

import analytics.Analytics

object GameActionTracker {
 val instance get() = this

 /** [callback] adds the action's own values (any type, sent as text). */
 fun track(category: String, gameId: String?, action: String, callback: ((MutableMap<String, Any>) -> Unit)? = null) =
  trackGameAction(category, gameId, action) { map ->
   callback?.let { val extra = HashMap<String, Any>(); it(extra); extra.forEach { (k, v) -> map[k] = v.toString() } }
  }

 fun apmCommonGameAction(streamId: String, gameId: String?, action: String, apmExt: (MutableMap<String, String>.() -> Unit)? = null) =
  trackGameAction(streamId, gameId, action) { apmExt?.invoke(it) }

 fun trackGameAction(category: String, gameId: String?, action: String, callback: ((MutableMap<String, String>) -> Unit)? = null) {
  Analytics.getInstance().track("/common/game_action/$category/$action", {
   this["gameId"] = gameId ?: ""
   // Runs after gameId is set, so a callback can overwrite that key.
   callback?.invoke(this)
  })
 }
}
