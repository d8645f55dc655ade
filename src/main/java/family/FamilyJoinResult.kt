package family

/**
 * The answer of route /query/join/family: whether the member has joined a family. The callback
 * gets the answer once it is known, at once when it already is.
 */
class FamilyJoinResult {
    private var joined: Boolean? = null
    private var callback: ((Boolean) -> Unit)? = null

    fun setResultCallback(callback: (Boolean) -> Unit) {
        this.callback = callback
        joined?.let(callback)
    }

    fun post(joined: Boolean) {
        this.joined = joined
        callback?.invoke(joined)
    }
}
