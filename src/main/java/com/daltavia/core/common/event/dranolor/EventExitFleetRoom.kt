package com.daltavia.core.common.event.dranolor

/** Sent on the flow event bus when the user leaves a fleet (车队) room. */
class EventExitFleetRoom
