package swipe

/** Told when a swipe menu row finishes opening or closing. */
interface SwipeStateChangeListener {
    fun onOpen()
    fun onClose()
}
