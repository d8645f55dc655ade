package rtcmask

/** Whether the local video is covered by a mask. */
data class MaskState(val masked: Boolean)

/** The mask of one video container (a seat's view), by the uid it shows. */
data class ContainerMask(val uid: Int, val masked: Boolean)
