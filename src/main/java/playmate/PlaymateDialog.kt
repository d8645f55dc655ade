package playmate

/** What the /bind/playmate/dialog route opens: it reports whether the playmate was added. */
interface PlaymateDialog {
    fun setCallback(callback: (Boolean) -> Unit)
}
