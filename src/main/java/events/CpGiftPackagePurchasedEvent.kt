package events

import app.eventbus.BusEvent

/** The CP gift package was bought: panels showing the offer refresh. */
class CpGiftPackagePurchasedEvent : BusEvent()
