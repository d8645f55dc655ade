package app.eventbus

/** Asks the screens to show the privacy agreement. */
class PrivacyEvent : BusEvent()
