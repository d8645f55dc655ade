package app.elnevex

import analytics.Analytics

object GameActionTracker {
 fun trackGameAction(category: String, gameId: String?, action: String, callback: ((MutableMap<String, String>) -> Unit)? = null) {
  Analytics.getInstance().track("/common/game_action/$category/$action", {
   this["gameId"] = gameId ?: ""
   // The callback runs after gameId is set, so it can overwrite it.
   callback?.invoke(this)
  })
 }
}
