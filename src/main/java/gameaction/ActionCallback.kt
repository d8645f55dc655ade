package gameaction

/** Answers a game's action request (exit, restart...) once the app has carried it out. */
interface ActionCallback {
    fun onSuccess()
}
