package com.daltavia.core.common.event.dranolor

/** Sent on the flow event bus when the user leaves the voice room. */
class EventExitRoom
