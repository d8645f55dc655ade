package live

/** FlowEventBus event: the minimised live room's float window was shown or hidden. */
class LiveFloatEvent(val isShowing: Boolean)
