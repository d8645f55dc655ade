package com.cydanix.core.common.data.event

import app.eventbus.BusEvent
import com.cydanix.core.common.data.live.Pet

/** The member's pet was turned on or off; [pet] is its new state, null when none. */
class EventPetChanged(val pet: Pet?) : BusEvent()
