/*
 * Orders the fishing round phases and classifies a phase string against that order.
 */
package app.fishing.room

object FishingPhases {
    // 这里的顺序代表阶段的先后。
    val phases = listOf("idle", "ready_wait", "countdown", "cast", "wait_hook", "reel", "fish_result", "ended")

    fun isPreReady(phase: String?): Boolean {
        // Null or unknown phases get index -1, so they count as pre-ready, as do idle and
        // ready_wait.
        val index = phases.indexOf(phase)
        val readyIndex = phases.indexOf("ready_wait")
        return index < 0 || index <= readyIndex
    }

    fun isActivePhase(phase: String?): Boolean =
        when (phase) {
            "cast", "wait_hook", "reel", "fish_result" -> true
            else -> false
        }
}
