package events

import app.eventbus.BusEvent

/** The one-yuan gift package was bought: panels showing the offer refresh. */
class OneYuanGiftPackagePurchasedEvent : BusEvent()
