package eventbus

import app.eventbus.BusEvent

class PrivacyAgreedEvent : BusEvent()
