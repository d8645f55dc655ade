package floating

/**
 * The bottom floating window is shown or hidden. [animateY] is where it animates to; [limitY] is the
 * lowest y it may sit at, -1 for no limit.
 */
interface BottomShowListener {
    fun onBottomShow(isShow: Boolean, animateY: Float, limitY: Float)
}
