/*
 * Keeps peer candidates for one room, epoch and user context and drops answers to outdated
 * requests. beginRequest clears peers on a context change and issues a numbered Request.
 * applyCandidates stores a list only while that request is the latest for the same context and
 * every item is valid. peersFor hides stored peers from any other context.
 */
package app.mining2

import com.cydanix.dranolor.dranolor_api.fishing.JhFishingDoublePeerItem

internal class JhFishingDoublePeerTracker {
    private var context: Context? = null
    private var generation = 0L
    private var peers = emptyList<JhFishingDoublePeerItem>()

    fun beginRequest(current: Context): Request {
        val currentContext = current
        if (context != currentContext) {
            context = currentContext
            peers = emptyList()
        }
        // The generation is incremented before use, so any later beginRequest makes earlier
        // Request objects fail isCurrent.
        return Request(currentContext, ++generation)
    }

    fun applyCandidates(
        request: Request,
        current: Context,
        candidates: List<JhFishingDoublePeerItem>
    ): Boolean {
        if (!isCurrent(request, current) || !hasValidPeers(candidates)) {
            return false
        }
        peers = candidates.toList()
        return true
    }

    fun isCurrent(request: Request, current: Context): Boolean {
        return request.generation == generation &&
            request.context == current &&
            context == current
    }

    fun peersFor(current: Context): List<JhFishingDoublePeerItem> {
        return if (context == current) peers else emptyList()
    }

    data class Context(val roomId: String, val roomEpoch: String, val userId: String)
    data class Request(val context: Context, val generation: Long)

    companion object {
        fun hasValidPeers(items: List<JhFishingDoublePeerItem>): Boolean {
            // all is true for an empty list, so empty candidates are accepted and clear the stored
            // peers.
            return items.all { item ->
                !item.game_id.isNullOrBlank() &&
                    !item.peer?.id.isNullOrBlank() &&
                    (item.mining_coin ?: 0L) > 0L
            }
        }
    }
}
