package livemic

/** A pending request to take a mic seat in the current room (route /live/join/mic). */
interface MicJoinApi {
    /** Asks for a seat; [callback] gets 1 when seated, any other code when not. */
    fun requestJoin(callback: (Int) -> Unit)
}
