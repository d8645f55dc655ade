package eventbus

import app.eventbus.BusEvent

/** Posted when the user accepts the privacy agreement. */
class PrivacyAgreedEvent : BusEvent()
