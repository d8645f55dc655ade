package itemtouch

/** A list whose item at [fromPosition] was dragged to [toPosition]. */
interface OnItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}
