package event

import app.eventbus.BusEvent

/** The member's red packet balance or stages changed: open red packet pages reload. */
class RedPackageEvent : BusEvent()
